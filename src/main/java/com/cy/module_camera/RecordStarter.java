/*
 * Once permission is granted, it starts a recording that either stays as the final MP4 or, in
 * gifMode, is a temporary MP4 later exported as a GIF. It chooses the output path, orients the
 * preview size, and sets the crop and time limit for video mode. It then builds a
 * RecordingListener that connects encoder events to the GL view, the sticker thread and the
 * activity callback. On SDK 23 and above, a RecordingSession runs on its own thread. Below that,
 * an AudioVideoRecorder is configured inline with an AVC surface encoder, an AAC encoder and a
 * MediaMuxer, then runs on three threads plus a timer.
 */
package com.cy.module_camera;

import android.content.ContentValues;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Surface;
import android.widget.Toast;

import com.cy.androidview.roundview.FrameLayoutRound;
import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.module_camera.dialog.DialogTaked;
import com.cy.router.utils.FileNameUtils;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.OrientationUtils;
import com.cy.router.utils.ShareUtils;
import storage.PathHelper;

import java.io.File;

public class RecordStarter extends permission.ToastDeniedHandler {


    public final Camera2Holder holder;

    /**
     * When true, the MP4 is converted to a GIF on success instead of being added to the media
     * store.
     */
    public final boolean gifMode;
    public final WatermarkStickerView watermarkView;
    public final boolean mirror;

    public RecordStarter(Camera2Holder holder, Context context, boolean gifMode, WatermarkStickerView watermarkView, boolean mirror) {
        super(context);
        this.holder = holder;
        this.gifMode = gifMode;
        this.watermarkView = watermarkView;
        this.mirror = mirror;
    }

