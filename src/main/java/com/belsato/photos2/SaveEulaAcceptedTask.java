/*
 * Writes accepted_eula as true to the default shared preferences with a blocking commit on a
 * background thread; AcceptEulaListener starts it.
 */
package com.belsato.photos2;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

final class SaveEulaAcceptedTask extends AsyncTask<Object, Object, Object> {
	SaveEulaAcceptedTask(Context context) {
		this.context = context;
	}
	private final Context context;
	
	@Override
	protected final Object doInBackground(Object... params) {
		PreferenceManager.getDefaultSharedPreferences(context)
			.edit().putBoolean("accepted_eula", true).commit();
		
		return null;
	}
}
