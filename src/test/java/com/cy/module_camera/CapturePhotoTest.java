/*
 * Exercises Camera2Activity's still-capture path on the JVM with no camera device. In the first
 * test, a JPEG encoded in the test is queued on the JpegImageReader shadow. The test then calls
 * ImageSaveListener.onImageAvailable directly and idles the main looper before checking the saved
 * file, the GalleryRows insert and the taken dialog. The other two tests set Camera2Holder fields
 * by hand (previewing, imageReader, closing) to mimic an open or closing camera. They then check
 * that the mute setting silences the shutter sound, and that a watermark save after the preview
 * stopped clears closing. Native graphics mode gives real Bitmap encode and decode, which the file
 * assertions depend on.
 */
package com.cy.module_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;

/** A still capture through CaptureTask's ImageReader (JPEG) path lands as a file and a gallery row and shows in DialogTaked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CapturePhotoTest.JpegImageReader.class)
public class CapturePhotoTest {

    @Test
    public void jpegLandsAsFileAndGalleryRow() throws Exception {
        // Installed before the activity is built, so a media insert made during the capture lands
        // in gallery.rows and gallery.uris.
        GalleryRows gallery = GalleryRows.install();
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        // The 64x48 size matches JpegImage.getWidth/getHeight and the reader made below, so the
        // decoded file can be checked against it.
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 90 JPEG of a solid blue frame gives real JPEG bytes that BitmapFactory can
        // decode again after the save.
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // next is consumed by the first acquireLatestImage call, which resets it to null, so only
        // one capture sees this image.
        JpegImageReader.next = new JpegImage(jpeg.toByteArray());

        CaptureTask task = new CaptureTask(activity.cameraHolder, activity, true, activity.cameraView, activity.stickerView, true);
        // The target name ends in .png, and the gallery row checked below carries image/png for
        // it.
        String path = activity.getCacheDir() + "/shot.png";
        // Any ImageReader works here, because the shadow in @Config replaces acquireLatestImage on
        // every instance and hands out the queued JpegImage.
        task.new ImageSaveListener(task, path).onImageAvailable(ImageReader.newInstance(64, 48, ImageFormat.JPEG, 1));
        // Runs what the save posted to the main looper, so the file, the gallery row and the
        // dialog are in place before the assertions read them.
        ShadowLooper.idleMainLooper();

        Bitmap saved = BitmapFactory.decodeFile(path);
        // Width 64 and height 48 decoded back from disk show the saved image kept the source size.
        assertEquals(64, saved.getWidth());
        assertEquals(48, saved.getHeight());
        assertEquals(path, gallery.rows.get(0).getAsString(MediaStore.Images.Media.DATA));
        assertEquals("image/png", gallery.rows.get(0).getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(activity.cameraHolder.takenDialog.isShowing());
        // The showing dialog is both the holder's takenDialog and the latest dialog Robolectric
        // saw.
        assertEquals(activity.cameraHolder.takenDialog, ShadowDialog.getLatestDialog());
        assertTrue(new File(path).length() > 0);
    }

    /** Settings → 拍照静音: the shutter sound plays with a shot until the camera is muted. */
    @Test
    public void mutedCameraShootsSilently() throws Exception {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        File sound = new File(activity.getCacheDir(), "shutter.mp3");
        // Registers a 300 ms clip with zero preparation delay under this path, so
        // ShadowMediaPlayer can prepare it without the file existing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getPath()), new ShadowMediaPlayer.MediaInfo(300, 0));
        Camera2Holder holder = activity.cameraHolder;
        holder.loadMedia(sound.getPath());
        // what an open camera has (there is no camera device here)
        holder.previewing = true;
        // A reader with nothing queued; its presence and previewing = true are what the take
        // button needs to proceed.
        holder.imageReader = ImageReader.newInstance(64, 48, ImageFormat.JPEG, 1);
        // First shot with default settings; the player must be playing afterwards.
        activity.findViewById(R.id.view_take).performClick();
        assertTrue(holder.mediaPlayer.isPlaying());

        // Pausing first means the second assertion reflects only the muted shot.
        holder.mediaPlayer.pause();
        activity.findViewById(R.id.iv_setting).performClick();
        // Toggles the photo-mute switch in the settings dialog opened by iv_setting.
        ShadowDialog.getLatestDialog().findViewById(R.id.sb_photo_mute).performClick();
        activity.findViewById(R.id.view_take).performClick();
        assertFalse(holder.mediaPlayer.isPlaying());
    }

    /** A shot whose preview stopped before the GL snapshot ran leaves the camera free for the next shot. */
    @Test
    public void shotAfterPreviewStoppedFreesCamera() {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        Camera2Holder holder = activity.cameraHolder;
        CaptureTask task = new CaptureTask(holder, activity, false, activity.cameraView, activity.stickerView, true);
        // closing = true with previewing = false models a preview that stopped before the
        // snapshot; run() executes the task on the test thread.
        holder.closing = true;
        holder.previewing = false;
        task.new WatermarkSaveTask(task, activity.getCacheDir() + "/shot.png").run();
        // The task must release the camera by clearing closing even though no snapshot was taken.
        assertFalse(holder.closing);
    }

    /** The camera's JPEG output, one encoded plane. */
    static class JpegImage extends Image {
        /**
         * The encoded JPEG stream, returned as the single plane's buffer.
         */
        final byte[] bytes;

        JpegImage(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override public int getFormat() { return ImageFormat.JPEG; }
        /**
         * Fixed 64x48, the same size as the bitmap the test compresses.
         */
        @Override public int getWidth() { return 64; }
        @Override public int getHeight() { return 48; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        /**
         * A no-op, so code under test may close the image without affecting the test.
         */
        @Override public void close() { }

        /**
         * Each call builds a new Plane with a fresh ByteBuffer at position 0, so repeated reads
         * start at the beginning. The strides are 0 because a JPEG plane holds a compressed stream
         * rather than pixel rows.
         */
        @Override
        public Plane[] getPlanes() {
            return new Plane[]{new Plane() {
                final ByteBuffer buffer = ByteBuffer.wrap(bytes);
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }
    }

    /** Test helper: the reader hands out the JPEG image the test queued, as the camera would. */
    @Implements(ImageReader.class)
    public static class JpegImageReader extends ShadowImageReader {
        /**
         * Static, so it is shared by every reader instance; set by the test and cleared by
         * acquireLatestImage.
         */
        static Image next;

        /**
         * Returns the queued image once and null on every later call, until the test queues
         * another.
         */
        @Implementation
        protected Image acquireLatestImage() {
            Image image = next;
            next = null;
            return image;
        }
    }
}
