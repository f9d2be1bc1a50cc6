/*
 * Shows the wallpaper-set toast and calls onWallpaperSet on the owning gallery screen, but only
 * while its wallpaperPending flag is true.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery61219WallpaperReceiver extends BroadcastReceiver {
    final Gallery61219 gallery;
    Gallery61219WallpaperReceiver(Gallery61219 gallery) {
        super();
        this.gallery = gallery;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent is not inspected, so the flag alone decides whether a broadcast has any
        // effect.
        if (gallery.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}
