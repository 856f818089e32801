/*
 * Drives one Camera2 device for an activity. open() starts a background HandlerThread and asks for
 * camera permission; the permission handler and device callback then open the lens, read a
 * CameraProfile and start a capture session, storing requestBuilder and captureSession here. Other
 * code changes requestBuilder (flash, focus, metering) and calls startPreview to reissue the
 * repeating request. A saved integer mode code drives the lens choice and the profiles cached as
 * JSON in preferences: 1 to 4 pick the front lens, other values the back lens, and the absolute
 * value picks photo, normal, video or thumbnail. close() tears everything down and also runs on
 * every ON_PAUSE.
 */
package com.cy.module_camera;

import android.Manifest;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cy.ffmpeg_cmd.FFCMDUtils;
import com.cy.module_camera.dialog.DialogTaked;
import com.cy.router.utils.OrientationUtils;
import com.cy.router.utils.PrefsManager;
import com.cy.router.utils.ThreadUtils;
import com.cy.router.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import command.CommandBuilder;
import json.ConfigStore;
import permission.PermissionUtils;

public class Camera2Holder {
    public final ComponentActivity activity;
    public final CameraListener listener;
    public final CameraManager cameraManager;
    /**
     * Converts CameraProfile to and from the JSON strings that saveProfile and loadProfile keep in
     * preferences.
     */
    public ConfigStore jsonConverter;

    /**
     * A CameraCharacteristics LENS_FACING value, set in onGranted from the saved mode;
     * findCameraId matches lenses against it.
     */
    public int cameraFacing = 0;
    /**
     * Id of the opened device; when no lens matches, findCameraId fills it with the facing number
     * itself.
     */
    public String cameraId = "";
    public CameraCharacteristics characteristics;
    /**
     * Shared request template: every setter here changes this builder, and only startPreview turns
     * it into the running repeating request, so edits take effect on the next startPreview.
     */
    public CaptureRequest.Builder requestBuilder;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public Surface previewSurface;
    public ImageReader imageReader;
    /**
     * These flags are volatile because they may be written on one thread and read on another.
     */
    public volatile boolean previewing = false;
    public volatile boolean closing = false;
    public volatile boolean recording = false;

    /**
     * Its looper runs the device, session and repeating-request callbacks; open() rebuilds it and
     * close() tears it down.
     */
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;

    /**
     * Timer thread started by runAfterFlash; close() and the next runAfterFlash interrupt it.
     */
    public Thread torchThread;
    public MediaPlayer mediaPlayer;
    /**
     * Current restore timer of setBrightnessTemporarily; a new call interrupts the old one.
     */
    public Thread brightnessThread;
    public Thread workerThread;

    public String videoPath = "";
    public GLSurfaceViewCamera surfaceView;
    /**
     * Recording threads, stopped and cleared by stopThreads.
     */
    public EncoderPair threadHolder;
    public int previewWidth;
    public int previewHeight;
    public volatile long lastTimestamp = 0L;

    public DialogTaked takenDialog;

