/*
 * Takes a still photo once the handler's onGranted runs, by one of two routes fixed at
 * construction. Without the image reader, it snapshots the GL preview on the view's single-thread
 * executor, adding the watermark sticker when asked, and saves that bitmap. With the reader, it
 * sends a still-capture request to the reader's surface, then decodes, rotates, mirrors and saves
 * the JPEG in the reader callback. The holder's closing flag marks a capture in progress:
 * onGranted sets it, and the capture callbacks, error paths and save callback clear it. A
 * successful save reports the path through the holder listener's onPhotoSaved.
 */
package com.cy.module_camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.router.utils.MediaUtils;
import com.cy.router.utils.FileNameUtils;
import com.cy.router.utils.OrientationUtils;
import com.cy.router.utils.PrefsManager;
import com.cy.router.utils.ThreadUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import storage.PathHelper;
import permission.ToastDeniedHandler;

/**
 * The capture starts from onGranted, the grant callback of the ToastDeniedHandler base, which is
 * built with the same context.
 */
public class CaptureTask extends ToastDeniedHandler {

    /**
     * True sends a real still request through holder.imageReader; false saves a snapshot of glView
     * instead.
     */
    public final boolean useImageReader;
    public final Camera2Holder holder;
    public final GLSurfaceViewCamera glView;
    public final WatermarkStickerView stickerView;
    public final boolean addWatermark;

    public CaptureTask(Camera2Holder holder, Context context, boolean useImageReader, GLSurfaceViewCamera glView, WatermarkStickerView stickerView, boolean addWatermark) {
        super(context);
        this.holder = holder;
        this.useImageReader = useImageReader;
        this.glView = glView;
        this.stickerView = stickerView;
        this.addWatermark = addWatermark;
    }

