/*
 * Holds a RecordingSession listener as an AudioVideoRecorder.RecordListener; the EncoderPair
 * argument is not stored.
 */
package com.cy.module_camera;

public class ListenerAdapter implements AudioVideoRecorder.RecordListener {
    public final RecordingSession.RecordingListener delegate;

    public ListenerAdapter(EncoderPair encoderPair, RecordingSession.RecordingListener delegate) {
        this.delegate = delegate;
    }
}
