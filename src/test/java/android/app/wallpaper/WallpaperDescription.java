// Stand-in for the SDK 36 class that Robolectric 4.18.1's wallpaper shadow names: SDK 35 lacks it, and without it
// WallpaperManager cannot load in the host.
package android.app.wallpaper;

/**
 * It needs no members, because only the class name has to resolve for WallpaperManager to load.
 */
public final class WallpaperDescription {
}
