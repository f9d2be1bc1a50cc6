/*
 * Viewer for gallery 62329. It supplies the pager adapter that GalleryContentActivity pages
 * through, casts that same adapter to reach cached fragments, and provides the receiver for
 * wallpaper-change broadcasts.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** The photo viewer of gallery 62329. */
public final class Gallery62329_Content extends GalleryContentActivity {
	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery62329ContentPagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	Fragment getCachedFragment(int position) {
		return ((Gallery62329ContentPagerAdapter) adapter).getCachedFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery62329ContentWallpaperReceiver(this);
	}
}
