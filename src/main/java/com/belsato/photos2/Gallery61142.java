/*
 * Hooks gallery 61142 into GalleryActivity. onCreate builds the grid from createAdapter, sends
 * taps to the item click listener, and registers the receiver returned here for wallpaper-change
 * broadcasts.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The grid of gallery 61142. */
public final class Gallery61142 extends GalleryActivity {
	public Gallery61142() {
		super(R.array.Gallery61142_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery61142IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery61142ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61142WallpaperReceiver(this);
	}
}
