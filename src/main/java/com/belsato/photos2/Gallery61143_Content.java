/*
 * Connects gallery 61143's pages to GalleryContentActivity. The pager adapter built here is later
 * cast back from the adapter field to fetch fragments that are still alive.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** The photo viewer of gallery 61143. */
public final class Gallery61143_Content extends GalleryContentActivity {
	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery61143PagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	Fragment getCachedFragment(int position) {
		return ((Gallery61143PagerAdapter) adapter).getCachedFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61143ContentWallpaperReceiver(this);
	}
}
