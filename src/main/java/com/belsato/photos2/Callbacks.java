package com.belsato.photos2;

/**
 * Implemented by the activity that hosts PhotoViewerFragment pages.
 */
public interface Callbacks {
	/** Called when the user taps the photo of a page. */
	void onPhotoTapped();
}
