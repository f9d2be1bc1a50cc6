/*
 * Shared Robolectric helpers that map gallery numbers to their activity classes and expected
 * placeholder sizes, and that reset or drain the app's background thumbnail work.
 */
package com.belsato.photos2;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Test helpers for the app's screens in Robolectric. */
final class Host {
	static final String[] GALLERIES = { "61136", "61139", "61140", "61142", "61143", "61144",
			"61145", "61219", "61220", "62329" };

	static Class<? extends GalleryActivity> gallery(String number) throws ClassNotFoundException {
		// Classes are found by name, so a number without a matching class throws
		// ClassNotFoundException.
		return Class.forName("com.belsato.photos2.Gallery" + number).asSubclass(GalleryActivity.class);
	}

	static Class<? extends GalleryContentActivity> viewer(String number) throws ClassNotFoundException {
		return Class.forName("com.belsato.photos2.Gallery" + number + "_Content").asSubclass(GalleryContentActivity.class);
	}

	/** Width of photo i (from 0) of the gallery at index g of GALLERIES: the placeholders differ in size. */
	static int photoWidth(int g, int i) {
		// For example, g = 2 and i = 1 give 48 + 8 + 1 = 57.
		return 48 + 4 * g + i;
	}

	/** Empties the thumbnail cache, which outlives a test as a static. */
	static void clearThumbnailCache() throws Exception {
		java.lang.reflect.Field instance = ThumbnailCache.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// A null instance makes the next getInstance build a new, empty cache.
		instance.set(null, null);
	}

	/** Waits for the AsyncTasks started so far, then runs what they posted to the UI thread. */
	static void finishBackgroundWork() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		FutureTask<Object> marker = new FutureTask<Object>(() -> null);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so when the marker finishes every
		// earlier task has finished; the second idle then delivers their onPostExecute calls, and
		// tasks started by those calls need another drain.
		AsyncTask.SERIAL_EXECUTOR.execute(marker);
		marker.get(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
