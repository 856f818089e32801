/*
 * Player callbacks for one wallpaper engine. Once the video is prepared, the listener restores the
 * saved volume flag and starts playback. When the video size changes, it passes the size to the
 * engine's renderer and reapplies the shared zoom and pan. On error it clears the wallpaper.
 */
package com.eltetia.library_picture_editor.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.opengl.GLES30;

import java.io.IOException;

import gl.render.QuadRenderer;
import app.player.AbstractPlayer;

public class WallpaperRendererListener extends AbstractPlayer.PlayerListener {

    public final VideoWallpaperService.WallpaperEngine engine;
    private final VideoWallpaperService service;

    public WallpaperRendererListener(VideoWallpaperService.WallpaperEngine engine, VideoWallpaperService service) {
        this.engine = engine;
        this.service = service;
    }

    @Override
    public void onPrepared() {
        // The flag defaults to off, so a video with no saved setting starts muted.
        engine.setVolumeEnabled(engine.prefs.getBoolean("KEY_VOLUME", false));
        engine.controller.delegate.start();
    }

    @Override
    public void onVideoSizeChanged(AbstractPlayer mp, int width, int height) {
        QuadRenderer renderer = engine.renderer;
        renderer.videoWidth = width;
        renderer.videoHeight = height;
        GLES30.glViewport(0, 0, width, height);

        // updateScale runs before zoom and updateVertices, so the vertices use the new video size
        // together with the shared VideoWallpaperService.scale.
        renderer.updateScale();
        renderer.zoom = VideoWallpaperService.scale;

        renderer.updateVertices();

        engine.renderer.setPanOffset(VideoWallpaperService.offsetX, VideoWallpaperService.offsetY);
    }

    @Override
    public boolean onError(String what) {
        Context applicationContext = service.getApplicationContext();
        try {
            // Clearing switches back to the system default wallpaper; an IOException is only
            // printed.
            WallpaperManager.getInstance(applicationContext).clear();
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
        return false;
    }
}
