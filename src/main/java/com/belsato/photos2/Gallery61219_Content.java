/*
 * Plugs gallery 61219 into GalleryContentActivity by supplying its pager adapter and wallpaper
 * receiver. getCachedFragment casts the inherited adapter field, so that field must hold the
 * adapter created here.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** The photo viewer of gallery 61219. */
public final class Gallery61219_Content extends GalleryContentActivity {
	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery61219ContentPagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	Fragment getCachedFragment(int position) {
		return ((Gallery61219ContentPagerAdapter) adapter).getCachedFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61219ContentWallpaperReceiver(this);
	}
}
