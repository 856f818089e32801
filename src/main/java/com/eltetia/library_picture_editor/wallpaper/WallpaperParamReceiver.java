/*
 * Receives broadcasts and changes a live video wallpaper engine according to the int extra
 * "broadcast_set_video_param": one code reloads the video from the engine's saved
 * "action_video_path" preference, and two others turn sound off or on.
 */
package com.eltetia.library_picture_editor.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WallpaperParamReceiver extends BroadcastReceiver{

    public final VideoWallpaperService.WallpaperEngine engine;

    public WallpaperParamReceiver(VideoWallpaperService.WallpaperEngine engine,VideoWallpaperService service) {
        this.engine = engine;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1, which matches no case, so that broadcast and any unknown
        // code are ignored.
        switch (intent.getIntExtra("broadcast_set_video_param", -1)) {
            case 0x0101:
                engine.controller.setDataSource(engine.prefs.getString("action_video_path", ""));
                break;
            case 0x0102:
                engine.setVolumeEnabled(false);
                break;
            case 0x0103:
                engine.setVolumeEnabled(true);
                break;
        }
    }
}