    public Camera2Holder(ComponentActivity activity, CameraListener listener) {
        this.activity = activity;
        this.listener = listener;
        jsonConverter = new ConfigStore();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Lifecycle observers must be added on the main thread, so the holder has to be built on
        // the UI thread.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {

                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    // Unregisters this observer, since no events follow ON_DESTROY.
                    activity.getLifecycle().removeObserver(this);
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    if (surfaceView != null)
                        surfaceView.onResume();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    // The device and session are released before the GL view pauses; ON_RESUME
                    // only resumes the view and does not reopen the camera, so reopening is left
                    // to open().
                    close();
                    if (surfaceView != null)
                        surfaceView.onPause();
                }
            }
        });
        cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        OrientationUtils.OrientationHolder.INSTANCE.enable(activity, null);

        takenDialog = new DialogTaked(activity, new DialogTaked.ShareListener() {
            @Override
            public void onShare() {

            }
        });
    }

    /**
     * Runs the runnable at once unless the saved flash mode is 1. In that case any earlier torch
     * timer is interrupted, and the back lens gets FLASH_MODE_TORCH with a reissued repeating
     * request, while the front lens gets the window brightened instead. A DelayedPostTask thread
     * is then handed the runnable, so it does not run during this call.
     */
    public static void runAfterFlash(Camera2Holder camera2Holder, Runnable runnable) {
        int mode = camera2Holder.getFlashMode();
        if (mode == 1) {
            if (camera2Holder.torchThread != null)
                camera2Holder.torchThread.interrupt();
            if (!camera2Holder.isFrontCamera()) {
                camera2Holder.requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                camera2Holder.startPreview(null);
            } else {
                // the front camera has no flash, so the screen is lit instead
                camera2Holder.setScreenBrightness(camera2Holder.getSavedBrightness());
            }
            camera2Holder.torchThread = new Thread(new DelayedPostTask(camera2Holder, runnable));
            camera2Holder.torchThread.start();
        } else {
            runnable.run();
        }
    }

    /**
     * Saved mode code, or -1 (back lens, photo) when nothing has been saved.
     */
    public int getSavedFacing() {
        PrefsManager.getInstance(activity);
        return PrefsManager.prefs.getInt("9gr-45-450v", -1);
    }

    /**
     * Converts videoPath into a GIF with ffmpeg. Frames are resampled to fps and scaled to
     * widthFactor pixels wide with height -1 to keep the aspect ratio; split then lets palettegen
     * build a palette that paletteuse applies without dithering. filter is pasted in front of
     * split, so it must be empty or end with a comma. For fps 10, widthFactor 320 and an empty
     * filter, the graph begins fps=10,scale=320.0:-1:flags=lanczos,split. The command runs
     * asynchronously, and RecordCallback receives gapms and the file name.
     */
    public static void exportGif(Camera2Holder holder, String filename, long gapms, int fps, float widthFactor, String filter) {
        CommandBuilder builder = new CommandBuilder();
        builder.add("ffmpeg");
        builder.add("-i");
        builder.add(holder.videoPath);
        builder.add("-vf");
        builder.add("fps=" + fps + ",scale=" + widthFactor + ":-1:flags=lanczos," + filter + "split[split1][split2];[split1]palettegen[pal];[split2][pal]paletteuse=dither=none");
        builder.add(filename);
        FFCMDUtils.InstanceHolder.instance.runFFmpegAsync(builder.build(), new RecordCallback(holder, gapms, filename));
    }

    /**
     * True for saved codes 1 to 4; buildProfile and onGranted use the same rule to pick
     * LENS_FACING_FRONT.
     */
    public boolean isFrontCamera() {
        int camera = getSavedFacing();
        return camera == 1 || camera == 2 || camera == 3 || camera == 4;
    }

    /**
     * Modes 0 and 1 both preview with the flash off; mode 1 lights the torch only briefly through
     * runAfterFlash, and mode 2 keeps the torch on. Any other value leaves the builder unchanged.
     */
    public void applyFlashMode(int flash) {
        switch (flash) {
            case 0:
            case 1:
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            case 2:
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                break;
        }
    }

    /**
     * Video and thumbnail codes; buildProfile gives these at most one option and keeps
     * defaultIndex 0.
     */
    public boolean isSpecialMode(int type) {
        return isVideoMode(type) || isThumbnailMode(type);
    }

    public boolean isVideoMode(int type) {
        return type == -3 || type == 3;
    }

    public boolean isNormalMode(int type) {
        return type == -2 || type == 2;
    }

    public boolean isThumbnailMode(int type) {
        return type == -4 || type == 4;
    }

    public void saveFacing(int type) {
        PrefsManager.getInstance(activity);
        // commit writes synchronously, so the value is stored when this returns.
        PrefsManager.editor.putInt("9gr-45-450v", type).commit();
    }

    /**
     * Flash mode read by applyFlashMode, runAfterFlash and triggerFocus; defaults to 0 (off).
     */
    public int getFlashMode() {
        PrefsManager.getInstance(activity);
        return PrefsManager.prefs.getInt("KEY_MODE_FLASH", 0);
    }

    /**
     * Window brightness used to light the face for the front lens, in the 0 to 1 range of
     * screenBrightness; defaults to full.
     */
    public float getSavedBrightness() {
        PrefsManager.getInstance(activity);
        return PrefsManager.prefs.getFloat("KEY_FRONT_LIGHT", 1f);
    }

    @UiThread
    public void open(GLSurfaceViewCamera glCameraView) {
        this.surfaceView = glCameraView;
        // close() runs first, so any previous device, session and thread are released before new
        // ones are made. The permission callback opens the camera with backgroundHandler, so the
        // handler has to exist before the request.
        close();
        backgroundThread = new HandlerThread("");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        PermissionUtils.requestPermissions(activity, activity.getResources().getString(R.string.camera_permission_ask), new String[]{Manifest.permission.CAMERA}, new CameraPermissionHandler(this, activity, glCameraView));
    }

    /**
     * Encoding threads differ by API level. From Android M, the videoEncoder's thread is
     * interrupted. Below M, the muxer recorder's audio input, video output and audio output
     * threads are interrupted, but only while it reports running. Either way threadHolder ends
     * null.
     */
    public void stopThreads() {
        if (threadHolder != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (threadHolder.videoEncoder != null) {
                    if (threadHolder.videoEncoder.thread != null)
                        threadHolder.videoEncoder.thread.interrupt();
                    threadHolder.videoEncoder = null;
                }
            } else {
                if (threadHolder.muxerRecorder != null) {
                    AudioVideoRecorder recorder = threadHolder.muxerRecorder;
                    if (recorder.running) {
                        recorder.audioInputThread.interrupt();
                        recorder.videoOutputThread.interrupt();
                        recorder.audioOutputThread.interrupt();
                    }
                    threadHolder.muxerRecorder = null;
                }
            }
        }
        threadHolder = null;
    }

    public void close() {
        // The handler thread is quit and joined first, so no camera callback is running on it
        // while the session and device are closed below; quitSafely lets messages that are already
        // due finish.
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            backgroundThread = null;
            backgroundHandler = null;
        }
        if (torchThread != null)
            torchThread.interrupt();
        previewing = false;

        stopThreads();

        // stopRepeating has its own try: with no session yet the call throws and is caught, so
        // close() also works before anything was opened.
        try {
            captureSession.stopRepeating();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reader, session and device are released in that order, and each is nulled so a
        // second close() skips them.
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /**
     * Returns the first id whose LENS_FACING equals type. With no match, the number itself becomes
     * the id, e.g. LENS_FACING_BACK (1) gives "1". Manager errors propagate to the callers, which
     * show a toast.
     */
    public final String findCameraId(int type) throws Exception {
        String[] cameraIds = cameraManager.getCameraIdList();
        for (String id : cameraIds) {
            CameraCharacteristics c = cameraManager.getCameraCharacteristics(id);
            Integer facing = c.get(CameraCharacteristics.LENS_FACING);
            if (facing == type) {
                return id;
            }
        }
        return Integer.toString(type);
    }

    /**
     * Reads only the cached profile and never builds one, so it is null until buildProfile has
     * saved a profile for this code.
     */
    @Nullable
    public ResolutionOption getSavedOption(int type) {
        CameraProfile profile = loadProfile(type);
        if (profile == null)
            return null;
        return profile.options.get(profile.defaultIndex);
    }

    /**
     * Probes each rate in list order with a throwaway MediaRecorder (surface source, MPEG-4,
     * H.264, the given size) and returns the first rate that prepare() accepts; the recorder is
     * released either way. buildProfile passes rates highest first, so for [60, 30, 24] with 60
     * rejected the result is 30. Zero means no rate was accepted, which includes an empty list,
     * and callers then drop that size.
     */
    public final int findVideoFrameRate(List<Integer> list, int width, int height) {
        String videoPath = activity.getCacheDir() + "/" + System.currentTimeMillis() + ".mp4";
        for (int i = 0, listSize = list.size(); i < listSize; i++) {
            MediaRecorder mrec = new MediaRecorder();
            mrec.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mrec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mrec.setVideoSize(width, height);
            mrec.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mrec.setOutputFile(videoPath);
            Integer integer = list.get(i);
            mrec.setVideoFrameRate(integer);
            try {
                mrec.prepare();
                integer = list.get(i);
                mrec.release();
                return integer;
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                mrec.release();
                if (i == list.size() - 1) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * A cached profile is returned as is. A newly built one is saved, so the MediaRecorder probing
     * runs once per type. Null, with nothing saved, when the lens can't be read or no size fits.
     */
    @WorkerThread
    @Nullable
    public CameraProfile buildProfile(int type) {
        CameraProfile savedProfile = loadProfile(type);
        if (savedProfile != null) {
            return savedProfile;
        }
        List<ResolutionOption> previewList = new ArrayList<>();
        CameraCharacteristics characteristics;
        try {
            // Codes 1 to 4 read a front lens and every other code a back lens; a failure shows a
            // toast with the exception message.
            String s = findCameraId(type != 1 && type != 2 && type != 3 && type != 4 ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT);
            characteristics = cameraManager.getCameraCharacteristics(s);
        } catch (Exception e) {
            ToastUtils.showToast(activity, activity.getString(R.string.not_suported) + e.getMessage());
            return null;
        }
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // Photo codes list JPEG sizes; other modes list sizes MediaRecorder can take, and these
        // are matched against preview sizes below.
        boolean photo = type == -1 || type == 1;
        List<Size> pictureSize = Arrays.asList(photo ? map.getOutputSizes(ImageFormat.JPEG) : map.getOutputSizes(MediaRecorder.class));
        List<Size> previewSize = Arrays.asList(map.getOutputSizes(SurfaceTexture.class));
        // largest sizes first
        Collections.sort(pictureSize, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                // Areas are compared as long and reduced with signum, so large products cannot
                // overflow the int result.
                return -Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
            }
        });
        Collections.sort(previewSize, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                return -Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
            }
        });

        // Candidate rates are the upper bounds of the AE target ranges, sorted highest first;
        // duplicates are kept.
        Range<Integer>[] ranges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Arrays.sort(ranges, new Comparator<Range<Integer>>() {
            @Override
            public int compare(Range<Integer> o1, Range<Integer> o2) {
                return o2.getUpper() - o1.getUpper();
            }
        });
        List<Integer> fpsList = new ArrayList<>();
        for (Range<Integer> p : ranges) {
            fpsList.add(p.getUpper());
        }
        switch (type) {
            case -4:
            case -3:
            case 3:
            case 4:
                // Video and thumbnail codes walk both lists from the smallest size up. They stop
                // at the first size that is in both lists, passes the pixel floor and has a
                // preparable rate; setting i = -1 ends the outer loop, so at most one option is
                // kept.
                for (int i = pictureSize.size() - 1; i >= 0; i--) {
                    Size s = pictureSize.get(i);
                    for (int j = previewSize.size() - 1; j >= 0; j--) {
                        Size size1 = previewSize.get(j);
                        // at least 1920x1080 pixels
                        if (s.getWidth() * s.getHeight() < 2073600) {
                            continue;
                        }
                        if (s.getWidth() != size1.getWidth() || s.getHeight() != size1.getHeight())
                            continue;
                        // The probe receives the size as height, then width.
                        int frameRate = findVideoFrameRate(fpsList, s.getHeight(), s.getWidth());
                        if (frameRate > 0) {
                            ResolutionOption option = new ResolutionOption();
                            option.previewSize = new Resolution(s);
                            option.captureSize = new Resolution(size1);
                            option.frameRate = frameRate;
                            previewList.add(option);
                            i = -1;
                            break;
                        }
                    }
                }
                break;
            case -2:
            case 2:
                // Normal codes keep, largest first, every recorder size that also appears among
                // the preview sizes and has a preparable rate, one option per size.
                for (int i = 0; i < pictureSize.size(); i++) {
                    Size s = pictureSize.get(i);
                    for (int j = 0; j < previewSize.size(); j++) {
                        Size size1 = previewSize.get(j);
                        if (s.getWidth() == size1.getWidth() && s.getHeight() == size1.getHeight()) {
                            int frameRate = findVideoFrameRate(fpsList, s.getHeight(), s.getWidth());
                            if (frameRate > 0) {
                                ResolutionOption option = new ResolutionOption();
                                option.previewSize = new Resolution(s);
                                option.captureSize = new Resolution(size1);
                                option.frameRate = frameRate;
                                previewList.add(option);
                                break;
                            }
                        }
                    }
                }
                break;
            case -1:
            case 1:
                // Photo codes pair each JPEG size with the largest preview size that is no larger
                // in area and has the same aspect ratio, checked by cross-multiplying. For
                // example, 4000x3000 and 1440x1080 give 4000*1080 = 3000*1440 = 4320000, a match.
                // JPEG sizes with no such partner are dropped, and photo options keep frameRate 1.
                for (int i = 0; i < pictureSize.size(); i++) {
                    Size s = pictureSize.get(i);
                    for (int j = 0; j < previewSize.size(); j++) {
                        Size size1 = previewSize.get(j);
                        if (s.getWidth() * s.getHeight() < size1.getWidth() * size1.getHeight()) {
                            continue;
                        }
                        if (s.getWidth() * size1.getHeight() == s.getHeight() * size1.getWidth()) {
                            ResolutionOption option = new ResolutionOption();
                            option.previewSize = new Resolution(s);
                            option.captureSize = new Resolution(size1);
                            previewList.add(option);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }

        // For photo and normal codes, the default is the smallest option whose capture size still
        // has at least 1920x1080 pixels, found by scanning from the end. Capture areas of 12M, 8M,
        // 2.1M and 0.9M pixels give index 2; when none qualifies, the default stays 0, the
        // largest.
        int defaultIndex = 0;
        if (!isSpecialMode(type)) {
            for (int i = previewList.size() - 1; i >= 0; i--) {
                Resolution option = previewList.get(i).captureSize;
                int area = option.width * option.height;
                if (area >= 2073600) {
                    defaultIndex = i;
                    break;
                }
            }
        }

        if (previewList.isEmpty()) {
            return null;
        }
        // The selected and default indexes start equal, and the front and back options both start
        // as the default option.
        CameraProfile profile = new CameraProfile(previewList, defaultIndex, defaultIndex, previewList.get(defaultIndex), previewList.get(defaultIndex));
        // Thumbnail sizes keep the default option's aspect ratio at each listed height that is not
        // above its own, with widths truncated: for 1920x1080 all 18 heights fit, 720 gives 1280
        // and 500 gives 888.
        if (isThumbnailMode(type)) {
            List<ResolutionOption> thumbs = new ArrayList<>();
            Resolution resolution = previewList.get(defaultIndex).previewSize;
            int[] hs = new int[]{1080, 960, 900, 800, 780, 720, 700, 600, 544, 500, 480, 400, 300, 288, 240, 200, 144, 100};
            for (int h : hs) {
                if (h > resolution.height)
                    continue;
                int w = (int) (resolution.width * h * 1.0f / resolution.height);
                ResolutionOption option = new ResolutionOption();
                option.previewSize = new Resolution(w, h);
                thumbs.add(option);
            }
            // The default thumbnail is position 9 of the kept list, which is 888x500 in the
            // 1920x1080 example.
            profile.thumbnails = new OptionList(thumbs, 9, 9);
        }
        saveProfile(type, profile);
        return profile;
    }

    /**
     * Profiles are stored under a fixed key prefix followed by the mode code; any exception while
     * reading or parsing yields null, and buildProfile then builds the profile anew.
     */
    @Nullable
    public CameraProfile loadProfile(int type) {
        CameraProfile profile;
        try {
            PrefsManager.getInstance(activity);
            profile = jsonConverter.fromJson(PrefsManager.prefs.getString("3_ge_3_f_u" + type, ""), CameraProfile.class);
        } catch (Exception e) {
            profile = null;
        }
        return profile;
    }

    public void saveProfile(int type, CameraProfile profile) {
        PrefsManager.getInstance(activity);
        // commit writes synchronously; buildProfile calls this on a worker thread.
        PrefsManager.editor.putString("3_ge_3_f_u" + type, jsonConverter.toJson(profile)).commit();
    }

    /**
     * Turns a touch point in view coordinates into a metering region in crop-region coordinates. A
     * square of side scale centred on (x, y) is first pushed inside bound: for x = 950, y = 500,
     * scale 200 and bound 0..1000, left = min(850, 800) = 800, so the square spans 800..1000
     * across and 400..600 down.
     */
    public final MeteringRectangle computeMeteringRect(float x, float y, RectF bound, float scale) {
        final float half = scale / 2;
        float left = Math.max(Math.min(x - half, bound.right - scale), bound.left);
        float top = Math.max(Math.min(y - half, bound.bottom - scale), bound.top);
        RectF rectF = new RectF(left, top, left + scale, top + scale);

        Rect sCropRegion = requestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
        // The matrix mirrors the x axis for the front lens and rotates by minus the sensor
        // orientation; mapRect(bound) overwrites the caller's bound in place with the rotated box.
        Matrix matrix = new Matrix();
        matrix.setScale(isFrontCamera() ? -1 : 1, 1);
        matrix.postRotate(-characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION));
        matrix.mapRect(bound);

        // support stretches the rotated view box onto the current crop region; setConcat(support,
        // matrix) applies the rotation first and the stretch second, which takes the square into
        // crop coordinates.
        Matrix support = new Matrix();
        support.setRectToRect(bound, new RectF(sCropRegion), Matrix.ScaleToFit.FILL);
        matrix.setConcat(support, matrix);
        RectF rect = new RectF();
        matrix.mapRect(rect, rectF);

        Rect ret = new Rect();
        ret.left = Math.round(rect.left);
        ret.top = Math.round(rect.top);
        ret.right = Math.round(rect.right);
        ret.bottom = Math.round(rect.bottom);
        // 1000 is the highest weight MeteringRectangle accepts.
        return new MeteringRectangle(ret, 1000);
    }

    /**
     * Resets focus to continuous mode: the AF and AE regions become a zero-size rectangle with
     * weight 0, the don't-care weight, the AF trigger is cancelled, and the repeating request is
     * reissued. With flash mode 1, the same request also turns off the torch that runAfterFlash
     * left on.
     */
    public static void triggerFocus(Camera2Holder camera2Helper) {
        camera2Helper.requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        if (camera2Helper.getFlashMode() == 1) {
            camera2Helper.requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }
        MeteringRectangle[] rects = new MeteringRectangle[]{new MeteringRectangle(0, 0, 0, 0, 0)};
        camera2Helper.requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, rects);
        camera2Helper.requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, rects);
        camera2Helper.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);

        camera2Helper.startPreview(null);
    }

    /**
     * Takes 0 to 1, or BRIGHTNESS_OVERRIDE_NONE to hand brightness back to the system.
     */
    public void setScreenBrightness(float b) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = b;
        window.setAttributes(params);
    }

    /**
     * Only the newest call restores brightness: an earlier timer is interrupted and returns
     * without posting, and the surviving timer posts the reset to the main thread after 1.5
     * seconds.
     */
    public void setBrightnessTemporarily(float brightness) {
        setScreenBrightness(brightness);
        if (brightnessThread != null)
            brightnessThread.interrupt();
        brightnessThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    return;
                }
                ThreadUtils.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
                    }
                });
            }
        });
        brightnessThread.start();
    }

    /**
     * Any previous player is stopped and released first; MediaPlayer.create returns null when the
     * file cannot be played, and restartPlayback allows for that.
     */
    public void loadMedia(String videoPath1) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(activity, Uri.parse(videoPath1));
    }

    public void restartPlayback() {
        if (mediaPlayer == null)
            return;
        mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }

    /**
     * Builds a request from requestBuilder and makes it the session's repeating request, delivered
     * on backgroundHandler; a null callback is accepted. Any failure, including having no session
     * yet, returns quietly, and previewing is set true only after success.
     */
    public final void startPreview(CameraCaptureSession.CaptureCallback callback) {
        try {
            CaptureRequest request = requestBuilder.build();
            captureSession.setRepeatingRequest(request, callback, backgroundHandler);
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        previewing = true;
    }

    /**
     * Declares no methods; CameraPermissionHandler casts the listener to
     * Camera2Activity.Camera2ActivityCallback, so callers must pass that type.
     */
    public interface CameraListener {
    }

    /**
     * Cached per mode code as JSON: options holds the sizes buildProfile found, the indexes point
     * into it, and thumbnails is set only for thumbnail codes.
     */
    public static class CameraProfile implements Serializable {
        public List<ResolutionOption> options;
        public int selectedIndex;
        public int defaultIndex;
        public ResolutionOption frontOption;
        public ResolutionOption backOption;
        public OptionList thumbnails;

        public CameraProfile(List<ResolutionOption> options, int selectedIndex, int defaultIndex, ResolutionOption frontOption, ResolutionOption backOption) {
            this.options = options;
            this.selectedIndex = selectedIndex;
            this.defaultIndex = defaultIndex;
            this.frontOption = frontOption;
            this.backOption = backOption;
        }
    }

    /**
     * Thumbnail choices, with defaultIndex pointing into items.
     */
    public static class OptionList implements Serializable {
        public List<ResolutionOption> items;
        public int defaultIndex;

        public OptionList(List<ResolutionOption> items, int selectedIndex, int defaultIndex) {
            this.items = items;
            this.defaultIndex = defaultIndex;
        }
    }

    /**
     * Holds the two sizes that buildProfile paired; thumbnail options set only previewSize, and
     * frameRate stays 1 wherever no rate was probed.
     */
    public static class ResolutionOption implements Serializable {
        public Resolution previewSize;
        public Resolution captureSize;
        public int frameRate = 1;
    }

    public static class Resolution implements Serializable {
        public int width;
        public int height;

        public Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Resolution(Size size) {
            width = size.getWidth();
            height = size.getHeight();
        }
    }

    /**
     * Maps Surface rotation constants to degrees.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 0);
        ORIENTATIONS.append(Surface.ROTATION_90, 90);
        ORIENTATIONS.append(Surface.ROTATION_180, 180);
        ORIENTATIONS.append(Surface.ROTATION_270, 270);
    }
}
