/*
 * Opens the asset through the application context inside doInBackground and streams it to
 * WallpaperManager, closing the stream in every case.
 */
package com.belsato.photos2;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;

/**
 * Sets a photo asset as the device wallpaper off the UI thread. The system confirms with
 * Intent.ACTION_WALLPAPER_CHANGED, which the screen's wallpaper receiver answers.
 */
final class SetWallpaperTask extends AsyncTask<Object, Object, Object> {
	SetWallpaperTask(Context context, String assetPath) {
		// The application context is kept so the task holds no reference to the activity that
		// started it.
		this.context = context.getApplicationContext();
		this.assetPath = assetPath;
	}
	private final Context context;
	private final String assetPath;

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			InputStream in = context.getAssets().open(assetPath);
			try {
				WallpaperManager.getInstance(context).setStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// The wallpaper stays as it was; no confirmation comes.
		}
		return null;
	}
}
