/*
 * Encodes microphone audio, and video drained from a video codec, into one MediaMuxer file using
 * three worker threads. AudioInputThread reads PCM from AudioRecord and queues it into audioCodec
 * with computed timestamps, while VideoOutputThread and AudioOutputThread drain their codecs, add
 * a muxer track when the output format arrives, and write samples once the muxer runs. The threads
 * coordinate only through volatile flags: muxerStarted gates writing and audio input, and failed
 * ends every loop. startMuxerIfReady starts the muxer once both tracks exist, and stopAndNotify
 * finalizes the file after both output threads exit, then posts RecordResultTask to the main
 * thread.
 */
package com.cy.module_camera;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.view.Surface;

import com.cy.router.utils.ThreadUtils;

import java.nio.ByteBuffer;

public class AudioVideoRecorder {
    public Context context;
    public RecordListener listener;
    public MediaCodec videoCodec;
    public MediaCodec audioCodec;
    public MediaMuxer muxer;
    public AudioRecord audioRecord;
    public AudioInputThread audioInputThread;
    public VideoOutputThread videoOutputThread;
    public AudioOutputThread audioOutputThread;

    /**
     * -1 means no track is added yet or the video output has finished; the video output thread
     * sets it, and startMuxerIfReady reads it under the recorder's lock.
     */
    public volatile int videoTrackIndex = -1;
    public volatile int audioTrackIndex = -1;

    /**
     * Set true only in startMuxerIfReady and cleared in stopAndNotify; until then the output
     * threads write nothing and the audio input thread spins without reading.
     */
    public volatile boolean muxerStarted = false;
    public volatile boolean running = false;
    public volatile boolean audioRunning = false;
    /**
     * Each loop ends on interrupt only after its track has written at least one sample, so an
     * early interrupt does not end a recording that has no data.
     */
    public volatile boolean videoWritten = false;
    public volatile boolean audioWritten = false;
    public String outputPath = "";
    public Surface inputSurface;
    public volatile boolean failed = false;
    /**
     * Advanced in 1000 ms steps by RecordTimerTask on the main thread and reported by
     * RecordResultTask.
     */
    public volatile long elapsedMs = 0;
    public int audioBufferSize;
    /**
     * Guarded by the recorder's monitor; counts output threads that have exited, so the muxer is
     * finalized on the second call to stopAndNotify.
     */
    private int finishedOutputs = 0;

    public class VideoOutputThread extends Thread {

        public MediaCodec.BufferInfo bufferInfo;
        public int outputIndex;
        public ByteBuffer outputBuffer;
        public long firstPtsUs = 0;

        public VideoOutputThread() {
            super();
            bufferInfo = new MediaCodec.BufferInfo();
        }

