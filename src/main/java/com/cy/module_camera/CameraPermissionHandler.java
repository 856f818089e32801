/*
 * Handles the permission outcome for Camera2Holder.open(). On grant, it resolves the lens from the
 * saved mode and opens it on the holder's background handler with a DeviceStateCallback. On denial
 * or dismissal of the dialog, it finishes the hosting Camera2Activity, which it reaches by casting
 * the holder's listener.
 */
package com.cy.module_camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;

import com.cy.router.utils.ToastUtils;

import permission.PermissionDeniedHandler;

public class CameraPermissionHandler extends PermissionDeniedHandler {
    public final Camera2Holder holder;
    public final GLSurfaceViewCamera camera;

    public CameraPermissionHandler(Camera2Holder camera2Helper, Context context, GLSurfaceViewCamera camera1) {
        super(context);
        this.holder = camera2Helper;
        this.camera = camera1;
    }

    @Override
    public String getForbidMessage() {
        return holder.activity.getResources().getString(R.string.camera_permission_ask);
    }

    @Override
    public void onDialogDismissed() {
        ((Camera2Activity.Camera2ActivityCallback) holder.listener).activity.finish();
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onGranted() {
        // characteristics must be filled before openCamera, because onOpened reads the AE
        // frame-rate ranges from holder.characteristics; a failed lookup shows a toast and leaves
        // the camera closed.
        holder.cameraFacing = holder.isFrontCamera() ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        try {
            holder.cameraId = holder.findCameraId(holder.cameraFacing);
            holder.characteristics = holder.cameraManager.getCameraCharacteristics(holder.cameraId);
        } catch (Exception e) {
            ToastUtils.showToast(holder.activity, holder.activity.getString(R.string.not_suported) + e.getMessage());
            return;
        }
        try {
            // Callbacks run on backgroundHandler, so onOpened and its profile building run off the
            // main thread.
            holder.cameraManager.openCamera(holder.cameraId, new DeviceStateCallback(CameraPermissionHandler.this), holder.backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(holder.activity, holder.activity.getString(R.string.not_suported) + e.getMessage());
        }
    }

    /**
     * Marks the permission flow as handled on the activity once the explanation dialog is shown.
     */
    @Override
    public void showForbidDialog() {
        super.showForbidDialog();
        ((Camera2Activity.Camera2ActivityCallback) holder.listener).activity.permissionHandled = true;
    }

    @Override
    public void onDenied() {
        Camera2Activity activity = ((Camera2Activity.Camera2ActivityCallback) holder.listener).activity;
        activity.permissionHandled = true;
        activity.finish();
    }
}
