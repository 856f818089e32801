/*
 * Stores the newly configured capture session on the holder and starts the preview. A failed
 * configuration does nothing, so no session is stored and no preview starts.
 */
package com.cy.module_camera;

import android.hardware.camera2.CameraCaptureSession;

import androidx.annotation.NonNull;

public class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final Camera2Holder holder;

    public SessionStateCallback(Camera2Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession session) {
        holder.captureSession = session;
        holder.startPreview(null);
    }

    @Override
    public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {

    }
}