    @Override
    public void onGranted() {
        // A request is dropped while preview is stopped or while closing is still set by an
        // earlier capture, so repeated taps cannot start overlapping captures.
        if (!holder.previewing || holder.closing) {
            return;
        }
        holder.closing = true;
        // The file name is the directory, the prefix and the current millisecond count, for
        // example <dir>/<prefix>_<millis>.png, so captures taken at different moments get distinct
        // names.
        String photoPath = PathHelper.getDirectory(holder.activity) + "/" + FileNameUtils.getPrefix(holder.activity) + "_" + System.currentTimeMillis() + ".png";
        if (!useImageReader) {
            Camera2Holder.runAfterFlash(holder, new WatermarkSaveTask(this, photoPath));
        } else {
            // getInstance is called first so that the static prefs field is set up before it is
            // read; restartPlayback runs unless KEY_CAPTURE_MUTE is true.
            PrefsManager.getInstance(holder.activity);
            if (!PrefsManager.prefs.getBoolean("KEY_CAPTURE_MUTE", false)) holder.restartPlayback();
            // The listener is set before the request is sent, so the image that arrives is handled
            // on the background handler with this capture's path.
            holder.imageReader.setOnImageAvailableListener(new ImageSaveListener(this, photoPath), holder.backgroundHandler);
            try {
                CaptureRequest.Builder builder = holder.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                Surface surface = holder.imageReader.getSurface();
                builder.addTarget(surface);
                CaptureRequest.Key<Integer> jpegOrientation = CaptureRequest.JPEG_ORIENTATION;
                int sensorOrientation = holder.characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
                // The front camera turns the opposite way to the device orientation
                int multiplier = holder.isFrontCamera() ? -1 : 1;
                // Adding 360 keeps the sum positive when the multiplier is -1. Back camera, sensor
                // 90, lastOrientation 90: (90+90+360)%360 = 180. Front camera, sensor 270,
                // lastOrientation 90: (270-90+360)%360 = 180.
                int finalOrientation = (sensorOrientation + multiplier * OrientationUtils.lastOrientation + 360) % 360;
                builder.set(jpegOrientation, finalOrientation);
                Camera2Holder.runAfterFlash(holder, new Runnable() {
                    @Override
                    public void run() {
                        // Preview can stop while the flash step runs; the flag is released here
                        // because no callback will clear it.
                        if (!holder.previewing) {
                            holder.closing = false;
                            return;
                        }
                        try {
                            // The repeating preview and pending captures are cleared so the still
                            // request runs alone. Preview restarts in onCaptureCompleted or
                            // onCaptureFailed.
                            holder.captureSession.stopRepeating();
                            holder.captureSession.abortCaptures();
                            // Callbacks run on the background handler. Only completion and failure
                            // restart the preview. Buffer loss, sequence abort and sequence
                            // completion just clear the flag.
                            holder.captureSession.capture(builder.build(), new CameraCaptureSession.CaptureCallback() {
                                @Override
                                public void onCaptureBufferLost(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull Surface target, long frameNumber) {
                                    super.onCaptureBufferLost(session, request, target, frameNumber);
                                    holder.closing = false;
                                }

                                @Override
                                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                                    super.onCaptureCompleted(session, request, result);
                                    holder.closing = false;
                                    holder.startPreview(null);
                                }

                                @Override
                                public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                                    super.onCaptureFailed(session, request, failure);
                                    holder.closing = false;
                                    holder.startPreview(null);
                                }

                                @Override
                                public void onCaptureSequenceAborted(@NonNull CameraCaptureSession session, int sequenceId) {
                                    super.onCaptureSequenceAborted(session, sequenceId);
                                    holder.closing = false;
                                }

                                @Override
                                public void onCaptureSequenceCompleted(@NonNull CameraCaptureSession session, int sequenceId, long frameNumber) {
                                    super.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
                                    holder.closing = false;
                                }
                            }, holder.backgroundHandler);
                        } catch (Exception e) {
                            // A session error here also releases the busy flag and restarts the
                            // stopped preview.
                            holder.closing = false;
                            holder.startPreview(null);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                holder.closing = false;
            }
        }
    }

    /**
     * Runs after the flash step on the snapshot route. It hands the snapshot work to the view's
     * executor, and the result comes back through SaveResultCallback.
     */
    public class WatermarkSaveTask implements Runnable {
        public final CaptureTask captureTask;
        public final String path;

        public WatermarkSaveTask(CaptureTask captureTask, String path) {
            this.captureTask = captureTask;
            this.path = path;
        }

        @Override
        public void run() {
            PrefsManager.getInstance(captureTask.holder.activity);
            if (!PrefsManager.prefs.getBoolean("KEY_CAPTURE_MUTE", false)) captureTask.holder.restartPlayback();
            // This check runs after the optional restartPlayback, so the sound step happens even
            // when preview has since stopped.
            if (!captureTask.holder.previewing) {
                captureTask.holder.closing = false;
                return;
            }
            GLSurfaceViewCamera view = captureTask.glView;
            SaveResultCallback callback = new WatermarkSaveTask.SaveResultCallback(this);
            // The executor is created lazily and stored on the view, so later snapshots share one
            // thread and run in submission order.
            if (view.executor == null) {
                view.executor = Executors.newSingleThreadExecutor();
            }
            ExecutorService executor = view.executor;
            WatermarkSnapshotTask snapshotTask = new WatermarkSnapshotTask(view, captureTask.stickerView, captureTask.addWatermark, callback);
            Handler mainHandler = ThreadUtils.mainHandler;
            executor.execute(snapshotTask);
        }

        /**
         * Receives the snapshot from WatermarkSnapshotTask, saves it at quality 100, and releases
         * the capture flag whether or not the save succeeded.
         */
        public class SaveResultCallback implements ThreadUtils.ResultCallback {
            public final WatermarkSaveTask saveTask;

            public SaveResultCallback(WatermarkSaveTask saveTask) {
                this.saveTask = saveTask;
            }

            @Override
            public void onResult(Object o) {
                // The result object is expected to be a Bitmap; it is recycled right after saving,
                // so it must not be used later.
                Bitmap bitmap = (Bitmap) o;
                boolean saved = MediaUtils.saveBitmapToGallery(saveTask.captureTask.holder.activity, bitmap, 100, saveTask.path);
                bitmap.recycle();
                saveTask.captureTask.holder.closing = false;
                if (saved) {
                    // Only a successful save notifies. The listener is cast to
                    // Camera2ActivityCallback, so any other listener type would throw
                    // ClassCastException here.
                    Camera2Holder.CameraListener listener = saveTask.captureTask.holder.listener;
                    ((Camera2Activity.Camera2ActivityCallback) listener).onPhotoSaved(saveTask.path);
                }
            }
        }
    }

    /**
     * Handles the reader image for one capture path. The closing flag is left to the capture
     * callbacks and not touched here.
     */
    public class ImageSaveListener implements ImageReader.OnImageAvailableListener {

        public final CaptureTask captureTask;
        public final String path;

        public ImageSaveListener(CaptureTask captureTask, String path) {
            this.captureTask = captureTask;
            this.path = path;
        }

        @Override
        public void onImageAvailable(ImageReader imageReader) {
            // acquireLatestImage returns null when no image is queued, and the callback then does
            // nothing.
            Image image = imageReader.acquireLatestImage();
            if (image == null) {
                return;
            }
            Image.Plane[] planes = image.getPlanes();
            // Plane 0 holds the compressed JPEG bytes. They are copied out before image.close(),
            // because the plane buffers are no longer valid once the image is closed.
            ByteBuffer buffer1 = planes[0].getBuffer();
            byte[] bytes = new byte[buffer1.remaining()];
            buffer1.get(bytes);
            image.close();
            ((Buffer) buffer1).clear();
            // The same byte array is decoded to pixels and also parsed for EXIF, so the
            // orientation applied matches the image just decoded.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            int rotation = 0;
            try {
                ExifInterface exifInterface = new ExifInterface(stream);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the three plain rotation tags map to degrees. Normal, mirrored and
                // transposed values, and an IOException, all leave the rotation at 0.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                e.getMessage();
            }
            boolean front = holder.isFrontCamera();
            Bitmap rotatedBitmap;
            // Example: a front-camera image tagged ROTATE_270 is rotated 270 degrees and then
            // flipped on x, so the saved photo matches the mirrored preview. A back-camera image
            // with rotation 0 is kept as decoded.
            if (rotation == 0 && !front) {
                rotatedBitmap = bitmap;
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                if (front) {
                    matrix.postScale(-1.0F, 1.0F);
                }
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }
            // createBitmap can return the source itself when nothing changes, so the source is
            // recycled only when a new bitmap was made.
            if (rotatedBitmap != bitmap) {
                bitmap.recycle();
            }
            boolean saved = MediaUtils.saveBitmapToGallery(holder.activity, rotatedBitmap, 100, path);
            rotatedBitmap.recycle();
            // This method runs on the background handler, so the listener is notified by posting
            // to the main thread.
            if (saved) {
                SaveCompleteNotifier notifier = new SaveCompleteNotifier(this);
                ThreadUtils.mainHandler.post(notifier);
            }
        }

        /**
         * Main-thread runnable that passes the saved path to the activity callback's onPhotoSaved.
         */
        public class SaveCompleteNotifier implements Runnable {
            public final ImageSaveListener imageSaveListener;

            public SaveCompleteNotifier(ImageSaveListener imageSaveListener) {
                this.imageSaveListener = imageSaveListener;
            }

            @Override
            public void run() {
                Camera2Holder.CameraListener listener = imageSaveListener.captureTask.holder.listener;
                ((Camera2Activity.Camera2ActivityCallback) listener).onPhotoSaved(imageSaveListener.path);
            }
        }
    }
}
