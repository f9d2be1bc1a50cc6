/*
 * Shows a success toast and calls onWallpaperSet for each broadcast that arrives while the content
 * screen's wallpaperPending flag is set.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery61139ContentWallpaperReceiver extends BroadcastReceiver {
		Gallery61139ContentWallpaperReceiver(Gallery61139_Content content) {
			this.content = content; 
		}
		final Gallery61139_Content content;
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts that arrive while the flag is clear are ignored.
			if (content.wallpaperPending) {
				// set wallpaper success			
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				content.onWallpaperSet();
			}
		}
	}
