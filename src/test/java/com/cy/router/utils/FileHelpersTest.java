/*
 * Checks the file and bitmap helpers on real files in the activity's files directory. A red bitmap
 * is saved, measured, decoded and sampled. A text file is copied into missing folders, named and
 * deleted. Sharing an image is checked to produce a chooser whose send intent carries a `content`
 * URI from the app's FileProvider.
 */
package com.cy.router.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileHelpersTest {

    @Test
    public void bitmapSavedAndReadBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        String path = activity.getFilesDir() + "/pics/red.jpg";
        // The `pics` folder does not exist yet, so `createFile` must create it before the bitmap
        // can be written at quality 90.
        assertTrue(BitmapUtils.saveBitmap(bitmap, FileUtils.createFile(path), 90));
        // The size comes back as width then height: 300 and 200.
        assertArrayEquals(new int[]{300, 200}, BitmapUtils.getImageSize(path));
        Bitmap back = BitmapUtils.decodeLimited(path);
        assertEquals(300, back.getWidth());
        // 300 × 200 is 60000 pixels against a limit of 20000; at sample 2 the image is 150 × 100 =
        // 15000 pixels, which fits, so 2 is expected.
        assertEquals(2, BitmapUtils.calculateSampleSize(300, 200, 20000));
        // A sample size of 2 halves each side, so the 300-pixel width decodes as 150.
        assertEquals(150, BitmapUtils.decodeSampled(path, 2).getWidth());
    }

    @Test
    public void fileCopiedNamedAndDeleted() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File src = FileUtils.createFile(activity.getFilesDir() + "/in/note.txt");
        Files.write(src.toPath(), "hello".getBytes());
        // Neither `out` nor `deep` exists yet, so `copyFile` must create the whole parent path.
        String dest = activity.getFilesDir() + "/out/deep/note.txt";
        FileUtils.copyFile(src.getAbsolutePath(), dest);
        assertEquals("hello", new String(Files.readAllBytes(new File(dest).toPath())));
        assertEquals("note.txt", FileUtils.getFileName(dest));
        // Deleting the top folder removes the nested file too, and the call returns true on
        // success.
        assertTrue(FileUtils.deleteRecursively(activity.getFilesDir() + "/out"));
        assertFalse(new File(dest).exists());
    }

    @Test
    public void shareImageSendsFileProviderUri() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File pic = FileUtils.createFile(activity.getFilesDir() + "/share/p.jpg");
        ShareUtils.shareImage(activity, pic.getAbsolutePath());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in `EXTRA_INTENT`, so the type and stream are
        // read from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a `content` URI under the app's FileProvider authority rather
        // than as a raw file path.
        assertEquals("content", uri.getScheme());
        assertEquals("com.cy.albumencryptniubility.fileprovider", uri.getAuthority());
    }
}
