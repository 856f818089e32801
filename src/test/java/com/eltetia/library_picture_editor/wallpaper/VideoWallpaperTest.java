/*
 * Drives the video wallpaper path under Robolectric, with the recording wallpaper shadow standing
 * in for the system WallpaperManager. Given a video path in its intent, the setting screen opens
 * the system live-wallpaper picker for VideoWallpaperService and stores the path in the default
 * shared preferences. The service's engine then plays that saved video once its renderer hands
 * over a surface. Destroying the engine must end the player.
 */
package com.eltetia.library_picture_editor.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Surface;

import com.eltetia.library_picture_editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import app.player.AndroidPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWallpaperManager.class)
public class VideoWallpaperTest {

    @Test
    public void chosenVideoGoesToTheLiveWallpaper() throws Exception {
        // The four bytes are not a playable video; the shadow player works from the media info
        // registered below, which gives a 5000 ms duration and no preparation delay.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));

        // The path goes in under the extra key the activity reads, and setup() takes the activity
        // through create, start and resume, so its views exist for the click.
        VideoWallpaperSettingctivity activity = Robolectric.buildActivity(VideoWallpaperSettingctivity.class,
                new Intent().putExtra("INTENT_KEY_PATH_VIDEO", video.getPath())).setup().get();
        // The check mark confirms the choice, and idling the main looper runs any work it posted
        // before the started intent is inspected.
        activity.findViewById(R.id.iv_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Not the live wallpaper yet: the system picker opens for this service, with the video saved for it.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(new ComponentName(activity, VideoWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertEquals(video.getPath(), PreferenceManager.getDefaultSharedPreferences(activity).getString("action_video_path", null));

        // The engine's renderer hands its surface over and the saved video plays into it.
        VideoWallpaperService service = Robolectric.buildService(VideoWallpaperService.class).create().get();
        // onCreateEngine is called directly and the engine's onCreate is given its own holder,
        // because no wallpaper host drives this lifecycle in the test.
        VideoWallpaperService.WallpaperEngine engine = (VideoWallpaperService.WallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        // A real Surface over SurfaceTexture 1 is passed to the frame listener, as the renderer
        // would do when ready; the idle that follows runs work that this callback posted to the
        // main looper.
        engine.renderer.frameListener.frameAvailable(null, new Surface(new SurfaceTexture(1)));
        shadowOf(Looper.getMainLooper()).idle();
        // The controller's delegate is an AndroidPlayer, and its MediaPlayer is read to check
        // which source was set on it.
        MediaPlayer player = ((AndroidPlayer) engine.controller.delegate).player;
        assertEquals(DataSource.toDataSource(video.getPath()), shadowOf(player).getDataSource());
        // The shadow reports END only after release(), so this checks that destroying the engine
        // released the player.
        engine.onDestroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
