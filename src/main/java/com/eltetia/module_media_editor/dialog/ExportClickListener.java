/*
 * Builds an ffmpeg command from the editor's video tracks when the export button is clicked, then
 * starts it and shows a loading dialog. The click clears the activity's shared commandList and
 * fills it in order: a lavfi input whose filter graph is assembled from the track/clip map, the
 * encoder and audio options read from activity.exportDialog, and a timestamped output path. The
 * command then runs asynchronously with a MediaInfoProbeTask wrapping the dialog's ExportCallback.
 * Cancelling the loading dialog cancels ffmpeg. Clip paths go through escapeFilterPath before they
 * are placed in the graph.
 */
package com.eltetia.module_media_editor.dialog;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;

import com.cy.ffmpeg_cmd.FFCMDUtils;
import com.cy.router.dialog.DialogLoading;
import com.eltetia.module_media_editor.ExportCallback;
import com.eltetia.module_media_editor.MediaClipActivity;
import com.eltetia.module_media_editor.MediaInfoProbeTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import storage.PathHelper;
import w3.VideoClip;

/**
 * <pre>
 *     desc   : 导出按钮事件
 * </pre>
 */
public class ExportClickListener implements View.OnClickListener {

    /**
     * Dialog whose callback, when set, is cast to ExportCallback to reach the
     * activity; with no callback a click only dismisses it.
     */
    public final DialogExport dialog;

