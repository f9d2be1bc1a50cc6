/*
 * Wires gallery 61136 into the shared grid. The constructor gives GalleryActivity its photo-file
 * array, and the three factory methods supply this gallery's index adapter, tap listener and
 * wallpaper receiver to onCreate.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The grid of gallery 61136. */
public final class Gallery61136 extends GalleryActivity {
	public Gallery61136() {
		super(R.array.Gallery61136_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery61136IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery61136IndexClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61136WallpaperReceiver(this);
	}
}
