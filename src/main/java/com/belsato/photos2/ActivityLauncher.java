/*
 * A static helper that only passes the intent to the given activity's startActivity; the private
 * constructor means it is never instantiated.
 */
package com.belsato.photos2;

import android.app.Activity;
import android.content.Intent;

/** Starts the screens that the dashboard and the galleries open. */
final class ActivityLauncher {
	private ActivityLauncher() {
	}

	static void start(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}
}