        @Override
        public void run() {
            super.run();
            videoCodec.start();
            // Keeps draining while no sample is written or no interrupt has arrived, and stops at
            // once if any thread has set failed.
            while (!failed && (!videoWritten || !isInterrupted())) {
                try {
                    // A timeout of 0 makes this a non-blocking poll, so the loop spins rather than
                    // waits when no output is ready.
                    outputIndex = videoCodec.dequeueOutputBuffer(bufferInfo, 0);
                } catch (Exception ignore) {
                    failed = true;
                    break;
                }
                // The format-change signal comes before encoded data, so the track is added here
                // and the muxer is started if audio is already registered.
                if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    videoTrackIndex = muxer.addTrack(videoCodec.getOutputFormat());
                    startMuxerIfReady(AudioVideoRecorder.this);
                } else if (outputIndex >= 0 && muxerStarted) {
                    outputBuffer = videoCodec.getOutputBuffer(outputIndex);
                    if (outputBuffer == null) {
                        continue;
                    }
                    // The valid data is bounded by offset and size, so position and limit are set
                    // before the buffer is handed to the muxer.
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    // 以第一帧的时间戳为基准
                    if (firstPtsUs == 0) {
                        firstPtsUs = bufferInfo.presentationTimeUs;
                    }
                    // For example, a first timestamp of 5,000,000 µs becomes 0, and a later
                    // 5,033,333 µs becomes 33,333, so the file starts at zero.
                    bufferInfo.presentationTimeUs -= firstPtsUs;
                    muxer.writeSampleData(videoTrackIndex, outputBuffer, bufferInfo);
                    videoWritten = true;
                    videoCodec.releaseOutputBuffer(outputIndex, false);
                } else if (outputIndex >= 0) {
                    // Buffers that arrive before the muxer starts are released unwritten, so the
                    // codec can reuse them.
                    videoCodec.releaseOutputBuffer(outputIndex, false);
                }
            }
            if (outputBuffer != null) {
                outputBuffer.clear();
            }
            outputBuffer = null;
            // An exception while stopping or releasing marks the whole recording failed, which
            // RecordResultTask later reports.
            try {
                videoCodec.stop();
                videoCodec.release();
            } catch (Exception e) {
                failed = true;
                e.getMessage();
            }
            // Setting -1 marks this track finished. stopAndNotify finalizes the file only after
            // both output threads have called it.
            videoTrackIndex = -1;
            stopAndNotify(AudioVideoRecorder.this);
        }
    }

    public class AudioInputThread extends Thread {

        public ByteBuffer inputBuffer;
        public byte[] pcmBuffer;
        public int bufferIndex;
        public long presentationTimeUs;

        public AudioInputThread() {
            super();
            presentationTimeUs = 0;
            pcmBuffer = new byte[audioBufferSize];
        }

        @Override
        public void run() {
            // Stays true until the AudioRecord is released; AudioOutputThread waits on it before
            // stopping the audio codec.
            audioRunning = true;
            audioRecord.startRecording();
            while (!failed && (!audioWritten || !isInterrupted())) {
                // Busy-waits with no reading until both tracks are registered and the muxer has
                // started.
                if (!muxerStarted) {
                    continue;
                }
                int read = audioRecord.read(pcmBuffer, 0, audioBufferSize);
                if (read <= 0) {
                    continue;
                }
                // A non-blocking request; when no input buffer is free, the PCM just read is
                // discarded and the loop reads again.
                bufferIndex = audioCodec.dequeueInputBuffer(0);
                if (bufferIndex < 0) {
                    continue;
                }
                inputBuffer = audioCodec.getInputBuffer(bufferIndex);
                if (inputBuffer == null) {
                    continue;
                }
                inputBuffer.clear();
                // Caps the copy at the codec buffer's capacity, so any bytes beyond it are
                // dropped.
                int size = Math.min(read, inputBuffer.remaining());
                inputBuffer.put(pcmBuffer, 0, size);
                // 显式计算 PTS：按每秒 176400 字节的 PCM 数据累加本次读取的时长。
                presentationTimeUs += (long) (size * 1.0 / 176400.0 * 1000_000);
                audioCodec.queueInputBuffer(bufferIndex, 0, size, presentationTimeUs, 0);
            }
            if (inputBuffer != null) {
                inputBuffer.clear();
            }
            inputBuffer = null;
            pcmBuffer = null;
            audioRecord.stop();
            audioRecord.release();
            audioRunning = false;
        }
    }

    public class AudioOutputThread extends Thread {
        public MediaCodec.BufferInfo bufferInfo;
        public int outputIndex;
        public ByteBuffer outputBuffer;
        public long firstPtsUs = 0;

        public AudioOutputThread() {
            super();
            bufferInfo = new MediaCodec.BufferInfo();
        }

        @Override
        public void run() {
            audioCodec.start();
            while (!failed && (!audioWritten || !isInterrupted())) {
                outputIndex = audioCodec.dequeueOutputBuffer(bufferInfo, 0);
                // Registers the audio track and starts the muxer if the video track is already
                // present.
                if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    audioTrackIndex = muxer.addTrack(audioCodec.getOutputFormat());
                    startMuxerIfReady(AudioVideoRecorder.this);
                } else if (outputIndex >= 0 && muxerStarted) {
                    outputBuffer = audioCodec.getOutputBuffer(outputIndex);
                    if (outputBuffer == null) {
                        continue;
                    }
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    // 以第一帧的时间戳为基准
                    if (firstPtsUs == 0) {
                        firstPtsUs = bufferInfo.presentationTimeUs;
                    }
                    bufferInfo.presentationTimeUs -= firstPtsUs;
                    muxer.writeSampleData(audioTrackIndex, outputBuffer, bufferInfo);
                    audioWritten = true;
                    audioCodec.releaseOutputBuffer(outputIndex, false);
                }
            }
            if (outputBuffer != null) {
                outputBuffer.clear();
            }
            outputBuffer = null;
            // Spins until the input thread has released AudioRecord, so no input is queued into
            // the codec after it stops.
            while (audioRunning) {
            }
            audioCodec.stop();
            audioCodec.release();
            audioTrackIndex = -1;
            stopAndNotify(AudioVideoRecorder.this);
        }
    }

    /**
     * Synchronized on the recorder so that the two output threads cannot both start the muxer; if
     * start throws, failed is set and muxerStarted stays false.
     */
    public static void startMuxerIfReady(AudioVideoRecorder ctx) {
        synchronized (ctx) {
            if (!ctx.muxerStarted && ctx.videoTrackIndex != -1 && ctx.audioTrackIndex != -1) {
                try {
                    ctx.muxer.start();
                } catch (Exception ignore) {
                    ctx.failed = true;
                    return;
                }
                ctx.muxerStarted = true;
            }
        }
    }

    /**
     * Each output thread calls this on exit. The muxer is stopped once both output threads have
     * finished. The result is then posted to the main thread and running is cleared.
     */
    public static void stopAndNotify(AudioVideoRecorder ctx) {
        synchronized (ctx) {
            ctx.finishedOutputs++;
            if (ctx.finishedOutputs == 2) {
                // Resets the counter and the started flag after finalizing, leaving the shared
                // state back at its starting values.
                ctx.finishedOutputs = 0;
                ctx.muxerStarted = false;
                try {
                    ctx.muxer.stop();
                    ctx.muxer.release();
                } catch (Exception ignore) {
                    ctx.failed = true;
                }
                // The result is posted before running is cleared, so RecordTimerTask's loop ends
                // only after the callback is queued.
                ThreadUtils.mainHandler.post(new RecordResultTask(ctx));
                ctx.running = false;
            }
        }
    }

    public interface RecordListener {
    }
}
