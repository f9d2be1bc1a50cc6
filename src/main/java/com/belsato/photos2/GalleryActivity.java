/*
 * Runs a gallery grid. onCreate sizes the cells, attaches the subclass's adapter and tap listener,
 * and turns a long press into a SetWallpaperTask for that position's photo, raising
 * wallpaperPending first. The subclass's receiver listens for ACTION_WALLPAPER_CHANGED and calls
 * onWallpaperSet to lower the flag. The flag survives recreation through the saved-state bundle.
 * The receiver is registered in onCreate and unregistered in onDestroy, so each instance holds
 * exactly one registration.
 */
package com.belsato.photos2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * What the ten GalleryNNNNN grids share. Each gallery hands in its own adapter, click listener
 * and wallpaper receiver; a long press sets that position's photo as the wallpaper.
 */
public abstract class GalleryActivity extends Activity {
	/** Side of a square grid cell in pixels, set before the adapter is made. */
	int thumbnailSize;
	/** True from the start of a wallpaper set until the receiver reports it. */
	boolean wallpaperPending;
	/**
	 * Array of photo file names, indexed by grid position when a cell is long-pressed.
	 */
	private final int photoFilesId;
	private BroadcastReceiver wallpaperReceiver;

	GalleryActivity(int photoFilesId) {
		this.photoFilesId = photoFilesId;
	}

	abstract ListAdapter createAdapter();

	abstract AdapterView.OnItemClickListener createItemClickListener();

	abstract BroadcastReceiver createWallpaperReceiver();

	/** Where a gallery's files lie in the assets, e.g. "Gallery61136/gallery_481368_492409_61136/". */
	static String assetDir(Class<?> gallery) {
		String name = gallery.getSimpleName();
		// Cuts the "Gallery" prefix off the simple class name to get the number, e.g. Gallery61219
		// gives "Gallery61219/gallery_481368_492409_61219/".
		return name + "/gallery_481368_492409_" + name.substring("Gallery".length()) + "/";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the flag, so a broadcast that arrives after recreation is still treated as
		// pending.
		if (savedInstanceState != null)
			wallpaperPending = savedInstanceState.getBoolean("wallpaper_pending");
		setContentView(R.layout.gallery_grid);
		getActionBar().setDisplayHomeAsUpEnabled(new UpNavigationHelper().shouldUseHomeAsUp(this, "none"));
		// Must run before createAdapter, because the adapters read thumbnailSize when they inflate
		// cells; e.g. 720 px over 4 columns gives 180 px.
		thumbnailSize = getResources().getDisplayMetrics().widthPixels
				/ getResources().getInteger(R.integer.gallery_columns);
		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(createAdapter());
		grid.setOnItemClickListener(createItemClickListener());
		grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The photo-file array is indexed by the grid position, so it must list the photos
				// in the same order as the index files the adapter shows.
				String photoFile = getResources().getStringArray(photoFilesId)[position];
				// Raised before the task starts, so the confirming broadcast cannot arrive while
				// the flag is still false.
				wallpaperPending = true;
				// The folder comes from the runtime subclass, so each gallery resolves its own
				// assets.
				new SetWallpaperTask(GalleryActivity.this, assetDir(GalleryActivity.this.getClass()) + photoFile).execute();
				// Returning true consumes the long press, so no tap is delivered after it.
				return true;
			}
		});
		wallpaperReceiver = createWallpaperReceiver();
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("wallpaper_pending", wallpaperPending);
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver from onCreate before the activity is torn down; without this
		// the registration would outlive the activity.
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Goes to the parent activity declared for this one, within the same task.
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	void onWallpaperSet() {
		wallpaperPending = false;
	}
}
