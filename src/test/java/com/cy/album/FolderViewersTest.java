/*
 * Exercises the album's folder screens under Robolectric against a FakeMediaStore filled in setUp
 * with a PNG, a GIF, a video, two audio files and a PDF. Each screen is started with an intent
 * carrying a folder name and path. List screens load in the background, so tests poll with
 * waitFor. Preview and player screens read their items from the shared FolderDataCache singleton,
 * which the preview() and player() helpers fill before opening them. Robolectric shadows supply
 * media playback, app-op modes and dialogs, and started activities are read back from the
 * application's queue.
 */
package com.cy.album;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.album.dialog.DialogImgVideoDetail;
import com.cy.androidalbumniubility.view.PhotoViewBaseAlbum;
import com.cy.library_media.view.SimpleVideoView;
import com.cy.module_camera.ShadowGifInfoHandle;
import com.cy.permissionniubility.PermissionActivity;
import com.eltetia.library_picture_editor.view.PicturePreview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.album.ui.FolderDataCache;
import model.AudioItem;
import model.MediaItem;
import pager.AudioPageViewHolder;
import pl.droidsonroids.gif.GifDrawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The album's folder screens, picture/video preview with its detail dialog, audio player and file list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGifInfoHandle.class, instrumentedPackages = "pl.droidsonroids.gif")
public class FolderViewersTest {
    /**
     * Created again in each setUp; tests use them for expected paths, file contents and existence
     * checks.
     */
    private File root, picture, gif, video, audio, audio2, document;

