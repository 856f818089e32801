/*
 * It receives the outcome of a GIF export and updates the holder's recording flag and the dialog
 * stored on the holder. On failure it reports an error, dismisses the dialog and deletes both the
 * source video and the output in the background. Progress maps elapsed seconds to a percentage of
 * durationMs. On success it registers the output file, shows the share button and the animated
 * preview, then deletes only the source video.
 */
package com.cy.module_camera;

import android.view.View;

import com.cy.ffmpeg_cmd.CommandCallback;
import com.cy.module_camera.dialog.DialogTaked;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.MediaUtils;
import com.cy.router.utils.ThreadUtils;

import java.io.IOException;
import java.util.Objects;

import pl.droidsonroids.gif.GifDrawable;

public class RecordCallback extends CommandCallback {

    public final Camera2Holder holder;
    public final long durationMs;
    public final String outputPath;

    public RecordCallback(Camera2Holder holder, long durationMs, String outputPath) {
        super(1);
        this.holder = holder;
        this.durationMs = durationMs;
        this.outputPath = outputPath;
    }


    @Override
    public void onFailed() {
        ((Camera2Activity.Camera2ActivityCallback) holder.listener).onRecordFinished(false, durationMs, holder.activity.getResources().getString(R.string.record_failed_unknown));
        // Clearing recording lets a new recording start. takenDialog must already be set, or
        // dismiss throws a NullPointerException.
        holder.recording = false;
        holder.takenDialog.dismiss();
        ThreadUtils.ThreadUtilsHolder.INSTANCE.pool.execute(new ThreadUtils.SimpleBackgroundTask<Object>() {
            @Override
            public Object doInBackground() {
                // Both deletions run on the pool, off the thread that delivered the failure.
                FileUtils.deleteRecursively(holder.videoPath);
                FileUtils.deleteRecursively(outputPath);
                return null;
            }
        });
    }

    @Override
    public void onProgress(String type, String seconds, String path) {
        // For example, seconds "2.5" with durationMs 10000 gives 25 percent. Non-numeric seconds
        // throw NumberFormatException.
        double s = Double.parseDouble(seconds) * 1000;
        int p = (int) (s / durationMs * 100);
        // Throws NullPointerException if the dialog was never created.
        Objects.requireNonNull(holder.takenDialog);
        holder.takenDialog.progressView.setProgress(p);
    }

    @Override
    public void onSuccess() {
        holder.takenDialog.shareView.setVisibility(View.VISIBLE);
        // The output GIF is added to the media store before the activity is told that recording
        // finished.
        MediaUtils.insertImageFile(holder.activity, outputPath);
        ((Camera2Activity.Camera2ActivityCallback) holder.listener).onRecordFinished(true, durationMs, outputPath);
        holder.recording = false;
        Objects.requireNonNull(holder.takenDialog);
        holder.takenDialog.progressView.setProgress(100);
        DialogTaked dialog = holder.takenDialog;
        dialog.gifView.setVisibility(View.VISIBLE);
        // If construction throws, gifDrawable keeps whatever value it held before.
        try {
            dialog.gifDrawable = new GifDrawable(outputPath);
        } catch (IOException e) {
            // 解码失败时不显示动图
        }
        if (dialog.gifDrawable != null) {
            dialog.gifView.setImageDrawable(dialog.gifDrawable);
        }
        ThreadUtils.ThreadUtilsHolder.INSTANCE.pool.execute(new ThreadUtils.SimpleBackgroundTask<Object>() {
            @Override
            public Object doInBackground() {
                // Only the intermediate video is removed; the output GIF is kept.
                FileUtils.deleteRecursively(holder.videoPath);
                return null;
            }
        });
    }
}
