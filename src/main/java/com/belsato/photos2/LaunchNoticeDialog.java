/*
 * Shows a non-cancelable launch notice with an HTML message and an OK button unless the
 * launch_notice_shown preference is true. The OK listener stores that flag, and the message view
 * gets a link handler that toasts a link's url when it cannot be opened.
 */
package com.belsato.photos2;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.TextView;

public final class LaunchNoticeDialog {

	public static void showLaunchNotice(final Context context) {
		// shown only once
		boolean launchNoticeShown = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("launch_notice_shown", false);
		if (!launchNoticeShown) {
		    final AlertDialog.Builder ab =
		        new AlertDialog.Builder(context)
		            .setTitle(R.string.launch_notice_title)
		            .setMessage(Html.fromHtml(context.getString(R.string.launch_notice_text)))
		            .setCancelable(false)
		            ;
		    ab.setIcon(R.drawable.ic_launcher_icon);
		    ab.setPositiveButton(android.R.string.ok, new LaunchNoticeOkListener(context));
		    
		    final AlertDialog d = ab.show();
		    if (d != null) {
		    	TextView tv = (TextView)d.findViewById(android.R.id.message);
		    	if (tv != null) {
		    		String failedToOpenUrlFormat = context.getString(R.string.failed_to_open_url);
		    		// obtain creates the shared instance on first use, so it must run before
		    		// obtainWithFormat, which only sets the format.
		    		ToastLinkMovementMethod.obtain();
		    		tv.setMovementMethod(ToastLinkMovementMethod.obtainWithFormat(failedToOpenUrlFormat));
		    	}
		    }
		}
	}
}
