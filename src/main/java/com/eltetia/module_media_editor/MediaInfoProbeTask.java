/*
 * Registers a finished export in MediaStore. After a successful run, onSuccess builds an ffprobe
 * command for the activity's mediaPath and runs it asynchronously. The JSON callback reads the
 * container duration and size, plus the first video stream's size in video mode, then inserts a
 * Video or Audio row. exportCallback.activity's mediaPath and exportDialog.videoMode are read when
 * each callback runs, so they must still describe this export by then.
 */
package com.eltetia.module_media_editor;

import android.content.ContentValues;
import android.provider.MediaStore;

import com.cy.ffmpeg_cmd.CommandCallback;
import com.cy.ffmpeg_cmd.FFCMDUtils;
import com.cy.router.utils.FileUtils;

import java.io.File;
import java.net.URLConnection;

import command.CommandList;
import command.JsonResultHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens to the export's ffmpeg run. When it succeeds, probes the exported file with ffprobe and
 * registers it in MediaStore as video or audio, following the export dialog's mode. A failed or
 * cancelled run leaves no file. Either way the loading dialog goes.
 */
public class MediaInfoProbeTask extends CommandCallback {
    public final ExportCallback exportCallback;

    public MediaInfoProbeTask(ExportCallback exportCallback) {
        super(1);
        this.exportCallback = exportCallback;
    }

    @Override
    public void onProgress(String type, String seconds, String path) {

    }

    @Override
    public void onFailed() {
        new File(exportCallback.activity.mediaPath).delete();
        exportCallback.activity.getLoadingDialog().dismiss();
    }

    @Override
    public void onSuccess() {
        CommandList probeCommand = new CommandList();
        probeCommand.add("ffprobe");             // ffprobe 可执行程序名
        probeCommand.add("-v");                  // 设置日志级别为安静模式（不输出多余信息）
        probeCommand.add("quiet");               // 输出简洁日志，仅返回必要数据
        probeCommand.add("-print_format");       // 指定输出格式为 JSON，便于程序解析
        probeCommand.add("json");
        probeCommand.add("-show_format");        // 显示媒体容器的基本信息：如 duration、bit_rate、size 等
        probeCommand.add("-show_streams");       // 显示媒体中所有流的详细信息（包括视频流、音频流、字幕流等）
        probeCommand.add(exportCallback.activity.mediaPath);

        // The probe runs asynchronously, so the MediaStore insert and the dialog dismissal happen
        // later, inside onResult.
        FFCMDUtils.InstanceHolder.instance.probeAsync(probeCommand.toCommandArray(), new JsonResultHandler() {
            @Override
            public void onResult(String json) {
                // These stay 0 if the JSON cannot be parsed up to their fields.
                long media_size = 0;
                long media_duration = 0;
                ContentValues values = new ContentValues();
                // A parse error is caught after whatever was already read. The insert still runs,
                // for example with the real duration but size 0 and no width or height if "size"
                // is missing.
                try {
                    JSONObject root = new JSONObject(json);
                    // 获取 format 信息
                    JSONObject format = root.getJSONObject("format");
                    // ffprobe gives duration as a string of seconds; "12.345" becomes 12345 ms
                    // after the cast truncates.
                    media_duration = (long) (Double.parseDouble(format.getString("duration")) * 1000);
                    media_size = Long.parseLong(format.getString("size"));
                    // 获取 streams 信息（视频/音频/字幕）
                    JSONArray streams = root.getJSONArray("streams");
                    // 获取第一个视频流的分辨率
                    if (exportCallback.activity.exportDialog.videoMode) {
                        for (int i = 0; i < streams.length(); i++) {
                            JSONObject stream = streams.getJSONObject(i);
                            if (stream.getString("codec_type").equals("video")) {
                                values.put(MediaStore.Video.Media.WIDTH, stream.getInt("width"));
                                values.put(MediaStore.Video.Media.HEIGHT, stream.getInt("height"));
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The mode is checked again to choose the MediaStore table, so audio exports never
                // get width or height.
                if(exportCallback.activity.exportDialog.videoMode){
                    values.put(MediaStore.Video.Media.DATA, exportCallback.activity.mediaPath);
                    values.put(MediaStore.Video.Media.DURATION, media_duration);
                    values.put(MediaStore.Video.Media.SIZE, media_size);
                    // MediaStore date columns are in seconds, so the millisecond clock is divided
                    // by 1000.
                    values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, FileUtils.getFileName(exportCallback.activity.mediaPath));
                    // The MIME type is guessed from the file extension and is null when the
                    // extension is unknown.
                    values.put(MediaStore.Video.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(exportCallback.activity.mediaPath));
                    exportCallback.activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                }else{
                    values.put(MediaStore.Audio.Media.DATA, exportCallback.activity.mediaPath);
                    values.put(MediaStore.Audio.Media.DURATION, media_duration);
                    values.put(MediaStore.Audio.Media.SIZE, media_size);
                    values.put(MediaStore.Audio.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                    values.put(MediaStore.Audio.Media.DISPLAY_NAME, FileUtils.getFileName(exportCallback.activity.mediaPath));
                    values.put(MediaStore.Audio.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(exportCallback.activity.mediaPath));
                    exportCallback.activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                }
                // The loading dialog closes after the insert in either mode.
                exportCallback.activity.getLoadingDialog().dismiss();
            }
        });
    }
}
