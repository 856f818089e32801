package com.cy.module_camera;

public class RecordResultTask implements Runnable {
    public final AudioVideoRecorder recorder;

    public RecordResultTask(AudioVideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Posted to the main thread by stopAndNotify. A failure reports the message; otherwise
        // success is reported with the output path.
        if (recorder.failed) {
            ((RecordListenerImpl) recorder.listener).callback.onRecordingResult(false, recorder.elapsedMs, recorder.context.getResources().getString(R.string.media_record_fail_px));
        } else {
            ((RecordListenerImpl) recorder.listener).callback.onRecordingResult(true, recorder.elapsedMs, recorder.outputPath);
        }
    }
}
