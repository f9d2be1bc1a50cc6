/*
 * Builds the launcher grid with one tile per entry of GALLERIES; a tap starts that gallery's
 * activity. Each tile shows a title and subtitle from string arrays and a cover thumbnail taken
 * from the gallery's first index file. Tile views come from DashboardTileFactory, whose layout ids
 * and size are set before the adapter is attached. On a start where the EULA flag is unset, an
 * uncancellable dialog sends its buttons to AcceptEulaListener or FinishActivityListener.
 * Otherwise the launch notice is shown. GALLERIES, INDEX_FILES and both string arrays are matched
 * by position.
 */
package com.belsato.photos2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * The launcher: a tile for each gallery, under the one-time EULA and then the launch notice.
 */
public final class Dashboard extends Activity {
	/**
	 * The order of this array fixes the tile positions; the click listener looks up the activity
	 * to start by grid position.
	 */
	private static final Class<?>[] GALLERIES = { Gallery61136.class, Gallery61139.class,
			Gallery61140.class, Gallery61142.class, Gallery61143.class, Gallery61144.class,
			Gallery61145.class, Gallery61219.class, Gallery61220.class, Gallery62329.class };
	/**
	 * Must stay parallel to GALLERIES: entry i is the index-file array of GALLERIES[i], and its
	 * first element becomes that tile's cover.
	 */
	private static final int[] INDEX_FILES = { R.array.Gallery61136_photo_index_files,
			R.array.Gallery61139_photo_index_files, R.array.Gallery61140_photo_index_files,
			R.array.Gallery61142_photo_index_files, R.array.Gallery61143_photo_index_files,
			R.array.Gallery61144_photo_index_files, R.array.Gallery61145_photo_index_files,
			R.array.Gallery61219_photo_index_files, R.array.Gallery61220_photo_index_files,
			R.array.Gallery62329_photo_index_files };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		DashboardTileFactory factory = new DashboardTileFactory(this);
		factory.itemLayoutId = R.layout.dashboard_tile;
		factory.titleId = R.id.title;
		factory.subtitleId = R.id.subtitle;
		factory.imageId = R.id.image;
		// The tile side is the screen width split evenly by the column count, e.g. 1080 px over 3
		// columns gives 360 px; integer division drops any remainder.
		factory.setTileSize(getResources().getDisplayMetrics().widthPixels
				/ getResources().getInteger(R.integer.dashboard_columns));
		GridView grid = (GridView) findViewById(R.id.dashboard_grid);
		grid.setAdapter(new TileAdapter(factory));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ActivityLauncher.start(Dashboard.this, new Intent(Dashboard.this, GALLERIES[position]));
			}
		});

		// A missing flag counts as not accepted, so a fresh install sees the EULA first. The
		// launch notice is on the other branch, so it never appears on the same start as the EULA
		// dialog.
		if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("accepted_eula", false)) {
			// setCancelable(false) stops Back from dismissing the dialog, so the user must accept
			// or decline.
			new AlertDialog.Builder(this)
					.setTitle(R.string.eula_title)
					.setMessage(R.string.eula_text)
					.setCancelable(false)
					.setPositiveButton(R.string.eula_accept, new AcceptEulaListener(this))
					.setNegativeButton(R.string.eula_decline, new FinishActivityListener(this))
					.show();
		} else {
			LaunchNoticeDialog.showLaunchNotice(this);
		}
	}

	/** Binds each gallery's title, subtitle and cover, its first thumbnail, to a tile. */
	private final class TileAdapter extends BaseAdapter {
		private final DashboardTileFactory factory;
		/**
		 * Titles and subtitles are read once. Each array needs at least GALLERIES.length entries,
		 * or getView throws for the later positions.
		 */
		private final String[] titles = getResources().getStringArray(R.array.dashboard_titles);
		private final String[] subtitles = getResources().getStringArray(R.array.dashboard_subtitles);
		private final String[] covers = new String[GALLERIES.length];

		TileAdapter(DashboardTileFactory factory) {
			this.factory = factory;
			// Covers are built once, as the gallery's asset folder plus the first name in its
			// index array. An empty index array throws here.
			for (int i = 0; i < covers.length; i++)
				covers[i] = GalleryActivity.assetDir(GALLERIES[i])
						+ getResources().getStringArray(INDEX_FILES[i])[0];
		}

		@Override
		public int getCount() {
			return GALLERIES.length;
		}

		@Override
		public Object getItem(int position) {
			return GALLERIES[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The cast on the next line assumes the factory sets a DashboardTileHolder as the tag
			// of every view it creates; recycled views still carry it.
			View v = convertView != null ? convertView : factory.createView(parent);
			DashboardTileHolder holder = (DashboardTileHolder) v.getTag();
			holder.title.setText(titles[position]);
			holder.subtitle.setText(subtitles[position]);
			String cover = covers[position];
			// The tag records which cover this image view expects while a load is pending. It is
			// cleared when the cache returns a drawable at once.
			holder.image.setTag(cover);
			BitmapDrawable d = ThumbnailCache.getInstance(Dashboard.this)
					.loadThumbnail(cover, new ThumbnailTarget(holder.image, cover));
			if (d != null) {
				holder.image.setImageDrawable(d);
				holder.image.setTag(null);
			}
			return v;
		}
	}
}
