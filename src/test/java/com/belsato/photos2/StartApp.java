/*
 * Builds the Dashboard and waits for the tile covers. It then prints each tile's title, subtitle,
 * cover size and top-left pixel, and, when a dialog is showing, that dialog's title, message and
 * two button labels. It asserts nothing; it only reports.
 */
package com.belsato.photos2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host here, Robolectric: builds the launcher activity and prints what it
 * shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		GridView grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);
		View[] tiles = new View[grid.getAdapter().getCount()];
		// Views come straight from the adapter so that every tile is printed, not only those the
		// grid lays out.
		for (int i = 0; i < tiles.length; i++)
			tiles[i] = grid.getAdapter().getView(i, null, grid);
		Host.finishBackgroundWork();
		System.out.println("Dashboard: " + tiles.length + " tiles");
		for (int i = 0; i < tiles.length; i++) {
			DashboardTileHolder tile = (DashboardTileHolder) tiles[i].getTag();
			Bitmap cover = ((BitmapDrawable) tile.image.getDrawable()).getBitmap();
			System.out.println("  " + tile.title.getText() + " / " + tile.subtitle.getText() + ", cover "
					+ cover.getWidth() + "x" + cover.getHeight() + " #" + Integer.toHexString(cover.getPixel(0, 0)));
		}
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Skipped when no dialog was shown or the latest one is closed.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("On top: " + shadowOf(dialog).getTitle());
			System.out.println("  " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
			System.out.println("  [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "] ["
					+ dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
		}
	}
}
