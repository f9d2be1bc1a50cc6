/*
 * Accept handler: stores EULA acceptance off the UI thread, dismisses the dialog, then shows the
 * launch notice unless it was already confirmed.
 */
package com.belsato.photos2;

import android.app.Activity;
import android.content.DialogInterface;

final class AcceptEulaListener implements DialogInterface.OnClickListener {
	AcceptEulaListener(Activity a) {
		activity = a;
	}
	private final Activity activity;
	@Override public void onClick(DialogInterface dialog, int which) {
		(new SaveEulaAcceptedTask(activity)).execute();
		dialog.dismiss();
		LaunchNoticeDialog.showLaunchNotice(activity);  // next alert
	}		
}
