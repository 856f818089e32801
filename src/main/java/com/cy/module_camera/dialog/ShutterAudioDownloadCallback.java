/*
 * Download callback for a shutter sound picked from the list. If the sound is VIP-only and the
 * user has no VIP, the downloaded file is just played once as a preview. Otherwise the list index
 * is saved to preferences, the file is loaded into the camera, playback restarts, and the settings
 * dialog's audio name label shows the sound's name. Progress, start and error events are ignored.
 */
package com.cy.module_camera.dialog;

import android.media.MediaPlayer;
import android.net.Uri;

import com.cy.module_camera.Camera2Holder;
import com.cy.module_camera.bean.ShutterListBean;
import com.cy.router.utils.PrefsManager;
import com.eltetia.library_pay.VipUtils;
import download.FileDownloader;

import java.io.File;

public class ShutterAudioDownloadCallback extends FileDownloader.Callback {
    public final int index;
    public final ShutterListBean.DataBean dataBean;
    public final DialogShutterAudioList.AudioItemClickListener audioList;

    public ShutterAudioDownloadCallback(DialogShutterAudioList.AudioItemClickListener l, ShutterListBean.DataBean bean, int index){
        this.audioList = l;
        this.dataBean = bean;
        this.index = index;
    }

    @Override
    public void onComplete(File file) {
        if(dataBean.isVip()&& !VipUtils.checkVip(audioList.activity)){
            //非会员只试听
            final MediaPlayer mediaPlayer = MediaPlayer.create(audioList.activity, Uri.parse(file.getAbsolutePath()));
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The only reference to the player is the captured local, so it is stopped and
                    // released once playback finishes.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            });
            mediaPlayer.start();
            // Returning here leaves the saved index, the camera and the label unchanged.
            return;
        }
        Camera2Holder holder = audioList.camera;
        // Called before the static PrefsManager.editor is used on the next line; its return value
        // is discarded.
        PrefsManager.getInstance(holder.activity);
        // The value stored is the list position given to the constructor; commit() writes it
        // synchronously.
        PrefsManager.editor.putInt("KEY_CAPTURE_AUDIO_INDEX", index).commit();
        audioList.camera.loadMedia(file.getAbsolutePath());
        audioList.camera.restartPlayback();

        //通知外部更新Text
        ((DialogSetting.ShutterAudioSelectListener) audioList.owner).audioNameView.setText(dataBean.getName());
    }

    @Override
    public void onProgress(int type, float progress, long total, long current, boolean isIntercept) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int heartState, String msg) {

    }

}
