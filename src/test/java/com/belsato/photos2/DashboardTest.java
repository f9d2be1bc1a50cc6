/*
 * Drives the Dashboard activity in Robolectric. It checks the ten gallery tiles with their
 * background-loaded covers, the EULA and launch-notice dialogs and the preferences that keep them
 * from coming back, tile taps, notice links, the Up-arrow rule and tile sizing. Each test starts
 * the activity through start(), which also drains background work, and reads the most recent
 * dialog through dialog().
 */
package com.belsato.photos2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	/**
	 * The app's default preferences; tests that skip the dialogs set both flags before start().
	 */
	private final SharedPreferences prefs =
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private static Dashboard start() throws Exception {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		// Runs the covers' background loads and anything posted to the UI thread during setup.
		Host.finishBackgroundWork();
		return dashboard;
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void firstStartShowsEulaOverTilesThenLaunchNoticeOnce() throws Exception {
		Dashboard dashboard = start();
		GridView grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);
		assertEquals(10, grid.getAdapter().getCount());
		View[] tiles = new View[10];
		// Tiles are built straight from the adapter, so all ten exist however many the grid lays
		// out; their covers arrive only after the next background drain.
		for (int i = 0; i < 10; i++)
			tiles[i] = grid.getAdapter().getView(i, null, grid);
		Host.finishBackgroundWork();
		for (int i = 0; i < 10; i++) {
			DashboardTileHolder tile = (DashboardTileHolder) tiles[i].getTag();
			assertEquals("Gallery " + Host.GALLERIES[i], tile.title.getText().toString());
			assertEquals("3 photos", tile.subtitle.getText().toString());
			// the cover is the gallery's first thumbnail, loaded in the background and now cached
			BitmapDrawable cover = (BitmapDrawable) tile.image.getDrawable();
			assertNotNull(cover);
			// Cover widths follow Host.photoWidth(i, 0): tile 0 is 48 pixels wide and tile 9 is
			// 84.
			assertEquals(48 + 4 * i, cover.getBitmap().getWidth());
		}
		assertEquals(dashboard.getString(R.string.eula_title), shadowOf(dialog()).getTitle());
		assertFalse(shadowOf(dialog()).isCancelable());

		// Accepting the EULA stores its flag and brings up the launch notice in place of the EULA
		// dialog.
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.finishBackgroundWork();
		assertTrue(prefs.getBoolean("accepted_eula", false));
		assertTrue(dialog().isShowing());
		assertEquals(dashboard.getString(R.string.launch_notice_title), shadowOf(dialog()).getTitle());

		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.finishBackgroundWork();
		assertTrue(prefs.getBoolean("launch_notice_shown", false));
		int shown = ShadowDialog.getShownDialogs().size();

		// Both flags are now stored, so a second start must show no new dialog.
		start();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void declineClosesTheApp() throws Exception {
		Dashboard dashboard = start();
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.finishBackgroundWork();
		assertTrue(dashboard.isFinishing());
		assertFalse(prefs.getBoolean("accepted_eula", false));
	}

	@Test
	public void tileTapStartsItsGallery() throws Exception {
		prefs.edit().putBoolean("accepted_eula", true).putBoolean("launch_notice_shown", true).commit();
		Dashboard dashboard = start();
		GridView grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);
		// Position 2 is GALLERIES[2], so the started activity must be Gallery61140.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertEquals(Gallery61140.class.getName(),
				shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noticeLinkThatNoAppOpensToastsItsUrl() throws Exception {
		// Only the EULA flag is set, so the latest dialog is the launch notice with its link.
		prefs.edit().putBoolean("accepted_eula", true).commit();
		start();
		TextView message = (TextView) dialog().findViewById(android.R.id.message);
		URLSpan link = ((Spannable) message.getText()).getSpans(0, message.length(), URLSpan.class)[0];
		tap(message, ((Spannable) message.getText()).getSpanStart(link));
		// No app handles the link, so the tap must toast the URL and start nothing.
		assertEquals("No app can open " + link.getURL(), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void touchIsConsumedWithoutToastWhenFormatWasCleared() throws Exception {
		prefs.edit().putBoolean("accepted_eula", true).commit();
		start();
		TextView message = (TextView) dialog().findViewById(android.R.id.message);
		// a later obtain() clears the format that the notice set
		ToastLinkMovementMethod.obtain();
		URLSpan link = ((Spannable) message.getText()).getSpans(0, message.length(), URLSpan.class)[0];
		tap(message, ((Spannable) message.getText()).getSpanStart(link));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void homeAsUpOnlyWhereTheManifestNamesAParent() throws Exception {
		prefs.edit().putBoolean("accepted_eula", true).putBoolean("launch_notice_shown", true).commit();
		Dashboard dashboard = start();
		// The second argument decides the Dashboard's result, while a gallery gets the Up arrow
		// even with "none".
		assertFalse(new UpNavigationHelper().shouldUseHomeAsUp(dashboard, "none"));
		assertTrue(new UpNavigationHelper().shouldUseHomeAsUp(dashboard, "other"));
		Gallery61136 gallery = Robolectric.buildActivity(Gallery61136.class).setup().get();
		assertTrue(new UpNavigationHelper().shouldUseHomeAsUp(gallery, "none"));
	}

	@Test
	public void tileFactoryKeepsLayoutSizesUntilATileSizeIsSet() throws Exception {
		Dashboard dashboard = start();
		DashboardTileFactory factory = new DashboardTileFactory(dashboard);
		factory.itemLayoutId = R.layout.dashboard_tile;
		factory.imageId = R.id.image;
		GridView grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);
		View tile = factory.createView(grid);
		// The layout width is read before any size is set, so it can be compared with the same
		// view afterwards.
		int layoutSize = tile.findViewById(R.id.image).getLayoutParams().width;
		factory.setTileSize(123);
		View sized = factory.createView(grid);
		// setTileSize affects only views created after it; the first tile keeps its layout width.
		assertEquals(layoutSize, tile.findViewById(R.id.image).getLayoutParams().width);
		assertEquals(123, sized.findViewById(R.id.image).getLayoutParams().height);
		assertEquals(123, sized.findViewById(R.id.dashboard_selector).getLayoutParams().width);
	}

	private static void tap(TextView view, int offset) {
		Layout layout = view.getLayout();
		// Padding is added to map layout coordinates into the view, plus one pixel so the point
		// falls inside the link's first character rather than on its edge.
		float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft() + 1;
		float y = layout.getLineTop(layout.getLineForOffset(offset)) + view.getTotalPaddingTop() + 1;
		long now = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
		// Runs what the touch posted, such as the link click, before the test reads the toast.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
