/*
 * Gallery 61219's grid. GalleryActivity receives the photo-file array through the constructor and,
 * during onCreate, attaches the adapter and click listener and registers the receiver made below.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The grid of gallery 61219. */
public final class Gallery61219 extends GalleryActivity {
	public Gallery61219() {
		super(R.array.Gallery61219_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery61219IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery61219ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61219WallpaperReceiver(this);
	}
}
