// Test host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in
// its method signatures, and SDK 35's android-all lacks it, so WallpaperManager cannot load in a test
// without it. Nothing calls it at SDK 35.
package android.app.wallpaper;

/**
 * Has no members, because only the type's presence is needed for those signatures to resolve.
 */
public final class WallpaperDescription {
}
