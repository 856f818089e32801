/*
 * Passes each RecordingSession listener callback unchanged to the wrapped delegate. The
 * EncoderPair constructor argument is not stored.
 */
package com.cy.module_camera;

import android.view.Surface;

public class ForwardingCallback implements RecordingSession.RecordingListener {
    public final RecordingSession.RecordingListener delegate;

    public ForwardingCallback(EncoderPair encoderPair, RecordingSession.RecordingListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSurfaceReady(Surface surface) {
        delegate.onSurfaceReady(surface);
    }

    @Override
    public void onPathReady(long timestamp, String path) {
        delegate.onPathReady(timestamp, path);
    }

    @Override
    public void onRecordingResult(boolean success, long timestamp, String path) {
        delegate.onRecordingResult(success, timestamp, path);
    }
}
