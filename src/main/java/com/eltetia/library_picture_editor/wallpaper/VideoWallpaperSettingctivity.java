/*
 * Screen that previews the chosen video muted and, on confirm, applies it as the live wallpaper.
 * The video path arrives in the INTENT_KEY_PATH_VIDEO extra. The preview's zoom and translation
 * are copied into VideoWallpaperService's static fields, which the engines read when sizing and
 * panning. The path is saved under action_video_path, and broadcasts with the action "action"
 * carry parameters to running engines. When this service is already the live wallpaper, broadcasts
 * are sent; otherwise the system live-wallpaper chooser is opened for it.
 */
package com.eltetia.library_picture_editor.wallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.library_media.view.SimpleNoMenuVideoView;
import com.cy.router.base.BaseActivity;
import com.eltetia.library_picture_editor.R;

import ads.router.AdManager;

/**
 * 设置
 */
public class VideoWallpaperSettingctivity extends BaseActivity {


    /**
     * Checked means muted: the listener sets the preview volume to 0 when checked, and confirm
     * treats unchecked as sound on.
     */
    public ImageViewSelector speakerSelector;
    public SimpleNoMenuVideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindowInsets();
        setTranslucentNavigation();
        setContentView(R.layout.activity_video_wallpaper_settingctivity);

        videoView = (SimpleNoMenuVideoView) findViewById(R.id.SimpleNoMenuVideoView);
        videoView.getVideoPlayer().setDataSource(getIntent().getStringExtra("INTENT_KEY_PATH_VIDEO"));
        // The preview starts silent; only a change of the selector sets it to full volume.
        videoView.getVideoPlayer().setVolume(0f, 0f);
        videoView.getVideoPlayer().start();

        findViewById(R.id.iv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.Holder.INSTANCE.showInterstitialIfDue(VideoWallpaperSettingctivity.this);
                // These values are copied on every confirm, before the wallpaper is applied or
                // updated.
                VideoWallpaperService.scale = videoView.getZoom_last();
                VideoWallpaperService.offsetX = videoView.getTranslate_x();
                VideoWallpaperService.offsetY = videoView.getTranslate_y();
                final WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(getApplicationContext()).getWallpaperInfo();
                // A toast is shown only when this service is already the active live wallpaper,
                // compared by service class name.
                if (wallpaperInfo != null && wallpaperInfo.getServiceName().equals(VideoWallpaperService.class.getName())) {
                    showToastRes(R.string.set_wallpaper_successfully);
                }

                {
                    String path = getIntent().getStringExtra("INTENT_KEY_PATH_VIDEO");
                    boolean volumeOn = !speakerSelector.checked;

                    Intent volumeIntent = new Intent();
                    volumeIntent.setAction("action");
                    // Sends 259 when the selector is unchecked and 258 when it is checked, as the
                    // broadcast_set_video_param extra.
                    if (volumeOn) {
                        volumeIntent.putExtra("broadcast_set_video_param", 259);
                    } else {
                        volumeIntent.putExtra("broadcast_set_video_param", 258);
                    }
                    sendBroadcast(volumeIntent);
                    WallpaperInfo info = WallpaperManager.getInstance(VideoWallpaperSettingctivity.this)
                            .getWallpaperInfo();
                    // TAG holds the class name, so this is the same test as the toast check above.
                    if (info != null && info.getServiceName().equals(VideoWallpaperService.TAG)) {
                        final SharedPreferences.Editor prefsEditor =
                                PreferenceManager.
                                        getDefaultSharedPreferences(VideoWallpaperSettingctivity.this).
                                        edit();
                        // Saved before the 257 broadcast is sent; apply updates the in-memory
                        // preferences at once and writes them to disk later.
                        prefsEditor.putString("action_video_path", path);
                        prefsEditor.apply();
                        Intent intent = new Intent();
                        intent.setAction("action");
                        intent.putExtra("broadcast_set_video_param", 257);
                        sendBroadcast(intent);
                    } else {
                        final SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(VideoWallpaperSettingctivity.this).edit();
                        prefsEditor.putString("action_video_path", path);
                        prefsEditor.apply();
                        // Opens the system screen that previews this component as a live
                        // wallpaper; its engine reads the saved path once the renderer reports a
                        // frame surface.
                        final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(VideoWallpaperSettingctivity.this, VideoWallpaperService.class));
                        startActivity(intent);
                    }
                }
            }
        });

        speakerSelector = (ImageViewSelector) findViewById(R.id.ivs_speaker);
        speakerSelector.setOnCheckedChangeListener(new ImageViewSelector.ImageViewSelectorListener() {
            @Override
            public void onCheckedChanged(ImageViewSelector imageView, boolean checked) {
                videoView.getVideoPlayer().setVolume(checked ? 0 : 1, checked ? 0 : 1);
            }
        });
    }

    /**
     * The preview player follows the activity lifecycle: it is paused in onPause, resumed in
     * onResume, and reset on destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.getVideoPlayer().reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.getVideoPlayer().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.getVideoPlayer().resume();
    }
}
