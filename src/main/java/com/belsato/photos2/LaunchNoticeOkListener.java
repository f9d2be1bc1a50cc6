package com.belsato.photos2;

import android.content.Context;
import android.content.DialogInterface;

/** Mark the launch notice as shown, and dismiss the parent dialog */
final class LaunchNoticeOkListener implements DialogInterface.OnClickListener {
	/**
	 * The context is kept for the preference write started on click.
	 */
	LaunchNoticeOkListener(Context c) {
		context = c;
	}
	final Context context;
	/**
	 * The flag write is started before dismissing. It finishes later, on its own thread.
	 */
	@Override public void onClick(DialogInterface dialog, int which) {
		(new MarkLaunchNoticeShownTask(context)).execute();

		dialog.dismiss();
	}
}
