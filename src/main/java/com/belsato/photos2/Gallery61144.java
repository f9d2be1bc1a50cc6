/*
 * Grid for gallery 61144. The constructor fixes the photo-file array used by long presses, and the
 * factories give GalleryActivity this gallery's cell adapter, tap handling and wallpaper receiver.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The grid of gallery 61144. */
public final class Gallery61144 extends GalleryActivity {
	public Gallery61144() {
		super(R.array.Gallery61144_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery61144IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery61144ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61144WallpaperReceiver(this);
	}
}
