/*
 * Download callback that, once the file arrives, passes its absolute path to the camera reached
 * through the preview click listener's outer dialog, which loads it as media. Progress, start and
 * error events are ignored.
 */
package com.cy.module_camera.dialog;

import download.FileDownloader;

import java.io.File;

public class AudioDownloadCallback extends FileDownloader.Callback {

    public final DialogShutterAudioList.AudioListAdapter.PreviewClickListener parentItem;

    public AudioDownloadCallback(DialogShutterAudioList.AudioListAdapter.PreviewClickListener parentItem) {
        this.parentItem = parentItem;
    }

    @Override
    public void onComplete(File file) {
        parentItem.outer.camera.loadMedia(file.getAbsolutePath());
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
