/*
 * Runs the picture editor's activities on real JPEG files under native graphics and checks what
 * each one saves and reports. Editors hand results back as BusEvents on the default EventBus,
 * which the test subscribes to and records in order; GPUImage rendering goes through
 * ShadowGPUImage, whose static output colour and last filter the tests set and read. Pictures are
 * written to shared-storage Pictures after FakeMediaStore.install, so files saved to the gallery
 * land beside the source and are found by name.
 */
package com.eltetia.library_picture_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;

import com.cy.album.FakeMediaStore;
import com.cy.album.ImageVideoPreviewActivity;
import com.eltetia.library_picture_editor.view.PhotoViewBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.album.ui.FolderDataCache;
import app.filter.ShadowGPUImage;
import app.gpufilter.ColorInvertFilter;
import app.gpufilter.FilterGroup;
import event.BusEvent;
import model.MediaItem;

/**
 * A shadow only applies to classes Robolectric instruments, so the GPUImage package is listed with
 * ShadowGPUImage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGPUImage.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class PictureEditorTest {

    /**
     * Every BusEvent posted while a test runs, in order; events.get(0) is the first result an
     * editor reported.
     */
    private final List<BusEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(BusEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigurationInfo gl = new ConfigurationInfo();
        // Reports OpenGL ES 2.0, major version in the upper 16 bits, as the device configuration
        // before any activity is built.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // Registering here and unregistering in tearDown keep each test's events list to its own
        // posts.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // output is static on the shadow, so it is cleared before the next test.
        ShadowGPUImage.output = null;
    }

    /**
     * Polls up to 600 rounds of 25 ms, about 15 s, sleeping for work on other threads and
     * advancing the main looper's clock by the same 25 ms so delayed tasks run; the final
     * assertion fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    /** A noisy picture saved at full quality on the device's shared storage (all-files access held). */
    private static File noisyPicture(String name) throws Exception {
        FakeMediaStore.install();
        File dir = new File(FakeMediaStore.storage(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        // Red is random from a fixed seed so every run writes the same picture; green and blue
        // follow x and y, which stay below 240 and 160 and so fit a channel.
        Random random = new Random(7);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 240; x++) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), x, y));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 on noisy pixels keeps the source file large, so the quality compression
            // test has room to shrink it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * Starts an editor on the picture's path under INTENT_KEY_PIC_PATH, the extra the editors here
     * read, and makes it visible.
     */
    private static <T extends Activity> T start(Class<T> type, File picture) {
        return Robolectric.buildActivity(type, new Intent().putExtra("INTENT_KEY_PIC_PATH", picture.getPath()))
                .setup().visible().get();
    }

    @Test
    public void hubShowsThePictureOpensEditorsAndTakesTheirResults() throws Exception {
        File picture = noisyPicture("hub.jpg");
        // The preview's edit button opens the hub with the picture on the page.
        MediaItem item = new MediaItem();
        item.path = picture.getPath();
        // The preview reads its items from FolderDataCache under the folder name in its intent, so
        // one item holding the picture is put there.
        FolderDataCache.Holder.instance.videoFolders.put("folder", new ArrayList<>(Collections.singletonList(item)));
        ImageVideoPreviewActivity preview = Robolectric.buildActivity(ImageVideoPreviewActivity.class, new Intent()
                .putExtra("INTENT_KEY_FOLEDER_NAME", "folder").putExtra("INTENT_KEY_FOLEDER_PATH", "folder")).setup().get();
        // Idling lets the preview's pager create its first page before its edit button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        preview.pagerAdapter.viewHolders.get(0).view.findViewById(com.cy.album.R.id.iv_edit).performClick();
        Intent edit = shadowOf(preview).getNextStartedActivity();
        assertEquals(PictureEditMainActivity.class.getName(), edit.getComponent().getClassName());
        PictureEditMainActivity hub = Robolectric.buildActivity(PictureEditMainActivity.class, edit).setup().visible().get();
        PhotoViewBase photo = hub.findViewById(R.id.PhotoViewBase);
        assertEquals(240, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        hub.findViewById(R.id.tv_cut).performClick();
        Intent cut = shadowOf(hub).getNextStartedActivity();
        assertEquals(PictureCutActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(picture.getPath(), cut.getStringExtra("INTENT_KEY_PIC_PATH"));

        // An editor's result comes back as its event and is shown, and the next editor works on it.
        File cropped = PictureCutActivityTest.picture("cropped.jpg", 120, 80);
        // The 120×80 file differs in width from the 240-pixel source, so the photo's width shows
        // which picture is on screen.
        EventBus.getDefault().post(new BusEvent<>("KEY_EDIT_CUT", cropped.getPath()));
        assertEquals(120, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        hub.findViewById(R.id.tv_filter).performClick();
        assertEquals(cropped.getPath(), shadowOf(hub).getNextStartedActivity().getStringExtra("INTENT_KEY_PIC_PATH"));

        // Saving puts the edited picture in the gallery, next to the original.
        hub.findViewById(R.id.iv_save).performClick();
        // The saved copy is the only file besides the source whose name ends in hub.jpg, and its
        // 120-pixel width shows it holds the edit.
        File[] saved = picture.getParentFile().listFiles((dir, name) -> name.endsWith("hub.jpg") && !name.equals("hub.jpg"));
        assertEquals(1, saved.length);
        assertEquals(120, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
    }

    @Test
    public void filterSavedToTheGalleryGivesANewPicture() throws Exception {
        File picture = noisyPicture("filter.jpg");
        // KEY_SAVE makes the filter editor save to the gallery; key_filter picks the page it opens
        // on, which must be index 1 here.
        PictureEditFilterActivity activity = Robolectric.buildActivity(PictureEditFilterActivity.class,
                new Intent().putExtra("INTENT_KEY_PIC_PATH", picture.getPath()).putExtra("KEY_SAVE", true)
                        .putExtra("key_filter", "FILTER_MOPI")).setup().visible().get();
        // The skin smoothing page (a filter that runs here) renders its full-size result.
        waitFor(() -> activity.fullBitmaps.get(1) != null);
        assertEquals(1, activity.pager.getCurrentItem());
        activity.findViewById(R.id.iv_check).performClick();

        // The gallery gains exactly one file, the editor finishes, and its KEY_EDIT_FILTER event
        // carries that file's path.
        File[] saved = picture.getParentFile().listFiles((dir, name) -> name.endsWith("filter.jpg") && !name.equals("filter.jpg"));
        assertEquals(1, saved.length);
        assertTrue(activity.isFinishing());
        assertEquals("KEY_EDIT_FILTER", events.get(0).key);
        assertEquals(saved[0].getPath(), events.get(0).value);
        Bitmap before = BitmapFactory.decodeFile(picture.getPath()), after = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(before.getWidth(), after.getWidth());
        // Same width as the source but a different pixel at (100, 100) shows the filter changed
        // the content.
        assertTrue(before.getPixel(100, 100) != after.getPixel(100, 100));
    }

    @Test
    public void colourChangesSavedGiveTheRenderedPicture() throws Exception {
        File picture = noisyPicture("colour.jpg");
        ShadowGPUImage.output = Color.rgb(0, 128, 255);
        PictureEditColorActivity activity = start(PictureEditColorActivity.class, picture);
        activity.findViewById(R.id.cb_reverse_color).performClick();
        waitFor(() -> activity.editedBitmap != null);
        // After the invert box is ticked, the filter group last given to GPUImage ends with a
        // ColorInvertFilter.
        List<?> chain = ((FilterGroup) ShadowGPUImage.lastFilter).filters;
        assertTrue(chain.get(chain.size() - 1) instanceof ColorInvertFilter);

        activity.findViewById(R.id.iv_check).performClick();
        assertEquals("KEY_EDIT_COLOR", events.get(0).key);
        Bitmap saved = BitmapFactory.decodeFile((String) events.get(0).value);
        assertNotNull(saved);
        int pixel = saved.getPixel(10, 10);
        // Blue above 240 and red below 15 match the shadow's output of red 0 and blue 255, so the
        // saved file holds the rendered bitmap rather than the noisy source.
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 15);
    }

    @Test
    public void compressByQualityGivesASmallerFile() throws Exception {
        File picture = noisyPicture("small.jpg");
        PicEditCompressActivity activity = start(PicEditCompressActivity.class, picture);
        activity.findViewById(R.id.rb_compress_quality).performClick();
        File compressed = new File(activity.compressedPath);
        String size = activity.getString(R.string.daxiao);
        // The after-size label gains the size text once compression has produced its result, which
        // is what the test waits for.
        waitFor(() -> activity.afterText.getText().toString().contains(size));
        activity.findViewById(R.id.iv_check).performClick();

        assertEquals("KEY_EDIT_COMPRESS", events.get(0).key);
        assertEquals(new File(activity.getCacheDir(), "small.jpg").getPath(), events.get(0).value);
        assertTrue(compressed.length() < picture.length());
        // Quality compression shrinks the file but keeps the 240-pixel width.
        assertEquals(240, BitmapFactory.decodeFile(compressed.getPath()).getWidth());
    }

    @Test
    public void anUnreadablePictureSwitchesModesWithoutCrashing() throws Exception {
        File picture = noisyPicture("broken.jpg");
        // Three bytes overwrite the JPEG so it can no longer be decoded.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        PicEditCompressActivity activity = start(PicEditCompressActivity.class, picture);
        activity.findViewById(R.id.rb_compress_quality).performClick();
        activity.findViewById(R.id.rb_compress_px).performClick();
        // Switching between modes on that picture leaves no preview bitmap and keeps the activity
        // open.
        assertTrue(activity.previewBitmap == null && !activity.isFinishing());
    }
}
