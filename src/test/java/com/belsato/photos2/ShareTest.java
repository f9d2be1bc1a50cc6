/*
 * Checks the viewer's share dialog against two installed text-sharing apps: it sends the page's
 * title and caption, moves the most chosen app to the top, and keeps that order in a different
 * viewer.
 */
package com.belsato.photos2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/** Installs an app whose activity takes text/plain ACTION_SEND. */
	private static ComponentName install(String packageName, String label) throws Exception {
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName activity = new ComponentName(packageName, packageName + ".Send");
		// The label set here is what the dialog shows and what the test compares.
		packages.addActivityIfNotPresent(activity).nonLocalizedLabel = label;
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("text/plain");
		packages.addIntentFilterForActivity(activity, filter);
		return activity;
	}

	private static ShadowAlertDialog share(GalleryContentActivity viewer) {
		shadowOf(viewer).clickMenuItem(R.id.share);
		// Runs what the menu click posted before the dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void shareListsTheMostChosenAppFirstAndSendsTitleAndCaption() throws Exception {
		ComponentName mail = install("org.mail", "Mail");
		ComponentName chat = install("org.chat", "Chat");
		GalleryContentActivity viewer = ViewerTest.open(Gallery61142_Content.class, 1);

		ShadowAlertDialog dialog = share(viewer);
		assertEquals(2, dialog.getItems().length);
		// the app listed second is picked twice
		String picked = dialog.getItems()[1].toString();
		for (int pick = 0; pick < 2; pick++) {
			// The first pass clicks index 1; after that the picked app is listed first, so the
			// second pass clicks index 0 to pick it again.
			dialog.clickOnItem(pick == 0 ? 1 : 0);
			Intent sent = shadowOf(viewer).getNextStartedActivity();
			// Labels can come back in either order, so the expected component follows from the
			// picked label.
			assertEquals("Chat".equals(picked) ? chat : mail, sent.getComponent());
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			String text = sent.getStringExtra(Intent.EXTRA_TEXT);
			// Index 1 is the second photo, so the title reads "photo 2" and the caption is entry 1
			// of the array.
			assertTrue(text, text.contains("Gallery 61142, photo 2"));
			assertTrue(text, text.contains(viewer.getResources().getStringArray(R.array.Gallery61142_photo_captions)[1]));
			dialog = share(viewer);
			assertEquals(picked, dialog.getItems()[0].toString());
		}
		// the history lasts: another viewer lists it first too
		assertEquals(picked, share(ViewerTest.open(Gallery62329_Content.class, 0)).getItems()[0].toString());
	}
}
