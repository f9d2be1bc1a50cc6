/*
 * Builds one pager page from an arguments bundle holding the asset path, title, caption and the
 * overlay and crop flags. That bundle is the page's only state. onCreateView reads it to fill the
 * views, the getters read it for the hosting activity's menu actions, and the two setters write it
 * back before changing the views, so a view built again later starts in the last state set.
 */
package com.belsato.photos2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the photo viewer: the photo, with its title and caption in an overlay.
 */
public final class PhotoViewerFragment extends Fragment {
	private static final String PHOTO_FILE = "photo_file";
	private static final String TITLE = "title";
	private static final String CAPTION = "caption";
	private static final String VISIBLE = "visible";
	private static final String APPLY_TRANSFORM = "apply_transform";

	private ImageView photo;
	private View overlay;

	/**
	 * State goes in a bundle rather than a constructor because the framework recreates fragments
	 * with the no-argument constructor and restores only their arguments.
	 */
	public static PhotoViewerFragment newInstance(String photoFile, String title, String caption,
			boolean visible, boolean applyTransform) {
		Bundle args = new Bundle();
		args.putString(PHOTO_FILE, photoFile);
		args.putString(TITLE, title);
		args.putString(CAPTION, caption);
		args.putBoolean(VISIBLE, visible);
		args.putBoolean(APPLY_TRANSFORM, applyTransform);
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.photo_page, container, false);
		Bundle args = getArguments();
		photo = (ImageView) v.findViewById(R.id.photo);
		overlay = v.findViewById(R.id.overlay);
		((TextView) v.findViewById(R.id.title)).setText(args.getString(TITLE));
		((TextView) v.findViewById(R.id.caption)).setText(args.getString(CAPTION));
		// Decoded synchronously on the UI thread; a missing or non-image asset leaves the
		// ImageView empty instead of failing.
		Bitmap bitmap = ThumbnailCache.decodeAsset(getActivity(), args.getString(PHOTO_FILE));
		if (bitmap != null)
			photo.setImageBitmap(bitmap);
		// A tap is forwarded to the hosting activity, which must implement Callbacks or the cast
		// throws.
		photo.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				((Callbacks) getActivity()).onPhotoTapped();
			}
		});
		// Applied last because both setters use the photo and overlay views found above; calling a
		// setter before onCreateView would reach null views.
		setVisible(args.getBoolean(VISIBLE));
		setApplyTransform(args.getBoolean(APPLY_TRANSFORM));
		return v;
	}

	String getPhotoFile() {
		return getArguments().getString(PHOTO_FILE);
	}

	String getTitle() {
		return getArguments().getString(TITLE);
	}

	String getCaption() {
		return getArguments().getString(CAPTION);
	}

	/** Shows or hides the title and caption; a page made again from its arguments keeps it. */
	void setVisible(boolean visible) {
		getArguments().putBoolean(VISIBLE, visible);
		overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Fills the page with the photo, cropped, or fits it whole; kept like setVisible. */
	void setApplyTransform(boolean applyTransform) {
		getArguments().putBoolean(APPLY_TRANSFORM, applyTransform);
		photo.setScaleType(applyTransform ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
	}
}
