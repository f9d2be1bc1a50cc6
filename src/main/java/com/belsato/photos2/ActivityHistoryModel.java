/*
 * Lists the activities that can handle an intent and records which one the user picks, with a pick
 * count per activity kept in the private "activity_history" preferences. getActivities reads each
 * count into a WeightedResolveInfo and sorts the list with that class's own ordering.
 * chooseActivity adds one to the chosen activity's count and returns a copy of the intent aimed at
 * that activity. Both methods build the preference key with key(), so a stored count is found
 * again only if the package and class name are unchanged.
 */
package com.belsato.photos2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activities that can handle an intent, weighted by how often each was chosen before. The
 * counts are kept in SharedPreferences, so they last across starts.
 */
public final class ActivityHistoryModel {
	private final Context context;
	private final SharedPreferences history;

	public ActivityHistoryModel(Context context) {
		this.context = context;
		this.history = context.getSharedPreferences("activity_history", Context.MODE_PRIVATE);
	}

	/** The activities for the intent, the most chosen first. */
	public List<WeightedResolveInfo> getActivities(Intent intent) {
		List<WeightedResolveInfo> activities = new ArrayList<WeightedResolveInfo>();
		for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
			WeightedResolveInfo info = new WeightedResolveInfo(this, resolveInfo);
			// An activity that has never been chosen has no stored entry, so it starts at weight
			// 0.
			info.weight = history.getInt(key(resolveInfo), 0);
			activities.add(info);
		}
		Collections.sort(activities);
		return activities;
	}

	/** Records the choice and returns the intent aimed at the chosen activity. */
	public Intent chooseActivity(Intent intent, WeightedResolveInfo choice) {
		String key = key(choice.resolveInfo);
		// commit() writes synchronously, so the new count is stored before the intent is returned.
		history.edit().putInt(key, history.getInt(key, 0) + 1).commit();
		ActivityInfo activity = choice.resolveInfo.activityInfo;
		// new Intent(intent) copies the caller's intent, so the original keeps no explicit
		// component.
		return new Intent(intent).setComponent(new ComponentName(activity.packageName, activity.name));
	}

	/**
	 * The key is the package and the activity class joined by "/", e.g. "pkg" and "pkg.Viewer"
	 * give "pkg/pkg.Viewer".
	 */
	private static String key(ResolveInfo resolveInfo) {
		return resolveInfo.activityInfo.packageName + "/" + resolveInfo.activityInfo.name;
	}
}