    @Before
    public void setUp() throws Exception {
        root = FakeMediaStore.storage();
        FakeMediaStore.install();
        // The last argument decides order in the folder lists: the tests expect the gif (200)
        // ahead of the picture (100), and e.mp3 (500) ahead of d.mp3 (400).
        picture = FakeMediaStore.add(new File(root, "DCIM/Camera/a.png"), 1, "image/png", 100);
        // A real 40×30 PNG is written so the detail dialog has dimensions to read;
        // detailShowsSizeDimensionsAndDate expects exactly "40×30".
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        gif = FakeMediaStore.add(new File(root, "DCIM/Camera/b.gif"), 1, "image/gif", 200);
        video = FakeMediaStore.add(new File(root, "Movies/c.mp4"), 3, "video/mp4", 300);
        audio = FakeMediaStore.add(new File(root, "Music/d.mp3"), 2, "audio/mpeg", 400);
        audio2 = FakeMediaStore.add(new File(root, "Music/e.mp3"), 2, "audio/mpeg", 500);
        document = FakeMediaStore.add(new File(root, "Documents/f.pdf"), 0, "application/pdf", 600);
        // Each playable file gets a 60000 ms duration and no preparation delay in
        // ShadowMediaPlayer, so the shadow has info for that data source; the seek test's expected
        // range comes from this duration.
        for (File f : new File[]{video, audio, audio2}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /**
     * Polls at most 200 times with a 25 ms sleep, about 5 s in all, and runs pending main-looper
     * tasks each round so results posted from background work are delivered. It then idles once
     * more and asserts, so a condition still false at the end fails the test instead of returning
     * quietly.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The folder name is the last path segment, so a bare key such as "folder" or "PATH_ALL_VIDEO"
     * becomes both name and path; the preview and player tests cache their items under the same
     * string they pass here as the path.
     */
    private static Intent folder(Class<?> screen, String path) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("INTENT_KEY_FOLEDER_NAME", new File(path).getName())
                .putExtra("INTENT_KEY_FOLEDER_PATH", path);
    }

    /**
     * Measures and lays out at 1080×1920 exactly before the lookup, because RecyclerView binds no
     * holders until laid out and the lookup would return null; the position must fit on screen
     * after layout.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pictureAndVideoFoldersShowTheirItems() throws Exception {
        FolderImageVideoActivity pictures = Robolectric.buildActivity(FolderImageVideoActivity.class,
                folder(FolderImageVideoActivity.class, picture.getParent())).setup().get();
        waitFor(() -> pictures.adapter.list.size() == 2);
        assertEquals(gif.getAbsolutePath(), pictures.adapter.list.get(0).path);
        assertEquals(picture.getAbsolutePath(), pictures.adapter.list.get(1).path);

        // The all-videos screen gets the literal "PATH_ALL_VIDEO" as its path instead of a
        // directory, and must still find the single video under Movies, flagged isVideo.
        FolderAllVideoActivity videos = Robolectric.buildActivity(FolderAllVideoActivity.class,
                folder(FolderAllVideoActivity.class, "PATH_ALL_VIDEO")).setup().get();
        waitFor(() -> videos.adapter.list.size() == 1);
        assertEquals(video.getAbsolutePath(), videos.adapter.list.get(0).path);
        assertTrue(videos.adapter.list.get(0).isVideo);
    }

    /**
     * Caches picture, gif and video in that order under "folder", with only the video flagged
     * isVideo, so pager positions 0, 1 and 2 are the still, the animated and the video page.
     */
    private ImageVideoPreviewActivity preview() {
        List<MediaItem> items = new ArrayList<>();
        for (File f : new File[]{picture, gif, video}) {
            MediaItem item = new MediaItem();
            item.path = f.getAbsolutePath();
            item.isVideo = f == video;
            items.add(item);
        }
        FolderDataCache.Holder.instance.videoFolders.put("folder", items);
        return Robolectric.buildActivity(ImageVideoPreviewActivity.class,
                folder(ImageVideoPreviewActivity.class, "folder")).setup().get();
    }

    /**
     * Jumps without animation, then idles the main looper so the pager creates that page, and
     * returns the root view of the holder stored for that position in viewHolders.
     */
    private static View page(ImageVideoPreviewActivity activity, int position) {
        activity.viewPager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        AudioPageViewHolder holder = activity.pagerAdapter.viewHolders.get(position);
        return holder.view;
    }

    @Test
    public void previewPagesBetweenPictureGifAndVideo() {
        ImageVideoPreviewActivity activity = preview();
        PicturePreview still = page(activity, 0).findViewById(R.id.PicturePreview);
        assertNotNull(still);
        PicturePreview animated = page(activity, 1).findViewById(R.id.PicturePreview);
        // The GIF page registers a GifDrawable in gifDrawables under its absolute path; instanceof
        // is false on null, so this also proves one was created.
        assertTrue(activity.gifDrawables.get(gif.getAbsolutePath()) instanceof GifDrawable);
        SimpleVideoView player = page(activity, 2).findViewById(R.id.SimpleVideoView);
        // Identity, not equality: the video page's SimpleVideoView must be the very object the
        // activity tracks for that path.
        assertTrue(activity.videoViews.get(video.getAbsolutePath()) == player);
        // Paging back from the video page must leave the pager on the first page.
        page(activity, 0);
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void previewAndPlayerOfAFolderNotCachedOpenEmpty() {
        // Clearing the singleton removes any "folder" entry left by an earlier test; both screens
        // must then open with an empty adapter rather than fail.
        FolderDataCache.Holder.instance.clear();
        ImageVideoPreviewActivity preview = Robolectric.buildActivity(ImageVideoPreviewActivity.class,
                folder(ImageVideoPreviewActivity.class, "folder")).setup().get();
        assertEquals(0, preview.pagerAdapter.getCount());
        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class,
                folder(AudioPlayerActivity.class, "folder")).setup().get();
        assertEquals(0, player.pagerAdapter.getCount());
    }

    @Test
    public void detailShowsSizeDimensionsAndDate() {
        ImageVideoPreviewActivity activity = preview();
        // The detail button sits on each page; the dialog it opens is kept in detailDialog.
        page(activity, 0).findViewById(R.id.iv_detail).performClick();
        ShadowLooper.idleMainLooper();
        DialogImgVideoDetail dialog = activity.detailDialog;
        assertTrue(dialog.isShowing());
        List<String> values = new ArrayList<>();
        // Null rows are skipped and the rest are read as IconEntry labels; the dimensions,
        // formatted size and modified time must each appear among them.
        for (Object row : dialog.adapter.list) if (row != null) values.add(((iconmodel.IconEntry) row).label);
        assertTrue(values.contains("40×30"));
        assertTrue(values.contains(com.cy.router.utils.FileUtils.formatSize(picture.length())));
        // The expected date uses the default locale and the file's own lastModified, so it must
        // match to the second.
        assertTrue(values.contains(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                .format(new java.util.Date(picture.lastModified()))));
    }

    @Test
    public void deleteFromThePreviewRemovesTheFile() throws Exception {
        ImageVideoPreviewActivity activity = preview();
        // Deleting asks for confirmation first; the confirm button is found on the latest dialog
        // shown.
        page(activity, 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Deletion finishes asynchronously, so the file on disk and the pager's items (3 down to
        // 2) are both polled; the gif must survive.
        waitFor(() -> !picture.exists());
        waitFor(() -> activity.pagerAdapter.items.size() == 2);
        assertTrue(gif.exists());
    }

    @Test
    public void tapOnThePageLeftAfterDeletingTheLastItem() throws Exception {
        // A one-item folder "single": deleting its only picture is expected to finish the
        // activity.
        MediaItem item = new MediaItem();
        item.path = picture.getAbsolutePath();
        List<MediaItem> items = new ArrayList<>();
        items.add(item);
        FolderDataCache.Holder.instance.videoFolders.put("single", items);
        ImageVideoPreviewActivity activity = Robolectric.buildActivity(ImageVideoPreviewActivity.class,
                folder(ImageVideoPreviewActivity.class, "single")).setup().get();
        View shown = page(activity, 0);
        shown.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(activity::isFinishing);
        // The page kept from before the deletion is tapped while the activity is finishing; the
        // tap must not throw or bring items back, so the list stays empty.
        shown.performClick();
        assertEquals(0, activity.pagerAdapter.items.size());
    }

    /**
     * Caches both mp3 files under "music", titled by file name, and opens the player on that key;
     * d.mp3 is position 0 and e.mp3 position 1.
     */
    private AudioPlayerActivity player() {
        List<AudioItem> items = new ArrayList<>();
        for (File f : new File[]{audio, audio2}) {
            AudioItem item = new AudioItem();
            item.path = f.getAbsolutePath();
            item.title = f.getName();
            items.add(item);
        }
        FolderDataCache.Holder.instance.audioFolders.put("music", items);
        return Robolectric.buildActivity(AudioPlayerActivity.class,
                folder(AudioPlayerActivity.class, "music")).setup().get();
    }

    @Test
    public void playSeekAndGoToTheNext() throws Exception {
        AudioPlayerActivity activity = player();
        // Playback starts on its own when the screen opens; the null check comes first because
        // there is no current player until the first page has one.
        waitFor(() -> AudioPlayerActivity.getCurrentPlayer(activity) != null
                && AudioPlayerActivity.getCurrentPlayer(activity).isPlaying());
        assertEquals(audio.getAbsolutePath(), activity.pagerAdapter.items.get(activity.viewPager.getCurrentItem()).path);

        View seekBar = activity.pagerAdapter.viewHolders.get(0).getView(R.id.SeekBarSimple);
        // The seek bar is laid out 1000 px wide and tapped at x = 500, its middle; with the 60000
        // ms duration from setUp that maps to about 30000 ms, and the 20000–40000 window leaves
        // room for padding and thumb offset.
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY));
        seekBar.layout(0, 0, 1000, 96);
        seekBar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 500, 48, 0));
        seekBar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 500, 48, 0));
        ShadowLooper.idleMainLooper();
        int position = AudioPlayerActivity.getCurrentPlayer(activity).player.getCurrentPosition();
        assertTrue("seeked to " + position, position >= 20000 && position <= 40000);

        // Moving to page 1 must start e.mp3 and stop the first file's player, which stays in
        // audioPlayers under its path.
        activity.viewPager.setCurrentItem(1, false);
        waitFor(() -> AudioPlayerActivity.getCurrentPlayer(activity).isPlaying());
        assertEquals(audio2.getAbsolutePath(), activity.pagerAdapter.items.get(1).path);
        assertFalse(activity.audioPlayers.get(audio.getAbsolutePath()).isPlaying());
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this app's uid and package on the shadow AppOpsManager;
     * the ringtone test uses it to switch between refused and allowed.
     */
    private static void writeSettings(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void ringtoneAsksForWriteSettingsThenIsSet() throws Exception {
        AudioPlayerActivity activity = player();
        View button = activity.pagerAdapter.viewHolders.get(0).getView(R.id.iv_lingsheng);

        // With the op errored, tapping the ringtone button starts PermissionActivity and passes
        // "ACTION_MANAGE_WRITE_SETTINGS" in the bundle, not a runtime permission.
        writeSettings(AppOpsManager.MODE_ERRORED);
        button.performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("ACTION_MANAGE_WRITE_SETTINGS", request.getBundleExtra(PermissionActivity.KEY_BUNDLE).getString(PermissionActivity.KEY_PERMISSIONS));

        // Once allowed, the same button sets the default ringtone; the stored URI is queried, and
        // its row must point at d.mp3 with is_ringtone equal to 1.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        button.performClick();
        waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE) != null);
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        try (android.database.Cursor row = activity.getContentResolver().query(ringtone, new String[]{"_data", "is_ringtone"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(audio.getAbsolutePath(), row.getString(0));
            assertEquals(1, row.getInt(1));
        }
    }

    @Test
    public void fileFolderOpensAndSharesAFile() throws Exception {
        FolderFileActivity files = Robolectric.buildActivity(FolderFileActivity.class,
                folder(FolderFileActivity.class, document.getParent())).setup().get();
        // the document, then the native ad slot after it
        waitFor(() -> files.adapter.list.size() == 2);
        assertEquals(document.getAbsolutePath(), files.adapter.list.get(0).path);
        RecyclerView rv = files.refreshLayout.getRecyclerView();
        // Tapping the row opens the file with ACTION_VIEW, typed application/pdf, through a
        // content URI under the app's FileProvider authority rather than a file path.
        row(rv, 0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertTrue(open.getData().toString().startsWith("content://com.cy.albumencryptniubility.fileprovider/"));

        // getNextStartedActivity removes each intent it returns, so this call sees only the
        // chooser started by the share action; the wrapped send intent carries a one-item
        // EXTRA_STREAM list equal to the URI used for viewing.
        row(rv, 0).findViewById(R.id.iv_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals(open.getData(), uris.get(0));
    }

    @Test
    public void audioFolderListsItsFilesAndItsRowMenuShares() throws Exception {
        FolderAudioActivity audios = Robolectric.buildActivity(FolderAudioActivity.class,
                folder(FolderAudioActivity.class, audio.getParent())).setup().get();
        // the two files, newest first, then the native ad slot
        waitFor(() -> audios.adapter.list.size() == 3);
        assertEquals(audio2.getAbsolutePath(), audios.adapter.list.get(0).path);
        assertEquals(audio.getAbsolutePath(), audios.adapter.list.get(1).path);

        // Position 1 is d.mp3, because e.mp3 sorts first; its share sends a single EXTRA_STREAM
        // URI rather than a list, checked by the file name at the end of the URI path.
        row(audios.refreshLayout.getRecyclerView(), 1).findViewById(R.id.iv_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.getPath().endsWith("/" + audio.getName()));
    }
}
