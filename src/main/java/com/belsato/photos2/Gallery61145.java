/*
 * Grid for gallery 61145. Gallery61145IndexAdapter fills the cells from the index files, the click
 * listener handles taps, and Gallery61145WallpaperReceiver clears the pending flag that a long
 * press sets.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The grid of gallery 61145. */
public final class Gallery61145 extends GalleryActivity {
	public Gallery61145() {
		super(R.array.Gallery61145_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery61145IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery61145ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61145WallpaperReceiver(this);
	}
}
