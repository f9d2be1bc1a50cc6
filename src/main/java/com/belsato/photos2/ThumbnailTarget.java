/*
 * Pairs an ImageView with the asset path it was asked to show, and applies a loaded drawable only
 * while the view's tag still equals that path.
 */
package com.belsato.photos2;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Receives a thumbnail loaded in the background. The view's tag names the file that it waits for,
 * so a view recycled for another file ignores this one.
 */
final class ThumbnailTarget {
	private final ImageView view;
	private final String fileName;

	ThumbnailTarget(ImageView view, String fileName) {
		this.view = view;
		this.fileName = fileName;
	}

	void onThumbnailLoaded(BitmapDrawable drawable) {
		if (fileName.equals(view.getTag())) {
			view.setImageDrawable(drawable);
			view.setTag(null);
		}
	}
}
