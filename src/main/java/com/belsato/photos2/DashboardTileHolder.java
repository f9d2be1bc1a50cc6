/*
 * Holds the title, subtitle and image views of one tile, so getView fills them without looking the
 * views up again.
 */
package com.belsato.photos2;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one dashboard tile, stored as the tile's tag. */
final class DashboardTileHolder {
	TextView title;
	TextView subtitle;
	ImageView image;
}
