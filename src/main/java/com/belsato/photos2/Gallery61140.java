/*
 * Supplies gallery 61140's adapter, tap listener and wallpaper receiver to the shared grid code,
 * and names the photo-file array that GalleryActivity reads when a cell is long-pressed.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The grid of gallery 61140. */
public final class Gallery61140 extends GalleryActivity {
	public Gallery61140() {
		super(R.array.Gallery61140_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery61140IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery61140IndexClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61140WallpaperReceiver(this);
	}
}
