/*
 * Gallery 61143's grid screen. All behaviour lives in GalleryActivity, which receives this
 * gallery's photo-file array and calls the three factories below once per activity instance.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/** The grid of gallery 61143. */
public final class Gallery61143 extends GalleryActivity {
	public Gallery61143() {
		super(R.array.Gallery61143_photo_files);
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery61143IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery61143ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61143WallpaperReceiver(this);
	}
}
