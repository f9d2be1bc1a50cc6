/*
 * Checks every gallery grid. Each has three cells whose thumbnails load in the background and are
 * then served from the cache; a tap opens the matching viewer at the tapped index, and Up leads
 * back to the Dashboard. Two more tests cover a recycled cell that must not take its former file's
 * thumbnail and an unreadable asset that is never delivered.
 */
package com.belsato.photos2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	/**
	 * ThumbnailCache is a static singleton, so without this a thumbnail cached by an earlier test
	 * would make the first load synchronous.
	 */
	@Before
	public void emptyCache() throws Exception {
		Host.clearThumbnailCache();
	}

	private static GridView grid(Class<? extends Activity> galleryClass) {
		Activity gallery = Robolectric.buildActivity(galleryClass).setup().get();
		return (GridView) gallery.findViewById(R.id.grid);
	}

	private static ImageView thumbnail(View cell) {
		return (ImageView) cell.findViewById(R.id.thumbnail);
	}

	private static int width(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void everyGridLoadsThumbnailsOpensPhotosAndGoesUp() throws Exception {
		for (int g = 0; g < Host.GALLERIES.length; g++) {
			String number = Host.GALLERIES[g];
			GridView grid = grid(Host.gallery(number));
			Activity gallery = (Activity) grid.getContext();
			assertEquals(number, 3, grid.getAdapter().getCount());

			// the laid-out cells get their thumbnails after the background load
			Host.finishBackgroundWork();
			assertEquals(3, grid.getChildCount());
			for (int i = 0; i < 3; i++) {
				assertEquals(number, Host.photoWidth(g, i), width(thumbnail(grid.getChildAt(i))));
				// ThumbnailTarget clears the tag once it fills the view, so a null tag shows the
				// background load reached it.
				assertNull(thumbnail(grid.getChildAt(i)).getTag());
				// a second showing comes from the cache at once
				assertEquals(Host.photoWidth(g, i), width(thumbnail(grid.getAdapter().getView(i, null, grid))));
			}

			grid.performItemClick(grid.getChildAt(1), 1, 1);
			Intent open = shadowOf(gallery).getNextStartedActivity();
			assertEquals(Host.viewer(number).getName(), open.getComponent().getClassName());
			assertEquals(1, open.getIntExtra("index_position", -1));
			// The open intent must carry CLEAR_TOP along with index 1 for the second cell.
			assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

			assertTrue((gallery.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
			shadowOf(gallery).clickMenuItem(android.R.id.home);
			assertEquals(Dashboard.class.getName(),
					shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
			assertTrue(gallery.isFinishing());
		}
	}

	@Test
	public void recycledCellIgnoresTheThumbnailOfItsFormerFile() throws Exception {
		GalleryActivity gallery = (GalleryActivity) grid(Gallery61219.class).getContext();
		Host.finishBackgroundWork();
		// The grid's own loads are done; emptying the cache again lets this adapter start from
		// nothing.
		Host.clearThumbnailCache();
		ListAdapter adapter = gallery.createAdapter();
		adapter.getView(0, null, null);
		Host.finishBackgroundWork();

		View cell = adapter.getView(1, null, null);
		// recycled for photo 1, which is cached, before photo 2 has loaded
		assertEquals(cell, adapter.getView(0, cell, null));
		Host.finishBackgroundWork();
		// Gallery61219 is GALLERIES[7], so the expected width is photoWidth(7, 0) = 76; photo 2's
		// late load found the tag no longer naming its file and was dropped.
		assertEquals(Host.photoWidth(7, 0), width(thumbnail(cell)));
	}

	@Test
	public void unreadableFileLeavesTheCellEmpty() throws Exception {
		ImageView view = thumbnail(grid(Gallery61136.class).getAdapter().getView(0, null, null));
		view.setImageDrawable(null);
		view.setTag("Gallery61136/missing.png");
		ThumbnailCache cache = ThumbnailCache.getInstance(view.getContext());
		// The path is not cached, so null comes back and a load starts.
		assertNull(cache.loadThumbnail("Gallery61136/missing.png", new ThumbnailTarget(view, "Gallery61136/missing.png")));
		Host.finishBackgroundWork();
		assertNull(view.getDrawable());
		// The tag is still set, which shows the target was never called for the unreadable file.
		assertNotNull(view.getTag());
	}
}
