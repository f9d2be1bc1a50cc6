/*
 * Handles wallpaper-change broadcasts for the 61145 grid. When a long press has started a
 * wallpaper change, it shows a success toast and lets the gallery lower its pending flag.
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
final class Gallery61145WallpaperReceiver extends BroadcastReceiver {
  private final Gallery61145 gallery;

  Gallery61145WallpaperReceiver(Gallery61145 gallery)
  {
    this.gallery = gallery;
  }

  /**
   * Broadcasts that arrive while no wallpaper change is pending are ignored. The toast comes
   * before the gallery is notified.
   */
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // The receiver stays registered for the activity's whole life, so this flag is the only thing
    // that separates this app's change from any other wallpaper change.
    if (this.gallery.wallpaperPending)
    {
      Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      this.gallery.onWallpaperSet();
    }
  }
}
