/*
 * Ticks once per second while the recorder is running, posting each tick to the main thread. The
 * tick adds 1000 ms to elapsedMs, reports the formatted duration to the listener's delegate, and
 * interrupts all three recorder threads when the limit is reached.
 */
package com.cy.module_camera;

import com.cy.router.utils.ThreadUtils;

import app.filter.FilterUtils;

public class RecordTimerTask implements Runnable {

    public final AudioVideoRecorder recorder;
    public final AudioVideoRecorder.RecordListener listener;
    public final long limitMs;

    public RecordTimerTask(AudioVideoRecorder recorder, AudioVideoRecorder.RecordListener listener, long limitMs) {
        this.recorder = recorder;
        this.listener = listener;
        this.limitMs = limitMs;
    }

    @Override
    public void run() {
        // Restarts the count at zero, so the first tick reports 1000 ms.
        recorder.elapsedMs = 0;
        while (recorder.running) {
            try {
                Thread.sleep(1000);// 1 秒间隔
                ThreadUtils.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks that run after recording has ended are ignored, so elapsedMs stops
                        // growing.
                        if (!recorder.running) return;
                        recorder.elapsedMs = recorder.elapsedMs + 1000;
                        ((ListenerAdapter) listener).delegate.onPathReady(recorder.elapsedMs, FilterUtils.formatDuration(recorder.elapsedMs / 1000));
                        // elapsedMs grows from 0 in exact steps of 1000, so a limit of 15,000
                        // matches on the 15th tick; only a positive multiple of 1000 can match.
                        if (limitMs > 0 && recorder.elapsedMs == limitMs) {
                            if (recorder.running) {
                                recorder.audioInputThread.interrupt();
                                recorder.videoOutputThread.interrupt();
                                recorder.audioOutputThread.interrupt();
                            }
                        }
                    }
                });
            } catch (InterruptedException e) {
                break;
            }
        }
    }
}
