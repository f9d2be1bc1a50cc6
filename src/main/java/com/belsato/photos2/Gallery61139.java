/*
 * Binds gallery 61139 to GalleryActivity, which calls these factories once in onCreate. The
 * photo-file array passed up is what a long press indexes to choose the wallpaper file.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The grid of gallery 61139. */
public final class Gallery61139 extends GalleryActivity {
	public Gallery61139() {
		super(R.array.Gallery61139_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery61139IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery61139IndexClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61139WallpaperReceiver(this);
	}
}