    public ExportClickListener(DialogExport dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            ((ExportCallback) dialog.callback).activity.commandList.clear();
            ArrayList<String> commandArray = ((ExportCallback) dialog.callback).activity.commandList;
            // With "-f lavfi -i", the next argument, the filter graph string, is itself the input;
            // the lavfi device takes its streams from outputs labelled out0 and out1.
            commandArray.add("ffmpeg");
            commandArray.add("-f");
            commandArray.add("lavfi");
            commandArray.add("-i");

            // 生成命令
            MediaClipActivity activity = ((ExportCallback) dialog.callback).activity;
            StringBuilder sb = new StringBuilder();
            SparseArray<List<VideoClip>> tracks = activity.clipLayout.getMediaPannelLayout().getSparseArrayPannelVideo();
            // One track holding one clip needs no concat or mix: the graph is just
            // "movie=<path><scale>[out0];amovie=<path>[out1]".
            if (tracks.size() == 1 && tracks.get(tracks.keyAt(0)).size() == 1) { // 处理单个视频片段的情况

                VideoClip vc = tracks.get(tracks.keyAt(0)).get(0);
                Objects.requireNonNull(vc);
                String moviePath = escapeFilterPath(vc.path);
                StringBuilder scaleSb = activity.buildScalePadFilter(vc.width, vc.height);
                sb.append("movie=").append(moviePath).append(scaleSb)
                        .append("[out0];amovie=").append(moviePath).append("[out1]");
            } else {
                // Every other layout, meaning several tracks, several clips, or both, builds
                // per-track chains and then overlays the tracks in key order.
                for (int i = 0; i < tracks.size(); i++) {
                    List<VideoClip> list = tracks.get(tracks.keyAt(i));

                    StringBuilder trackSb = new StringBuilder();
                    StringBuilder concatInputs = null;
                    // concatInputs exists only when the track has several clips. It collects their
                    // labels as concat inputs. A single clip is labelled
                    // [out_v_<key>]/[out_a_<key>] directly.
                    if (list.size() > 1) {
                        concatInputs = new StringBuilder();
                    }
                    for (int clipIndex = 0; clipIndex < list.size(); clipIndex++) {
                        VideoClip vc = Objects.requireNonNull(list.get(clipIndex));
                        StringBuilder videoLabel = new StringBuilder();
                        // For track key 2 this gives "[v_2_0]", "[v_2_1]", ... and "[a_2_0]", ... below.
                        videoLabel.append("[v_").append(tracks.keyAt(i)).append("_").append(clipIndex).append("]");
                        StringBuilder audioLabel = new StringBuilder();
                        audioLabel.append("[a_").append(tracks.keyAt(i)).append("_").append(clipIndex).append("]");

                        String moviePath = escapeFilterPath(vc.path);
                        StringBuilder scaleSb = activity.buildScalePadFilter(vc.width, vc.height);
                        // setsar=1/1 gives every scaled clip the same square-pixel aspect, so the
                        // segments that are concatenated or overlaid match.
                        trackSb.append("movie=").append(moviePath).append(scaleSb).append(",setsar=1/1").append((concatInputs == null) ? ("[out_v_" + tracks.keyAt(i) + "]") : videoLabel.toString())
                                .append(";")
                                .append("amovie=").append(moviePath).append((concatInputs == null) ? ("[out_a_" + tracks.keyAt(i) + "]") : audioLabel.toString())
                                .append(";");
                        if (concatInputs != null) {
                            concatInputs.append(videoLabel).append(audioLabel);
                        }

                    }
                    // For example, track key 2 with two clips among several tracks appends
                    // "[v_2_0][a_2_0][v_2_1][a_2_1]concat=n=2:v=1:a=1[out_v_2][out_a_2];". With
                    // only one track the outputs are [out0][out1] directly, with no trailing ";",
                    // because that ends the graph.
                    if (concatInputs != null) {
                        trackSb
                                .append(concatInputs)
                                .append("concat=n=").append(list.size()).append(":v=1:a=1")
                                .append((tracks.size() == 1) ? "[out0" : ("[out_v_" + tracks.keyAt(i)))
                                .append("]")
                                .append((tracks.size() == 1) ? "[out1" : ("[out_a_" + tracks.keyAt(i)))
                                .append("]")
                                .append((tracks.size() > 1) ? ";" : "");

                    }
                    sb.append(trackSb.toString());

                    // From the second track on, each track is stacked onto the result so far. For
                    // keys 0,1,2 this gives
                    // "[out_v_0][out_v_1]overlay=100:100[out0];[out_a_0][out_a_1]amix[out1];[out0][out_v_2]overlay=100:100[out0];[out1][out_a_2]amix[out1]".
                    // The last step has no ";".
                    if (i >= 1) { // 拼接轨道视图
                        sb.append((i == 1) ? ("[out_v_" + tracks.keyAt(0) + "]") : "[out0]")
                                .append("[out_v_" + tracks.keyAt(i) + "]")
                                .append("overlay=100:100")
                                .append("[out0]")
                                .append(";")
                                .append((i == 1) ? ("[out_a_" + tracks.keyAt(0) + "]") : "[out1]")
                                .append("[out_a_" + tracks.keyAt(i) + "]")
                                .append("amix")
                                .append("[out1]")
                                .append((i == tracks.size() - 1) ? "" : ";");
                    }
                }
            }

            // The whole graph is passed as one argument, so its ";" and "," separators reach
            // ffmpeg unchanged.
            commandArray.add(sb.toString());

            // Video bitrate, frame rate, x264 preset and CRF all come from activity.exportDialog,
            // not from this listener's dialog. Only the output format below is read from this
            // dialog's format grid.
            commandArray.add("-b:v");
            commandArray.add(String.valueOf(((ExportCallback) dialog.callback).activity.exportDialog.bitrate));
            commandArray.add("-r");
            commandArray.add(String.valueOf(((ExportCallback) dialog.callback).activity.exportDialog.fps));
            commandArray.add("-vcodec");
            commandArray.add("libx264");
            commandArray.add("-preset");
            commandArray.add(((ExportCallback) dialog.callback).activity.exportDialog.encodeSpeed);
            commandArray.add("-crf");
            commandArray.add(String.valueOf(((ExportCallback) dialog.callback).activity.exportDialog.crf));
            // Only one audio option is passed: -ab audio bitrate when bitrateSelected is set, otherwise
            // -ar sample rate.
            if (((ExportCallback) dialog.callback).activity.exportDialog.bitrateSelected) { // 音频质量
                commandArray.add("-ab");
                commandArray.add(String.valueOf(((ExportCallback) dialog.callback).activity.exportDialog.audioBitrate));
            } else {
                commandArray.add("-ar");
                commandArray.add(String.valueOf(((ExportCallback) dialog.callback).activity.exportDialog.sampleRate));
            }
            // The output file must be the last argument: the camera's folder, in the format picked in the grid.
            activity.mediaPath = PathHelper.getDirectory(activity) + "/" + System.currentTimeMillis() + "."
                    + dialog.formatAdapter.adapter.list.get(dialog.formatAdapter.previousPosition);
            commandArray.add(((ExportCallback) dialog.callback).activity.mediaPath);

            // 开始处理
            FFCMDUtils.InstanceHolder.instance.runFFmpegAsync(((ExportCallback) dialog.callback).activity.commandList.toCommandArray(),
                    new MediaInfoProbeTask((ExportCallback) dialog.callback));
            Objects.requireNonNull(((ExportCallback) dialog.callback).activity);
            // The export dialog closes as soon as the job is launched; progress is shown only by
            // the loading dialog.
            dialog.dismiss();
            // The loading dialog stays up while ffmpeg runs; backing out of it cancels the export.
            DialogLoading loading = activity.getLoadingDialog();
            loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    FFCMDUtils.cancel_ffmpeg_cmd();
                }
            });
            loading.show();

        } else {
            // Without a callback there is no activity to read tracks or settings from, so the
            // click only closes the dialog.
            dialog.dismiss();
        }
    }

    /**
     * Escapes a file path for use as a movie/amovie option value inside a filter graph:
     * first for the option list, then for the graph description.
     */
    private static String escapeFilterPath(String path) {
        // Backslashes are doubled first so the ones added for quotes and colons are not doubled
        // again. Example "/a:b.mp4": level one gives "/a\:b.mp4", and the graph pass escapes that
        // backslash, giving "/a\\:b.mp4".
        String level1 = path.replace("\\", "\\\\").replace("'", "\\'").replace(":", "\\:");
        StringBuilder out = new StringBuilder();
        for (char c : level1.toCharArray()) {
            // Second level: any backslash, quote, bracket, comma or semicolon would otherwise end
            // the option or the filter inside the graph description.
            if ("\\'[],;".indexOf(c) >= 0) {
                out.append('\\');
            }
            out.append(c);
        }
        return out.toString();
    }
}
