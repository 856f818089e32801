/*
 * Checks that Camera2Holder.exportGif turns a recorded mp4 into a GIF that is saved, registered
 * and offered for sharing. The test makes a real clip with the host's ffmpeg, marks the holder as
 * recording with that video path, and polls for up to 20 s until recording clears. It then checks
 * the file header, the share view, the gallery row and the removal of the mp4.
 * ShadowGifInfoHandle, with the gif package instrumented, lets GifDrawable be built on the JVM.
 */
package com.cy.module_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/** A recorded mp4 handed to the GIF export becomes a GIF through ffmpeg (the ffmpeg-cmd stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifInfoHandle.class, instrumentedPackages = "pl.droidsonroids.gif")
public class GifExportTest {

    @Test
    public void recordedMp4BecomesGif() throws Exception {
        GalleryRows gallery = GalleryRows.install();
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        Camera2Holder holder = activity.cameraHolder;
        File mp4 = new File(activity.getCacheDir(), "clip.mp4");
        // A 1 s, 10 fps, 160x120 lavfi test pattern in yuv420p. -nostdin and -v quiet keep ffmpeg
        // from reading stdin or printing. start() throws if ffmpeg is not on the PATH.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "quiet", "-f", "lavfi", "-i",
                "testsrc=size=160x120:rate=10", "-t", "1", "-pix_fmt", "yuv420p", mp4.getAbsolutePath()).start();
        // A non-zero exit fails the test before the export is attempted.
        assertEquals(0, p.waitFor());
        holder.videoPath = mp4.getAbsolutePath();
        // Set before the export, because the loop below treats recording turning false as the sign
        // the export finished.
        holder.recording = true;
        File gif = new File(activity.getCacheDir(), "clip.gif");

        Camera2Holder.exportGif(holder, gif.getAbsolutePath(), 1000, 10, 80f, "");
        long end = System.currentTimeMillis() + 20_000;
        // Idles the main looper each round so callbacks posted there by the export can run; gives
        // up after 20 s.
        while (holder.recording && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse(holder.recording);
        byte[] head = new byte[6];
        System.arraycopy(Files.readAllBytes(gif.toPath()), 0, head, 0, 6);
        // The first six bytes of a GIF89a file are its signature and version, so this confirms a
        // real GIF was written.
        assertEquals("GIF89a", new String(head));
        assertEquals(View.VISIBLE, holder.takenDialog.shareView.getVisibility());
        // The row must go to the external images collection, with the GIF's path as _data and
        // image/gif as its type.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.uris.get(0));
        assertEquals(gif.getAbsolutePath(), gallery.rows.get(0).getAsString(MediaStore.Images.Media.DATA));
        assertEquals("image/gif", gallery.rows.get(0).getAsString(MediaStore.Images.Media.MIME_TYPE));
        end = System.currentTimeMillis() + 5_000;
        // Deletion of the source mp4 is polled on its own 5 s timeout, so it need not have
        // happened when recording cleared.
        while (mp4.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(mp4.exists());
    }
}
