/*
 * Shows a success toast and calls onWallpaperSet for each broadcast arriving while the gallery's
 * wallpaperPending flag is set; broadcasts arriving with the flag clear are ignored.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery61136WallpaperReceiver extends BroadcastReceiver {
		Gallery61136WallpaperReceiver(Gallery61136 gallery) {
			this.gallery = gallery;
		}
		final Gallery61136 gallery;
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (gallery.wallpaperPending) {
				// set wallpaper success		
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();

				gallery.onWallpaperSet();
			}
		}
	}