    @Override
    public void onGranted() {
        Camera2Holder holder = this.holder;
        // recording is set before setup and cleared again on setup failure and in the result
        // handling below.
        if (holder.recording || !holder.previewing) {
            return;
        }
        holder.recording = true;
        if (gifMode) {
            // GIF mode uses the cache directory because only the exported GIF is kept; otherwise
            // the file goes to the public directory.
            holder.videoPath = holder.activity.getCacheDir() + "/" + FileNameUtils.getPrefix(holder.activity) + "_" + System.currentTimeMillis() + ".mp4";
        } else {
            holder.videoPath = PathHelper.getDirectory(holder.activity) + "/" + FileNameUtils.getPrefix(holder.activity) + "_" + System.currentTimeMillis() + ".mp4";
        }
        final Camera2Holder.ResolutionOption option = holder.getSavedOption(holder.getSavedFacing());
        Camera2Holder.Resolution previewSize = option.previewSize;
        int orientation = OrientationUtils.lastOrientation;
        // At 90 or 270 degrees the stored size is used unchanged; other orientations swap it. For
        // example, width 1920 and height 1080 becomes previewWidth 1080, previewHeight 1920.
        if (orientation == 90 || orientation == 270) {
            holder.previewWidth = previewSize.width;
            holder.previewHeight = previewSize.height;
        } else {
            holder.previewWidth = previewSize.height;
            holder.previewHeight = previewSize.width;
        }
        // thumbnails stays null unless both the profile and its thumbnail list exist; otherwise it
        // takes the entry at defaultIndex.
        Camera2Holder.CameraProfile profile = holder.loadProfile(holder.getSavedFacing());
        Camera2Holder.ResolutionOption thumbnails = null;
        if (profile != null) {
            if (profile.thumbnails != null) {
                thumbnails = profile.thumbnails.items.get(profile.thumbnails.defaultIndex);
            }
        }
        // isVideoMode时裁剪为固定尺寸并限制录制时长
        float cropSize = holder.isVideoMode(holder.getSavedFacing()) ? 200 : (thumbnails != null ? thumbnails.previewSize.height : -1);
        // Concatenating the float gives "crop=200.0:200.0," with a trailing comma. Outside video
        // mode the filter is empty, and cropSize is the thumbnail height or -1.
        String cropFilter = holder.isVideoMode(holder.getSavedFacing()) ? "crop=" + cropSize + ":" + cropSize + "," : "";
        // The limit is 10000 ms in video mode and -1 otherwise; it goes to VideoRecordTask or
        // RecordTimerTask.
        long totalTime = holder.isVideoMode(holder.getSavedFacing()) ? 10 * 1000 : -1;

        final EncoderPair pair = new EncoderPair();

        // The pair is published on the holder while empty; one of its fields is filled below,
        // depending on SDK level.
        holder.threadHolder = pair;
        RecordingSession.RecordingListener listener = new RecordingSession.RecordingListener() {
            @Override
            public void onSurfaceReady(Surface surface) {
                // StartRecordTask is queued on the GL thread, not run here, and gets the encoder
                // surface and the orientation current at that moment.
                holder.surfaceView.startStickerLoop(watermarkView, mirror);
                holder.surfaceView.runOnGlThread(new StartRecordTask(holder.surfaceView, surface, OrientationUtils.lastOrientation));
                ((Camera2Activity.Camera2ActivityCallback) holder.listener).onRecordStarted();
            }

            @Override
            public void onPathReady(long timestamp, String videoPath) {
                ((Camera2Activity.Camera2ActivityCallback) holder.listener).onRecordProgress(timestamp, videoPath);
            }

            @Override
            public void onRecordingResult(boolean success, long timestamp, String videoPath) {
                // Teardown runs whether or not recording succeeded. The watermark thread is
                // interrupted and StopRecordTask is queued before the result is handled.
                GLSurfaceViewCamera surfaceView = holder.surfaceView;
                Thread stickerThread = surfaceView.watermarkThread;
                if (stickerThread != null) {
                    stickerThread.interrupt();
                }
                surfaceView.runOnGlThread(new StopRecordTask(surfaceView));
                if (success) {
                    if (gifMode) {
                        // The GIF goes to the public directory. The dialog's share action refers
                        // to this path, which exportGif later writes.
                        final String savePath = PathHelper.getDirectory(holder.activity) + "/" + FileNameUtils.getPrefix(holder.activity) + "_" + System.currentTimeMillis() + ".gif";
                        holder.takenDialog = new DialogTaked(holder.activity, new DialogTaked.ShareListener() {
                            @Override
                            public void onShare() {
                                ShareUtils.shareImage(holder.activity, savePath);
                            }
                        });
                        FrameLayoutRound frameLayout = holder.takenDialog.frameLayout;
                        // Video mode uses a square frame to match the equal-sided crop; otherwise
                        // the frame uses height over width.
                        float r = holder.isVideoMode(holder.getSavedFacing()) ? 1f : holder.previewHeight * 1f / holder.previewWidth;
                        frameLayout.getRectangleRatio().ratio =r;
                        frameLayout.requestLayout();
                        ImageLoader.loadInto(holder.activity,holder.videoPath, 0, holder.takenDialog.previewImage);
                        holder.takenDialog.show();
                        // The export runs at 10 fps and gets timestamp as the length, plus the
                        // crop size and filter.
                        Camera2Holder.exportGif(holder, savePath, timestamp, 10, cropSize, cropFilter);
                    } else {
                        // 写入系统媒体库
                        File file = new File(videoPath);
                        // These are raw MediaStore column names. datetaken is in milliseconds,
                        // date_added and date_modified are in seconds, and duration is the
                        // recorder's timestamp.
                        ContentValues values = new ContentValues();
                        values.put("_data", file.getAbsolutePath());
                        values.put("title", file.getName());
                        values.put("_display_name", file.getName());
                        values.put("datetaken", System.currentTimeMillis());
                        values.put("date_added", System.currentTimeMillis() / 1000);
                        values.put("date_modified", System.currentTimeMillis() / 1000);
                        values.put("mime_type", "video/mp4");
                        values.put("_size", file.length());
                        values.put("width", holder.previewWidth);
                        values.put("height", holder.previewHeight);
                        values.put("duration", timestamp);
                        holder.activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        ((Camera2Activity.Camera2ActivityCallback) holder.listener).onRecordFinished(success, timestamp, videoPath);
                        holder.recording = false;
                    }
                } else {
                    ((Camera2Activity.Camera2ActivityCallback) holder.listener).onRecordFinished(success, timestamp, videoPath);
                    holder.recording = false;
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // sdk>=23
            RecordingSession videoRecord = new RecordingSession();
            pair.videoEncoder = videoRecord;
            // ForwardingCallback wraps the pair and the listener, as ListenerAdapter does on the
            // older path.
            ForwardingCallback callback = new ForwardingCallback(pair, listener);
            (videoRecord.thread = new Thread(new VideoRecordTask(videoRecord, holder.videoPath, holder.previewWidth, holder.previewHeight, option.frameRate, holder.activity, callback, totalTime))).start();
        } else {
            AudioVideoRecorder audioVideoRecorder = new AudioVideoRecorder();
            pair.muxerRecorder = audioVideoRecorder;
            ListenerAdapter l = new ListenerAdapter(pair, listener);
            // running is checked before setup and set true only after the codecs, audio recorder
            // and listener are in place.
            if (!audioVideoRecorder.running) {
                audioVideoRecorder.context = holder.activity.getApplicationContext();
                audioVideoRecorder.outputPath = holder.videoPath;
                try {
                    // The muxer and both encoders are created first; any exception in this block
                    // jumps to the release code below.
                    audioVideoRecorder.muxer = new MediaMuxer(holder.videoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                    audioVideoRecorder.videoCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                    audioVideoRecorder.audioCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
                    MediaFormat videoFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, holder.previewWidth, holder.previewHeight);
                    // 使用Surface作为编码输入
                    videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                    videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, option.frameRate);
                    // Five bits per pixel per second. For example, 1080x1920 gives 10368000 bps.
                    videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, holder.previewWidth * holder.previewHeight * 5);
                    // One key frame every second.
                    videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // KEY_PROFILE and KEY_LEVEL are set only on API 24 and above, requesting
                        // High profile at level 3.1.
                        videoFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
                        videoFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel31);
                    }
                    // The platform requires configure before createInputSurface, and the surface
                    // must exist before the listener receives it below.
                    audioVideoRecorder.videoCodec.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    audioVideoRecorder.inputSurface = audioVideoRecorder.videoCodec.createInputSurface();
                    // 44.1 kHz stereo AAC-LC at 96 kbps, matching the rate and channel count the
                    // AudioRecord captures below.
                    MediaFormat audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
                    audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 96000);
                    audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                    audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192);
                    audioVideoRecorder.audioCodec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                } catch (Exception e) {
                    // Only what was created before the failure is released, each after a null
                    // check. Then recording is cleared and a toast is shown; the listener is not
                    // called.
                    if (audioVideoRecorder.inputSurface != null) {
                        audioVideoRecorder.inputSurface.release();
                    }
                    if (audioVideoRecorder.videoCodec != null) {
                        audioVideoRecorder.videoCodec.release();
                    }
                    if (audioVideoRecorder.audioCodec != null) {
                        audioVideoRecorder.audioCodec.release();
                    }
                    if (audioVideoRecorder.muxer != null) {
                        audioVideoRecorder.muxer.release();
                    }
                    holder.recording = false;
                    String tip = holder.activity.getResources().getString(R.string.media_record_fail_px);
                    Toast.makeText(holder.activity.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The minimum buffer size for 44100 Hz stereo 16-bit PCM is also used as the
                // AudioRecord buffer size.
                audioVideoRecorder.audioBufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
                audioVideoRecorder.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, audioVideoRecorder.audioBufferSize);
                audioVideoRecorder.listener = l;
                audioVideoRecorder.running = true;
                // The surface reaches the listener before any of the three recorder threads start.
                listener.onSurfaceReady(audioVideoRecorder.inputSurface);
                // These are inner-class instances bound to this recorder, started only after
                // running and listener are set.
                audioVideoRecorder.videoOutputThread = audioVideoRecorder.new VideoOutputThread();
                audioVideoRecorder.audioInputThread = audioVideoRecorder.new AudioInputThread();
                audioVideoRecorder.audioOutputThread = audioVideoRecorder.new AudioOutputThread();
                audioVideoRecorder.videoOutputThread.start();
                audioVideoRecorder.audioInputThread.start();
                audioVideoRecorder.audioOutputThread.start();
                // The timer gets the adapter and totalTime, which is 10000 ms in video mode or -1
                // otherwise.
                new Thread(new RecordTimerTask(audioVideoRecorder, l, totalTime)).start();
            }
        }
    }

}
