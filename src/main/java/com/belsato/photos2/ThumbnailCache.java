/*
 * Keeps one process-wide cache, created lazily from the application context, that maps asset paths
 * to drawables. A hit returns at once. A miss returns null and starts a LoadTask that decodes off
 * the UI thread, then stores the result and hands it to the caller's ThumbnailTarget on the UI
 * thread.
 */
package com.belsato.photos2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

/**
 * Thumbnails decoded from the assets, kept in memory and shared by the dashboard and the grids.
 */
final class ThumbnailCache {
	private static ThumbnailCache instance;

	static synchronized ThumbnailCache getInstance(Context context) {
		if (instance == null)
			instance = new ThumbnailCache(context.getApplicationContext());
		return instance;
	}

	private final Context context;
	/**
	 * With LruCache's default size of one per entry, the cache holds up to 64 thumbnails and
	 * evicts the least recently used beyond that.
	 */
	private final LruCache<String, BitmapDrawable> cache = new LruCache<String, BitmapDrawable>(64);

	private ThumbnailCache(Context context) {
		this.context = context;
	}

	/**
	 * The cached drawable, or null while it is decoded in the background and then handed to the
	 * target. A file that can't be read is never handed on.
	 */
	BitmapDrawable loadThumbnail(String assetPath, ThumbnailTarget target) {
		BitmapDrawable d = cache.get(assetPath);
		if (d == null)
			new LoadTask(assetPath, target).execute();
		return d;
	}

	private final class LoadTask extends AsyncTask<Object, Object, BitmapDrawable> {
		private final String assetPath;
		private final ThumbnailTarget target;

		LoadTask(String assetPath, ThumbnailTarget target) {
			this.assetPath = assetPath;
			this.target = target;
		}

		@Override
		protected BitmapDrawable doInBackground(Object... params) {
			Bitmap bitmap = decodeAsset(context, assetPath);
			return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
		}

		@Override
		protected void onPostExecute(BitmapDrawable d) {
			// A null result skips both the cache and the target, so a failed path is decoded again
			// on the next request.
			if (d != null) {
				cache.put(assetPath, d);
				target.onThumbnailLoaded(d);
			}
		}
	}

	/** The asset's bitmap, or null when it is missing or not an image. */
	static Bitmap decodeAsset(Context context, String assetPath) {
		try {
			InputStream in = context.getAssets().open(assetPath);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
