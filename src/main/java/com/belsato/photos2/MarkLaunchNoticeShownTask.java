/*
 * Writes the launch_notice_shown preference, always true here, with a blocking commit on a
 * background thread; LaunchNoticeDialog reads that key to show its notice only once.
 */
package com.belsato.photos2;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

final class MarkLaunchNoticeShownTask extends AsyncTask<Object, Object, Object> {
	MarkLaunchNoticeShownTask(Context context) {
		this.context = context;
		this.shown = true;
	}
	private final Context context;
	private final boolean shown;
	
	@Override
	protected final Object doInBackground(Object... params) {
		PreferenceManager.getDefaultSharedPreferences(context)
			.edit().putBoolean("launch_notice_shown", shown).commit();
		return null;
	}
}
