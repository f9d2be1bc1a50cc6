/*
 * Gallery 61220's viewer. GalleryContentActivity pages with the adapter made here, and
 * getCachedFragment downcasts the adapter field, so it relies on that field holding this exact
 * adapter type.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** The photo viewer of gallery 61220. */
public final class Gallery61220_Content extends GalleryContentActivity {
	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery61220ContentPagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	Fragment getCachedFragment(int position) {
		return ((Gallery61220ContentPagerAdapter) adapter).getCachedFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61220ContentWallpaperReceiver(this);
	}
}
