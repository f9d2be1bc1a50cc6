/*
 * Per-cell holder for the grid thumbnail. thumbnail starts null and is filled once, when the
 * adapter inflates the cell.
 */
package com.belsato.photos2;

import android.widget.ImageView;

/**
 * Holds the thumbnail view of one grid entry, stored as that entry's tag.
 */
final class Gallery61145ViewHolder {
	ImageView thumbnail;

	Gallery61145ViewHolder() {
		this.thumbnail = null;
	}
}
