/*
 * Checks that PictureCutActivity saves a crop of its initial frame: a 400×200 picture confirmed
 * without moving the frame gives a 320×160 file in the cache. Native graphics mode makes bitmaps
 * really encode and decode, so the sizes read back are real.
 */
package com.eltetia.library_picture_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureCutActivityTest {

    /**
     * Writes a solid-colour JPEG of the given size into the app's files directory and returns it;
     * PictureEditorTest also uses it as an editor's result.
     */
    public static File picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    @Test
    public void savedCropHasTheFrameSize() throws Exception {
        File source = picture("cut.jpg", 400, 200);
        ActivityController<PictureCutActivity> controller = Robolectric.buildActivity(PictureCutActivity.class,
                new Intent().putExtra("INTENT_KEY_PIC_PATH", source.getPath())).setup().visible();
        PictureCutActivity activity = controller.get();
        activity.findViewById(R.id.iv_check).performClick();

        // The crop is named after the source file with .jpg appended.
        File cut = new File(activity.getCacheDir(), "cut.jpg.jpg");
        // Waits up to 100 × 50 ms = 5 s for the activity to finish after saving, idling the main
        // looper each round so posted steps run.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        Bitmap result = BitmapFactory.decodeFile(cut.getPath());
        // The frame starts as the middle four fifths of the picture.
        assertEquals(320, result.getWidth());
        assertEquals(160, result.getHeight());
    }
}
