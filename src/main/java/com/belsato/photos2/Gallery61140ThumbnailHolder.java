/*
 * Kept as a grid cell's tag so recycled cells skip lookup.
 */
package com.belsato.photos2;

import android.widget.ImageView;

final class Gallery61140ThumbnailHolder {
	ImageView thumbnail = null;
}
