/*
 * Gallery 61139's viewer. GalleryContentActivity pages through the photos with the adapter made
 * here, and getCachedFragment downcasts the adapter field, so it works only while that field holds
 * this adapter type.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** The photo viewer of gallery 61139. */
public final class Gallery61139_Content extends GalleryContentActivity {
	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery61139ContentPagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	Fragment getCachedFragment(int position) {
		return ((Gallery61139ContentPagerAdapter) adapter).getCachedFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61139ContentWallpaperReceiver(this);
	}
}
