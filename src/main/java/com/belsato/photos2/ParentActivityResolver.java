/*
 * Static helper, never instantiated, that asks the support library which Up parent an activity
 * declares in its manifest.
 */
package com.belsato.photos2;

import android.app.Activity;
import android.support.v4.app.NavUtils;

/** Reads an activity's parent, for Up, from the manifest. */
final class ParentActivityResolver {
	private ParentActivityResolver() {
	}

	/** The parent activity's class name, or null when the manifest names none. */
	static String resolve(Activity activity) {
		return NavUtils.getParentActivityName(activity);
	}
}
