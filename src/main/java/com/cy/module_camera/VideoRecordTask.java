/*
 * Records video and microphone audio with MediaRecorder into an MPEG-4 file, taking video from a
 * persistent input surface. After configuring and starting the recorder, it posts the surface to
 * the listener on the main thread. It then ticks once per second until session.thread is
 * interrupted, with each posted tick adding 1000 ms to session.handle, which serves as the
 * elapsed-time counter. When the limit is reached, the tick interrupts that thread, and the
 * recorder is then stopped and released and the outcome is reported on the main thread.
 */
package com.cy.module_camera;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaRecorder;

import com.cy.router.utils.ThreadUtils;

import app.filter.FilterUtils;

public class VideoRecordTask implements Runnable {
    // 依赖项：录制所需资源
    public final RecordingSession session;
    public final RecordingSession.RecordingListener listener;
    public final Context context;
    public final String outputPath;
    public final int width;
    public final int height;
    public final int frameRate;
    public final long limitMs;

    /**
     * 构造方法：传入所有依赖
     *
     * @param session    录制会话上下文（包含recorder、surface、录制线程等）
     * @param listener   录制监听器
     * @param outputPath 输出路径
     * @param width      视频宽度
     * @param height     视频高度
     * @param frameRate  帧率
     * @param limitMs    最大时长限制
     */
    public VideoRecordTask(
            RecordingSession session,
            String outputPath,
            int width,
            int height,
            int frameRate,
            Context context,
            RecordingSession.RecordingListener listener,
            long limitMs) {
        this.session = session;
        this.outputPath = outputPath;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.context = context;
        this.listener = listener;
        this.limitMs = limitMs;
    }

    @Override
    public void run() {
        session.recorder = new MediaRecorder();
        session.recorder.setOutputFile(outputPath);
        // The sources are set before setOutputFormat, and the encoders, size, frame rate and bit
        // rates after it, which is the order MediaRecorder's state machine accepts.
        session.recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        session.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        session.surface = MediaCodec.createPersistentInputSurface();
        session.recorder.setInputSurface(session.surface);
        session.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // Bit rate scales with pixel count; for example, 1280×720 gives 1280 × 720 × 5 = 4,608,000
        // bits per second.
        session.recorder.setVideoEncodingBitRate(width * height * 5);
        session.recorder.setVideoSize(width, height);
        session.recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        session.recorder.setVideoFrameRate(frameRate);
        session.recorder.setAudioChannels(2);
        session.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        session.recorder.setAudioEncodingBitRate(96000);
        session.recorder.setAudioSamplingRate(44100);

        try {
            session.recorder.prepare();
            session.recorder.start();
        } catch (Exception e) {
            // On a failed prepare or start, both the recorder and the surface are released and the
            // recorder reference is cleared, and the failure is reported with the current
            // session.handle.
            session.recorder.release();
            session.surface.release();
            session.recorder = null;
            ThreadUtils.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRecordingResult(false, session.handle, context.getResources().getString(R.string.media_record_fail_px));
                }
            });
            return;
        }
        // The surface reaches the listener only after the recorder has started, so frames drawn
        // into it are recorded.
        ThreadUtils.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSurfaceReady(session.surface);
            }
        });

        // Resets the elapsed counter before ticking, so the first report is 1000 ms.
        session.handle = 0;
        while (!session.thread.isInterrupted()) {
            try {
                Thread.sleep(1000);// 1 秒间隔
                ThreadUtils.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        session.handle = session.handle + 1000;
                        listener.onPathReady(session.handle, FilterUtils.formatDuration(session.handle / 1000));
                        // The counter moves in steps of 1000 from 0, so only a positive limit that
                        // is a multiple of 1000 triggers the stop.
                        if (limitMs > 0 && session.handle == limitMs) {
                            if (session.thread != null) {
                                session.thread.interrupt();
                            }
                        }
                    }
                });
            } catch (InterruptedException e) {
                // An interrupt during sleep throws and clears the interrupt flag, so the loop must
                // break here, because its condition would no longer see the interrupt.
                break;
            }
        }
        // 停止录制并释放资源
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example after a very short recording; that path is reported as a failure.
            session.recorder.stop();
            session.recorder.release();
            session.recorder = null;
        } catch (Exception e) {
            session.recorder.release();
            session.recorder = null;
            ThreadUtils.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRecordingResult(false, session.handle, context.getResources().getString(R.string.media_record_fail_px));
                }
            });
            return;
        }
        ThreadUtils.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // session.handle is read when this runnable runs, after any tick runnables posted
                // earlier have updated it.
                listener.onRecordingResult(true, session.handle, outputPath);
            }
        });
    }
}
