package android.app.wallpaper;

/**
 * Stand-in, test class path only: Android 16's WallpaperDescription, which the SDK 35 jar that the
 * tests run on lacks. Robolectric 4.18.1's WallpaperManager shadow names it in method signatures,
 * so without it WallpaperManager can't even load there. Nothing calls it on SDK 35.
 */
public final class WallpaperDescription {
}
