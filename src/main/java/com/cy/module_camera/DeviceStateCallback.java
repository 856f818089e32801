/*
 * Completes camera opening once the device is available. It reads the profile for the saved mode
 * and picks an option. It then sizes the GL view's texture and a JPEG ImageReader from that option
 * and creates a session over both surfaces with a preview request stored in the holder.
 * SessionStateCallback receives the configured session.
 */
package com.cy.module_camera;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.cy.router.utils.ThreadUtils;

import java.util.Arrays;
import java.util.List;

public class DeviceStateCallback extends CameraDevice.StateCallback {
    public final CameraPermissionHandler permissionHandler;

    public DeviceStateCallback(CameraPermissionHandler cameraPermissionHandler) {
        this.permissionHandler = cameraPermissionHandler;
    }

    @Override
    public void onOpened(@NonNull CameraDevice camera) {
        permissionHandler.holder.cameraDevice = camera;

        final GLSurfaceViewCamera camera1 = permissionHandler.camera;
        final Camera2Holder holder = permissionHandler.holder;

        // Runs on the background handler thread, where buildProfile may probe MediaRecorder; with
        // no profile it returns, and the device stays open without a session.
        Camera2Holder.CameraProfile profile = holder.buildProfile(holder.getSavedFacing());
        if (profile == null) return;
        Camera2Holder.ResolutionOption option = profile.options.get(profile.defaultIndex);
        // A photo frame replaces the default option with the profile's back option; otherwise an
        // emoji overlay replaces it with the front option.
        if (camera1.havePhotoFrame) {
            option = profile.backOption;
        } else if (camera1.haveEmo) {
            option = profile.frontOption;
        }
        int previewH = option.previewSize.height;
        int captureH = option.captureSize.height;
        int frontW = profile.frontOption.captureSize.width;
        int backW = profile.backOption.captureSize.width;
        holder.previewSurface = new Surface(camera1.getSurfaceTexture());
        Size size = new Size(option.captureSize.width, option.captureSize.height);

        boolean isVideo = holder.isVideoMode(holder.getSavedFacing());

        camera1.textureHeight = size.getHeight();
        camera1.textureWidth = size.getWidth();
        // The SurfaceTexture buffer is set to the capture size, so frames arrive at that size; the
        // GL-side update runs on the GL thread.
        camera1.surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        camera1.runOnGlThread(new TextureSizeTask(camera1, isVideo));
        Camera2Holder.Resolution res = option.previewSize;
        // maxImages 1 means the reader holds at most one JPEG at a time; its size comes from
        // previewSize.
        holder.imageReader = ImageReader.newInstance(res.width, res.height, ImageFormat.JPEG, 1);

        // Both surfaces must be listed when the session is created, although the repeating request
        // targets only the preview surface.
        List<Surface> outputs = Arrays.asList(holder.previewSurface, holder.imageReader.getSurface());

        if (camera1.haveBeauty || camera1.haveEmo) {
            O_g_l_c_m.Holder.instance.init(camera1.getContext(), new RecordFileInitTask(camera1));
        }
        ThreadUtils.mainHandler.post(new FlashMenuUpdateTask(holder, option));

        try {
            // requestBuilder is created here, so holder methods that set keys on it need an opened
            // camera first.
            holder.requestBuilder = holder.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            holder.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            Range<Integer>[] ranges = holder.characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            if (ranges != null) {
                // pick the range with the highest upper bound
                Range<Integer> range = ranges[ranges.length - 1];
                for (Range<Integer> p : ranges) {
                    if (range.getUpper() < p.getUpper())
                        range = p;
                }
                holder.requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, range);
            }
            // Flash keys come from the saved flash mode before the preview target is added and the
            // session is requested.
            holder.applyFlashMode(holder.getFlashMode());
            holder.requestBuilder.addTarget(holder.previewSurface);
            holder.cameraDevice.createCaptureSession(outputs, new SessionStateCallback(holder), holder.backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisconnected(@NonNull CameraDevice camera) {
    }

    @Override
    public void onError(@NonNull CameraDevice camera, int error) {
        camera.close();
    }
}
