package com.belsato.photos2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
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
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);
		System.out.println("Dashboard: " + grid.getAdapter().getCount() + " tiles");
		for (int i = 0; i < grid.getChildCount(); i++) {
			DashboardTileHolder holder = (DashboardTileHolder) grid.getChildAt(i).getTag();
			System.out.println("  tile " + (i + 1) + ": " + holder.title.getText() + " / "
					+ holder.subtitle.getText() + ", cover " + holder.image.getDrawable());
		}
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("On top: " + shadowOf(dialog).getTitle());
			System.out.println("  " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
			System.out.println("  [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "] ["
					+ dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
		}
	}
}
