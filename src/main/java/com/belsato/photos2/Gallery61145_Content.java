/*
 * Viewer for gallery 61145. Gallery61145PagerAdapter builds PhotoViewerFragment pages from this
 * activity's visible and applyTransform state, and getCachedFragment returns a page only while its
 * weak reference is still set.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/** The photo viewer of gallery 61145. */
public final class Gallery61145_Content extends GalleryContentActivity {
	@Override
	PagerAdapter createPagerAdapter() {
		return new Gallery61145PagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	Fragment getCachedFragment(int position) {
		return ((Gallery61145PagerAdapter) adapter).getCachedFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery61145ContentWallpaperReceiver(this);
	}
}
