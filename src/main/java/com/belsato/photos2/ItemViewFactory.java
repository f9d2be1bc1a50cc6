/*
 * Abstract base for building item views with an inflater tied to the given context; subclasses
 * read the layout and view ids held in package-visible fields.
 */
package com.belsato.photos2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds item views from a layout; the owner sets the layout and the ids of its views before
 * the first createView.
 */
public abstract class ItemViewFactory {
	protected final LayoutInflater inflater;
	int itemLayoutId;
	int titleId;
	int subtitleId;
	int imageId;

	public ItemViewFactory(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public abstract View createView(ViewGroup parent);
}
