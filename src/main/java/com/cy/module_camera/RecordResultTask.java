/*
 * Reports the recording outcome after the muxer is finalized: failure gives a string resource
 * message, success gives the output path, and both include the elapsed milliseconds.
 */
package com.cy.module_camera;

public class RecordResultTask implements Runnable {
    public final AudioVideoRecorder recorder;

    public RecordResultTask(AudioVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // The listener is cast to ListenerAdapter, so any other RecordListener implementation
        // throws ClassCastException here.
        if (recorder.failed) {
            ((ListenerAdapter) recorder.listener).delegate.onRecordingResult(false, recorder.elapsedMs, recorder.context.getResources().getString(R.string.media_record_fail_px));
        } else {
            ((ListenerAdapter) recorder.listener).delegate.onRecordingResult(true, recorder.elapsedMs, recorder.outputPath);
        }
    }
}
