/*
 * Grid screen for gallery 61220. It only supplies its photo-file array and three gallery-specific
 * objects, all of which GalleryActivity requests once while its onCreate builds the grid.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The grid of gallery 61220. */
public final class Gallery61220 extends GalleryActivity {
	public Gallery61220() {
		super(R.array.Gallery61220_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery61220IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery61220ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61220WallpaperReceiver(this);
	}
}
