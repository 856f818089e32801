/*
 * RecordStarter sets exactly one of these two fields, chosen by SDK level.
 */
package com.cy.module_camera;

public class EncoderPair {
    public RecordingSession videoEncoder;
    public AudioVideoRecorder muxerRecorder;
}
