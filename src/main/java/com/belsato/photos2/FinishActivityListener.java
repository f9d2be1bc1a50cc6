package com.belsato.photos2;

import android.app.Activity;
import android.content.DialogInterface;

/** cancel the dialog and finish the parent activity */
final class FinishActivityListener implements DialogInterface.OnClickListener {
	FinishActivityListener(Activity a) {
		activity = a;
	}
	private final Activity activity;
	/**
	 * Cancels the dialog first, then finishes the activity that owns it.
	 */
	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
	}
}
