/*
 * Viewer for gallery 61144. The pager adapter created here serves the pages and later answers
 * getCachedFragment through a cast of the inherited adapter field. The receiver confirms wallpaper
 * changes.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** The photo viewer of gallery 61144. */
public final class Gallery61144_Content extends GalleryContentActivity {
	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery61144PagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	Fragment getCachedFragment(int position) {
		return ((Gallery61144PagerAdapter) adapter).getCachedFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61144ContentWallpaperReceiver(this);
	}
}
