/*
 * Handles wallpaper-change broadcasts for the 61140 viewer. When that viewer has a wallpaper
 * change in flight, it shows a success toast and tells the viewer through onWallpaperSet.
 */
package com.belsato.photos2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * A BroadcastReceiver that receives confirmation that the wallpaper
 * has been successfully changed.
 */
final class Gallery61140ContentWallpaperReceiver extends BroadcastReceiver{
    private final Gallery61140_Content content;

    Gallery61140ContentWallpaperReceiver(Gallery61140_Content content)
    {
        this.content = content;
    }

    /**
     * Broadcasts that arrive while no wallpaper change is pending are ignored. The toast is shown
     * before the content is notified.
     */
    public final void onReceive(Context context, Intent intent)
    {
        // wallpaperPending is read from the viewer on every broadcast rather than copied at
        // construction, so it always reflects the viewer's current state.
        if (this.content.wallpaperPending)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            this.content.onWallpaperSet();
        }
    }
}
