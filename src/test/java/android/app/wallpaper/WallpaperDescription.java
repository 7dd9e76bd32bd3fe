package android.app.wallpaper;

/**
 * Host fix, test class path only: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class in a
 * method signature, so on the SDK 35 framework WallpaperManager cannot load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
