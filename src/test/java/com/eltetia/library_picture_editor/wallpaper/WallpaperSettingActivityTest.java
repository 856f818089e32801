/*
 * Checks that the picture-setting screen sends its preview to the lock screen, the home screen or
 * both, depending on which choice of the bottom sheet is tapped. The helper opens the screen for a
 * generated picture, confirms the preview, taps a choice and returns the which-flags that the
 * recording WallpaperManager shadow received. Because the shadow's map is static and shared, the
 * helper clears it first, so each call sees only its own flags.
 */
package com.eltetia.library_picture_editor.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;

import com.eltetia.library_picture_editor.PictureCutActivityTest;
import com.eltetia.library_picture_editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordingWallpaperManager.class)
public class WallpaperSettingActivityTest {

    /** Opens the screen, confirms the preview, picks one of the sheet's choices and gives the which-flags set. */
    private Set<Integer> setWallpaper(File picture, int choice, int calls) throws Exception {
        // Without this clear, flags from an earlier call in the same test, or from another test,
        // would remain in the static map.
        RecordingWallpaperManager.set.clear();
        WallpaperSettingActivity activity = Robolectric.buildActivity(WallpaperSettingActivity.class,
                new Intent().putExtra("INTENT_KEY_PIC_PATH", picture.getPath())).setup().visible().get();
        activity.findViewById(R.id.iv_check).performClick();
        activity.dialog.findViewById(choice).performClick();
        // Polls for at most 100 × 30 ms, about 3 s, until the expected number of setBitmap calls
        // has arrived. Running out of time is not reported here; the caller's assertion catches
        // it.
        for (int i = 0; i < 100 && RecordingWallpaperManager.set.size() < calls; i++) {
            Thread.sleep(30);
        }
        // Draining the main looper afterwards runs any callbacks that were posted when setting
        // finished.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns a copy, so the result is not changed by the clear at the start of the next call.
        return new HashSet<>(RecordingWallpaperManager.set.keySet());
    }

    @Test
    public void setsLockHomeOrBoth() throws Exception {
        // A 300×500 picture made by the picture-cut test's helper.
        File picture = PictureCutActivityTest.picture("wall.jpg", 300, 500);
        int lock = WallpaperManager.FLAG_LOCK, home = WallpaperManager.FLAG_SYSTEM;
        assertEquals(Collections.singleton(lock), setWallpaper(picture, R.id.tv_lock, 1));
        assertEquals(Collections.singleton(home), setWallpaper(picture, R.id.tv_desktop, 1));
        // Both: the system call for home and lock, then the lock screen on its own.
        assertEquals(new HashSet<>(Arrays.asList(home | lock, lock)), setWallpaper(picture, R.id.tv_same_time, 2));
        // The wallpaper is the preview as shown on the screen.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels,
                RecordingWallpaperManager.set.get(lock).getWidth());
    }
}
