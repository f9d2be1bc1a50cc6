/*
 * Shows the wallpaper-set toast and calls onWallpaperSet on the owning content screen, but only
 * while its wallpaperPending flag is true.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery61220ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery61220_Content content;
    Gallery61220ContentWallpaperReceiver(Gallery61220_Content content) {
        super();
        this.content = content;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent is not inspected, so the flag alone decides whether a broadcast has any
        // effect.
        if (content.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully,
                    Toast.LENGTH_LONG).show();
            content.onWallpaperSet();
        }
    }
}
