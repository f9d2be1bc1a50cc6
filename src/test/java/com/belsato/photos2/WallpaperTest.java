/*
 * Robolectric tests of setting the wallpaper from the viewer menu and from a long press on the
 * gallery grid. A request raises wallpaperPending. Once Host.finishBackgroundWork returns, the
 * system bitmap in the WallpaperManager shadow is checked. confirm then must produce exactly one
 * success toast and clear the flag. Further tests cover requests that outlive recreation and the
 * unregistering of each screen's receiver.
 */
package com.belsato.photos2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private int wallpaperWidth() {
		// Only the system wallpaper is read, and its width identifies which photo was set.
		return shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth();
	}

	/** What the system sends once a wallpaper is set; Robolectric doesn't. */
	private void confirm() {
		app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void viewerAndGridSetTheChosenPhotoAndToastOnce() throws Exception {
		for (int g = 0; g < Host.GALLERIES.length; g++) {
			GalleryContentActivity viewer = ViewerTest.open(Host.viewer(Host.GALLERIES[g]), 2);
			shadowOf(viewer).clickMenuItem(R.id.set_wallpaper);
			assertTrue(viewer.wallpaperPending);
			Host.finishBackgroundWork();
			assertEquals(Host.photoWidth(g, 2), wallpaperWidth());
			// ShadowToast counts build up across loop iterations, so counts are taken relative to
			// this baseline.
			int toasts = ShadowToast.shownToastCount();
			confirm();
			assertEquals(toasts + 1, ShadowToast.shownToastCount());
			assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
			assertFalse(viewer.wallpaperPending);
			// A second broadcast with nothing pending must not toast again.
			confirm();
			assertEquals(toasts + 1, ShadowToast.shownToastCount());

			GalleryActivity gallery = Robolectric.buildActivity(Host.gallery(Host.GALLERIES[g])).setup().get();
			GridView grid = (GridView) gallery.findViewById(R.id.grid);
			// The listener is invoked directly at position 1 instead of simulating a touch.
			grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
			assertTrue(gallery.wallpaperPending);
			Host.finishBackgroundWork();
			assertEquals(Host.photoWidth(g, 1), wallpaperWidth());
			confirm();
			// Two toasts in all: one from the viewer and one from this grid.
			assertEquals(toasts + 2, ShadowToast.shownToastCount());
			assertFalse(gallery.wallpaperPending);
		}
	}

	@Test
	public void confirmationToastsAfterTheScreenIsRecreated() throws Exception {
		// Both screens make a request and are then recreated. The new instances must still be
		// pending, so one broadcast yields one toast per screen.
		ActivityController<Gallery61220> gallery = Robolectric.buildActivity(Gallery61220.class).setup();
		GridView grid = (GridView) gallery.get().findViewById(R.id.grid);
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		ActivityController<Gallery61220_Content> viewer = Robolectric.buildActivity(Gallery61220_Content.class).setup();
		shadowOf(viewer.get()).clickMenuItem(R.id.set_wallpaper);
		gallery.recreate();
		viewer.recreate();
		Host.finishBackgroundWork();
		int toasts = ShadowToast.shownToastCount();
		confirm();
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertFalse(gallery.get().wallpaperPending);
		assertFalse(viewer.get().wallpaperPending);
	}

	@Test
	public void receiverIsUnregisteredWhenTheScreenCloses() throws Exception {
		ActivityController<Gallery61145> gallery = Robolectric.buildActivity(Gallery61145.class).setup();
		ActivityController<Gallery61145_Content> viewer = Robolectric.buildActivity(Gallery61145_Content.class).setup();
		// The baseline is taken after both screens are set up. Destroying them must remove two
		// receivers in all.
		int registered = shadowOf(app).getRegisteredReceivers().size();
		gallery.destroy();
		viewer.destroy();
		assertEquals(registered - 2, shadowOf(app).getRegisteredReceivers().size());
	}
}
