/*
 * Robolectric tests of the photo viewer screens. Each test starts a GalleryContentActivity with an
 * "index_position" extra and drains the main looper so the ViewPager has built its pages. It then
 * reaches each page through getCachedFragment to check the photo, title, caption, overlay
 * visibility and scale type. Clicking a photo and the fill_screen menu item are expected to change
 * every page at once, including pages made later, and the change must survive recreation.
 * WallpaperTest reuses open.
 */
package com.belsato.photos2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
	/**
	 * setup() runs the activity through create, start and resume. The looper is then idled so work
	 * posted during setup has run before any page is inspected.
	 */
	static GalleryContentActivity open(Class<? extends GalleryContentActivity> viewerClass, int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewerClass).putExtra("index_position", position);
		GalleryContentActivity viewer = Robolectric.buildActivity(viewerClass, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return viewer;
	}

	/**
	 * Throws NullPointerException for a position the pager has not built, since getCachedFragment
	 * then returns null (see pagesMadeLaterTakeTheOverlayAndFillAsTheyAreThen).
	 */
	private static View page(GalleryContentActivity viewer, int position) {
		return viewer.getCachedFragment(position).getView();
	}

	private static ImageView photo(GalleryContentActivity viewer, int position) {
		return (ImageView) page(viewer, position).findViewById(R.id.photo);
	}

	private static int overlay(GalleryContentActivity viewer, int position) {
		return page(viewer, position).findViewById(R.id.overlay).getVisibility();
	}

	@Test
	public void everyViewerShowsSwipesTogglesOverlayAndFill() throws Exception {
		for (int g = 0; g < Host.GALLERIES.length; g++) {
			String number = Host.GALLERIES[g];
			GalleryContentActivity viewer = open(Host.viewer(number), 1);
			ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
			assertEquals(number, 1, pager.getCurrentItem());
			// The array name is built from the gallery number, for example "61140" gives
			// "Gallery61140_photo_captions". A missing array gives identifier 0, and
			// getStringArray then throws.
			String[] captions = viewer.getResources().getStringArray(
					viewer.getResources().getIdentifier("Gallery" + number + "_photo_captions", "array", viewer.getPackageName()));
			// Visits all three pages, starting from item 1. The looper is idled after each move so
			// page i exists before it is read.
			for (int i : new int[] { 1, 2, 0 }) {
				pager.setCurrentItem(i);
				shadowOf(Looper.getMainLooper()).idle();
				// Comparing the decoded bitmap width with Host.photoWidth shows that page i loaded
				// its own photo.
				assertEquals(number, Host.photoWidth(g, i), ((BitmapDrawable) photo(viewer, i).getDrawable()).getBitmap().getWidth());
				// The title is one-based, so i = 0 in gallery "61140" expects "Gallery 61140,
				// photo 1".
				assertEquals("Gallery " + number + ", photo " + (i + 1),
						((TextView) page(viewer, i).findViewById(R.id.title)).getText().toString());
				assertEquals(captions[i], ((TextView) page(viewer, i).findViewById(R.id.caption)).getText().toString());
			}
			// Returning to item 1 keeps pages 0 to 2 alive for the loops below.
			pager.setCurrentItem(1);
			shadowOf(Looper.getMainLooper()).idle();

			// Two clicks on one page flip the overlay on all three pages, GONE and then VISIBLE,
			// so the state is held above the single page.
			photo(viewer, 1).performClick();
			for (int i = 0; i < 3; i++)
				assertEquals(View.GONE, overlay(viewer, i));
			photo(viewer, 1).performClick();
			for (int i = 0; i < 3; i++)
				assertEquals(View.VISIBLE, overlay(viewer, i));

			// Each fill_screen click switches every photo between CENTER_CROP and FIT_CENTER.
			shadowOf(viewer).clickMenuItem(R.id.fill_screen);
			for (int i = 0; i < 3; i++)
				assertEquals(ImageView.ScaleType.CENTER_CROP, photo(viewer, i).getScaleType());
			shadowOf(viewer).clickMenuItem(R.id.fill_screen);
			for (int i = 0; i < 3; i++)
				assertEquals(ImageView.ScaleType.FIT_CENTER, photo(viewer, i).getScaleType());

			// Home is expected to start this number's gallery activity.
			shadowOf(viewer).clickMenuItem(android.R.id.home);
			assertEquals(Host.gallery(number).getName(),
					shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void pagesMadeLaterTakeTheOverlayAndFillAsTheyAreThen() {
		// Opening at 0 leaves page 2 unbuilt, so both toggles happen before that page exists.
		GalleryContentActivity viewer = open(Gallery62329_Content.class, 0);
		assertNull(viewer.getCachedFragment(2));
		photo(viewer, 0).performClick();
		shadowOf(viewer).clickMenuItem(R.id.fill_screen);
		((ViewPager) viewer.findViewById(R.id.pager)).setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, overlay(viewer, 2));
		assertEquals(ImageView.ScaleType.CENTER_CROP, photo(viewer, 2).getScaleType());
	}

	@Test
	public void overlayAndFillLastWhenTheScreenIsRecreated() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery61143_Content.class).putExtra("index_position", 0);
		// The controller is kept so the activity can be recreated later.
		ActivityController<Gallery61143_Content> controller = Robolectric.buildActivity(Gallery61143_Content.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		photo(controller.get(), 0).performClick();
		((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(controller.get()).clickMenuItem(R.id.fill_screen);
		// After recreation the pager position, the hidden overlay and the crop must all come back.
		GalleryContentActivity viewer = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
		for (int i = 0; i < 3; i++) {
			assertEquals(View.GONE, overlay(viewer, i));
			assertEquals(ImageView.ScaleType.CENTER_CROP, photo(viewer, i).getScaleType());
		}
		// The restored state must still toggle back on the new instance.
		shadowOf(viewer).clickMenuItem(R.id.fill_screen);
		photo(viewer, 1).performClick();
		for (int i = 0; i < 3; i++) {
			assertEquals(View.VISIBLE, overlay(viewer, i));
			assertEquals(ImageView.ScaleType.FIT_CENTER, photo(viewer, i).getScaleType());
		}
	}

	@Test
	public void unreadablePhotoLeavesThePageWithoutAnImage() {
		GalleryContentActivity viewer = open(Gallery61140_Content.class, 0);
		// The path names an asset that is absent. Adding the fragment outside the pager must leave
		// the ImageView empty rather than crash.
		PhotoViewerFragment page = PhotoViewerFragment.newInstance("Gallery61140/missing.png", "t", "c", true, false);
		viewer.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(((ImageView) page.getView().findViewById(R.id.photo)).getDrawable());
	}
}
