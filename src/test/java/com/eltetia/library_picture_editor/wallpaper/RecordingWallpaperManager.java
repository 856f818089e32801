package com.eltetia.library_picture_editor.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Robolectric's own wallpaper shadow does not load on SDK 35 here: this one keeps the bitmaps set, by which-flags. */
@Implements(WallpaperManager.class)
public class RecordingWallpaperManager {

    static final Map<Integer, Bitmap> set = new ConcurrentHashMap<>();

    /** No live wallpaper is set yet. */
    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        set.put(which, bitmap);
        return 1;
    }
}
