/*
 * Exercises the media clip editor under Robolectric, using real ffmpeg and ffprobe on the host
 * machine. Test videos are generated by ffmpeg and registered in a fake media store. They are then
 * picked through the album selector, dropped on track V1, played and seeked, and exported at a
 * chosen resolution. setUp builds a fresh activity for each test, with all-files access granted
 * and an external storage directory added. Each helper acts on views, then waitFor polls the main
 * looper until background work shows its result.
 */
package com.eltetia.module_media_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.album.FakeMediaStore;
import com.cy.androidalbumniubility.selector.SelectorActivity;
import com.cy.ffmpeg_cmd.FFCMDUtils;
import com.cy.rvadapterniubility.refreshrv.GridRefreshLayout;
import com.cy.seekbarniubility.SeekBarSimple;
import com.eltetia.module_media_editor.view.MediaPannelLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.filter.FilterUtils;
import w3.VideoClip;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaClipActivityTest {
    /**
     * Built anew in setUp for each test; every helper below acts on this instance.
     */
    MediaClipActivity activity;

    @Before
    public void setUp() {
        // Installed before the activity is built, so the fake store is in place for any query the
        // activity makes while it is set up.
        FakeMediaStore.install();
        // All-files access granted, as the storage permission screen would.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The mode is set for this app's own uid and package name, which is the pair a check by
        // the app on itself looks up.
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // Adds a shared storage directory, so that the Environment public directories used by
        // video() resolve to it.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        activity = Robolectric.buildActivity(MediaClipActivity.class).setup().visible().get();
    }

    // A test video from ffmpeg's lavfi testsrc with a sine tone, registered in the media store.
    static File video(String name, String size, int seconds) throws Exception {
        // The store entry is added before ffmpeg writes the file, with the current time given in
        // epoch seconds.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), name);
        FakeMediaStore.add(file, 3, "video/mp4", System.currentTimeMillis() / 1000);
        // The test source runs at 25 fps with the given size and length, and -shortest stops at
        // the shorter of the two inputs; for example, "320x240" and 1 gives 25 frames of 320×240
        // with one second of tone.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", "-pix_fmt", "yuv420p", "-preset", "ultrafast", file.getPath())
                .redirectErrorStream(true).start();
        // Only the exit code is checked, and 0 means ffmpeg succeeded.
        assertEquals(0, p.waitFor());
        return file;
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Tries up to 400 rounds, each idling the main looper and then sleeping 25 ms, which is
        // about 10 s before the final assertion fails. Idling comes first, so results posted from
        // background threads reach the views.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds an event at raw screen coordinates, then shifts it by the view's position on screen
     * so its local x and y are relative to the view; for example, raw (540, 800) on a view at (0,
     * 200) becomes local (540, 600).
     */
    static MotionEvent at(int action, View view, float rawX, float rawY) {
        MotionEvent ev = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, rawX, rawY, 0);
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        ev.offsetLocation(-loc[0], -loc[1]);
        return ev;
    }

    // Long-presses the material and drops it on the track row, as a finger would.
    void drag(View material, View row) {
        // After the long click, a down, move and up sequence at the row's centre is sent through
        // clipLayout, so the drop lands over the row.
        material.performLongClick();
        int[] loc = new int[2];
        row.getLocationOnScreen(loc);
        float x = loc[0] + row.getWidth() / 2f, y = loc[1] + row.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Each event is offset against clipLayout, because that is the view that receives it.
            activity.clipLayout.dispatchTouchEvent(at(action, activity.clipLayout, x, y));
        }
    }

    List<VideoClip> trackV1() {
        // Clips are kept per track in a sparse array, and key 1 is read as track V1.
        return activity.clipLayout.getMediaPannelLayout().getSparseArrayPannelVideo().get(1);
    }

    // Puts the files on track V1 the way a drop does, and waits for ffprobe's sizes.
    void onTrack(File... files) throws Exception {
        MediaPannelLayout pannel = activity.clipLayout.getMediaPannelLayout();
        // addClip is given the index of the last entry in video_views for each file.
        for (File f : files) pannel.addClip(pannel.video_views.size() - 1, f.getPath());
        // Only the clip of the last file, at index files.length − 1, is waited on; its width
        // becomes positive once its size is known.
        waitFor(() -> trackV1().get(files.length - 1).width > 0);
    }

    @Test
    public void pickTwoVideosAndDropThemOnTheTrack() throws Exception {
        video("a.mp4", "320x240", 1);
        video("b.mp4", "160x120", 1);
        // The add button starts the album selector. Robolectric does not launch it, so the started
        // intent is used to build a SelectorActivity here.
        activity.findViewById(R.id.iv_add_media).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SelectorActivity picker = Robolectric.buildActivity(SelectorActivity.class, intent).setup().visible().get();
        RecyclerView grid = ((GridRefreshLayout) picker.findViewById(com.cy.androidalbumniubility.R.id.grl)).getRecyclerView();
        // The grid fills asynchronously from the fake store, and both generated videos must appear
        // in it.
        waitFor(() -> grid.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(i).findViewById(com.cy.androidalbumniubility.R.id.iv_check).performClick();
        }
        // The count in parentheses follows the checked items, so two checks show 2.
        assertEquals("确定(2)", ((TextView) picker.findViewById(com.cy.androidalbumniubility.R.id.tv_complete)).getText().toString());
        picker.findViewById(com.cy.androidalbumniubility.R.id.tv_complete).performClick();
        // Completing finishes the selector, and the editor's material grid is then expected to
        // show the two picked videos.
        assertTrue(picker.isFinishing());

        RecyclerView materials = activity.findViewById(R.id.VerticalGridRecyclerView);
        waitFor(() -> materials.getChildCount() == 2);
        // Index 2 of video_views is the V1 row, as the label check on the next line confirms.
        View v1 = activity.clipLayout.getMediaPannelLayout().video_views.get(2);
        assertEquals("V1", ((TextView) v1.findViewById(R.id.tv_v_a)).getText().toString());
        drag(materials.getChildAt(0), v1);
        drag(materials.getChildAt(1), v1);
        // The row shows both clips by name, after its V1 label.
        ViewGroup row = (ViewGroup) v1;
        // Three children: the V1 label plus one view for each dropped clip.
        assertEquals(3, row.getChildCount());
        // The pattern accepts either name, so the test does not depend on the order of the clips.
        assertTrue(((TextView) row.getChildAt(1)).getText().toString().matches("[ab]\\.mp4"));
        assertEquals(2, trackV1().size());
        // A positive width on the second clip means its size has been filled in.
        waitFor(() -> trackV1().get(1).width > 0);
    }

    @Test
    public void playSeekAndStepTheClip() throws Exception {
        File a = video("play.mp4", "160x120", 4);
        // Tells the shadow player this file lasts 4000 ms, since the shadow does not read the file
        // itself.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        onTrack(a);
        activity.findViewById(R.id.ImageViewSelector).performClick();
        waitFor(() -> activity.player.isPlaying());
        // The 4 s clip length, formatted the way the duration label shows it.
        assertEquals(FilterUtils.formatDuration(4L), ((TextView) activity.findViewById(R.id.tv_duration)).getText().toString());

        // A touch at the middle of the bar seeks to half the clip.
        SeekBarSimple bar = activity.findViewById(R.id.SeekBarSimple);
        int[] loc = new int[2];
        bar.getLocationOnScreen(loc);
        // The centre of the bar in screen coordinates. On a 4000 ms clip this should seek to about
        // 2000 ms, and the check allows 200 ms either way.
        float x = loc[0] + bar.getWidth() / 2f, y = loc[1] + bar.getHeight() / 2f;
        bar.dispatchTouchEvent(at(MotionEvent.ACTION_DOWN, bar, x, y));
        bar.dispatchTouchEvent(at(MotionEvent.ACTION_UP, bar, x, y));
        shadowOf(Looper.getMainLooper()).idle();
        long half = activity.player.player.getCurrentPosition();
        assertTrue(half + "", Math.abs(half - 2000) < 200);
        // The played label shows whole seconds, so it is compared with half / 1000.
        assertEquals(FilterUtils.formatDuration(half / 1000), ((TextView) activity.findViewById(R.id.tv_played)).getText().toString());

        // One frame forward at 25 fps pauses and moves 40 ms.
        activity.findViewById(R.id.iv_next_frame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.player.isPlaying());
        // At 25 fps one frame is 1000 / 25 = 40 ms, so the position must be exactly half + 40.
        assertEquals(half + 40, activity.player.player.getCurrentPosition());
    }

    void setResolution(String w, String h) {
        // The dialog takes width and height as text, and its confirm button applies them before
        // the export.
        activity.xulieDialog.show();
        ((EditText) activity.xulieDialog.findViewById(R.id.et_width)).setText(w);
        ((EditText) activity.xulieDialog.findViewById(R.id.et_height)).setText(h);
        activity.xulieDialog.findViewById(R.id.tv_confirm).performClick();
    }

    void export() {
        // Export opens a confirm dialog, and confirming shows the loading dialog; callers treat
        // the loading dialog closing as the end of the export.
        activity.findViewById(R.id.tv_export).performClick();
        assertTrue(activity.exportDialog.isShowing());
        activity.exportDialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.getLoadingDialog().isShowing());
    }

    @Test
    public void exportTwoClipsAtTheChosenResolution() throws Exception {
        // A 4:3 clip and a 16:9 clip, both exported at 320×180, check that clips of different
        // sizes come out at the chosen size.
        onTrack(video("x.mp4", "320x240", 1), video("y.mp4", "160x90", 1));
        setResolution("320", "180");
        export();
        waitFor(() -> !activity.getLoadingDialog().isShowing());
        File out = new File(activity.mediaPath);
        assertTrue(out.getName().endsWith(".mp4"));
        // ffprobe prints the first video stream's width and height as one csv line with no header,
        // for example "320,180".
        String size = FFCMDUtils.run_ffprobe_cmd(new String[]{"ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height", "-of", "csv=p=0", out.getPath()}).trim();
        assertEquals("320,180", size);
    }

    @Test
    public void cancelledExportLeavesNoFile() throws Exception {
        // A 30 s 720p clip keeps ffmpeg busy long enough to cancel it while it runs.
        onTrack(video("long.mp4", "1280x720", 30));
        setResolution("1280", "720");
        export();
        // ffmpeg has started once its output file is there.
        waitFor(() -> new File(activity.mediaPath).exists());
        // Cancelling the loading dialog is expected to stop the export and remove the partly
        // written output.
        activity.getLoadingDialog().cancel();
        waitFor(() -> !new File(activity.mediaPath).exists());
        assertFalse(activity.getLoadingDialog().isShowing());
    }

    @Test
    public void exportAClipWithACommaAndApostropheInItsName() throws Exception {
        // The apostrophe, comma and brackets in the name must survive the ffmpeg command that the
        // export builds.
        onTrack(video("Tom's clip, take [2].mp4", "320x240", 1));
        setResolution("320", "180");
        export();
        waitFor(() -> !activity.getLoadingDialog().isShowing());
        String size = FFCMDUtils.run_ffprobe_cmd(new String[]{"ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height", "-of", "csv=p=0", activity.mediaPath}).trim();
        assertEquals("320,180", size);
    }
}
