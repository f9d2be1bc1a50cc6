/*
 * Holds the grid cell's thumbnail ImageView, and the index adapter stores it as the cell view's
 * tag.
 */
package com.belsato.photos2;

import android.widget.ImageView;

final class Gallery61220IndexHolder {
    ImageView thumbnail = null;
}
