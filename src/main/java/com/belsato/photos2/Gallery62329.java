/*
 * Binds gallery 62329 to GalleryActivity. The array given to the constructor is indexed by grid
 * position on a long press, and the factories supply the cell adapter, tap listener and wallpaper
 * receiver.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The grid of gallery 62329. */
public final class Gallery62329 extends GalleryActivity {
	public Gallery62329() {
		super(R.array.Gallery62329_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery62329IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery62329ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery62329WallpaperReceiver(this);
	}
}
