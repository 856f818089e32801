/*
 * Shows the camera preview with OpenGL ES 3, using an external OES texture that the native
 * O_g_l_c_m singleton draws. When the surface is created, the view makes the texture and its
 * SurfaceTexture, gets a native handle and runs any queued work. Each new camera frame requests a
 * render, which latches the frame and passes its transform to native drawing. The overlay setters
 * (filters, emoji, photo frame and sticker watermark) turn bitmaps into raw bytes and send them on
 * the GL thread through runOnGlThread, which holds tasks until a handle exists. captureFrame reads
 * pixels back, sized by whichever overlay is active.
 */
package com.cy.module_camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES32;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.router.utils.BitmapUtils;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.OrientationUtils;
import com.cy.router.utils.ThreadUtils;

import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.editor.StickerList;
import app.editor.TextListResult;
import sticker.Sticker;

public class GLSurfaceViewCamera extends GLSurfaceView {

    /**
     * These flags are volatile because UI code sets them and GL tasks read them; each overlay task
     * checks its flag when it runs, so clearing a flag first makes a pending upload do nothing.
     */
    public volatile boolean haveBeauty = false;
    public volatile boolean haveEmo = false;
    public volatile boolean havePhotoFrame = false;
    public volatile boolean haveFilter = false;

    public ExecutorService executor;

    public SurfaceTexture surfaceTexture;
    public Renderer renderer;
    public RendererListener nativeRenderer;

    /**
     * Holds one texture name, created in onSurfaceCreated and deleted in onPause.
     */
    public int[] textureIds;
    public int textureWidth, textureHeight;
    /**
     * The emoji and photo frame sizes are recorded on the GL thread during each upload and read by
     * captureFrame.
     */
    public int emoWidth, emoHeight;
    public int pFrameWidth, pFrameHeight;
    /**
     * Zero means no native surface exists; onSurfaceCreated sets the handle, onPause resets it,
     * and runOnGlThread uses it to decide between queueing a task and posting it.
     */
    public volatile long nativeHandle = 0;

    /**
     * Holds GL work requested before a native handle exists; onSurfaceCreated drains it and
     * onPause discards it.
     */
    public CopyOnWriteArrayList<Runnable> pendingTasks;

    public static final int FLAG_NONE = 0;

    public GLSurfaceViewCamera(Context context) {
        this(context, null);
    }

    public GLSurfaceViewCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setEGLContextClientVersion(3);
        textureIds = new int[1];
        // One 4x4 matrix is reused for every frame, so drawing allocates nothing per frame.
        final float[] transform = new float[16];
        pendingTasks = new CopyOnWriteArrayList<>();
        renderer = new PreviewRenderer() {
            @Override
            public void onDrawFrame(GL10 gl) {
                // updateTexImage must come before getTransformMatrix so the matrix belongs to the
                // frame that was just latched.
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(transform);
                // The last known device orientation is passed as the native flag argument.
                O_g_l_c_m.Holder.instance.onDrawFrame(nativeHandle, transform, OrientationUtils.lastOrientation);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                // Resizes are ignored until a native handle exists.
                if (nativeHandle != 0) {
                    O_g_l_c_m.Holder.instance.onWindowSizeChanged(nativeHandle, width, height);
                }
            }

            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                //获取一个纹理id
                GLES32.glGenTextures(1, textureIds, 0);
                //绑定到外部纹理上
                GLES32.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
                //设置纹理环绕方向
                GLES32.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
                GLES32.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
                //设置纹理过滤参数
                GLES32.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
                GLES32.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
                // The texture is unbound after setup; SurfaceTexture needs only its name.
                GLES32.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
                //surfaceTexture
                surfaceTexture = new SurfaceTexture(textureIds[0]);
                // With RENDERMODE_WHEN_DIRTY, set in setNativeRenderer, this listener is what
                // triggers each draw.
                surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        //显式的渲染，这里相当于Camera的一个回调
                        requestRender();
                    }
                });
                // The handle is set before pending tasks are drained, so those tasks see a valid
                // handle and any new runOnGlThread call goes straight to queueEvent.
                nativeHandle = O_g_l_c_m.Holder.instance.onSurfaceCreated(textureIds[0]);
                for (Runnable task : pendingTasks) {
                    task.run();
                }
                pendingTasks.clear();
                // The listener must also implement Camera2Activity.Camera2ActivityCallback,
                // because it is cast to that type on the main thread.
                if (nativeRenderer != null) {
                    ThreadUtils.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((Camera2Activity.Camera2ActivityCallback) nativeRenderer).onSurfaceReady();
                        }
                    });
                }
            }
        };
    }

    /**
     * GLSurfaceView allows setRenderer only once, so this must be called exactly once for each
     * view.
     */
    public void setNativeRenderer(RendererListener nativeRenderer) {
        this.nativeRenderer = nativeRenderer;
        this.setRenderer(renderer);
        this.setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setHaveBeauty(boolean haveBeauty) {
        this.haveBeauty = haveBeauty;
    }

    public void setHaveFilter(boolean haveFilter) {
        this.haveFilter = haveFilter;
    }

    public void setHavePhotoFrame(boolean havePhotoFrame) {
        this.havePhotoFrame = havePhotoFrame;
    }

    public void setHaveEmo(boolean haveEmo) {
        this.haveEmo = haveEmo;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
    }

    @Override
    public void onPause() {
        // Work not yet run is dropped, and teardown is queued on the GL thread, where the texture
        // and native objects live.
        pendingTasks.clear();
        queueEvent(new Runnable() {
            @Override
            public void run() {
                surfaceTexture.release();
                if (nativeHandle != 0)
                    O_g_l_c_m.Holder.instance.onSurfaceDestroyed(nativeHandle);
                nativeHandle = 0L;
                GLES32.glDeleteTextures(1, textureIds, 0);
                O_g_l_c_m.Holder.instance.modelHolder = null;
                // A null callback makes init store null and return, which clears any listener held
                // by the singleton.
                O_g_l_c_m.Holder.instance.init(getContext(), null);
            }
        });
        super.onPause();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
    }

    public void setFilter(@Nullable final String[] filters) {
        // A null or empty list is ignored and leaves the current filters in place.
        if (filters == null || filters.length == 0) return;
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                // Decoding happens on the GL thread, and the three arrays line up by index, so two
                // paths give widths, heights and datas of length 2.
                if (!haveFilter) return;
                int[] widths = new int[filters.length];
                int[] heights = new int[filters.length];
                byte[][] datas = new byte[filters.length][];
                for (int i = 0; i < filters.length; i++) {
                    Bitmap bmp = BitmapUtils.decodeLimited(filters[i]);
                    // The buffer holds exactly the bitmap's bytes; for a 100x50 ARGB_8888 bitmap
                    // that is 20000.
                    ByteBuffer data = ByteBuffer.allocate(bmp.getByteCount());
                    bmp.copyPixelsToBuffer(data);
                    datas[i] = data.array();
                    data.clear();
                    widths[i] = bmp.getWidth();
                    heights[i] = bmp.getHeight();
                    bmp.recycle();
                }
                // The last argument is always true here.
                O_g_l_c_m.Holder.instance.setF(nativeHandle, widths, heights, datas, true);
            }
        });
    }

    /**
     * Only one sticker thread runs at a time; starting a new loop interrupts the previous one.
     */
    public Thread watermarkThread;

    // 读取当前帧像素生成Bitmap，并在主线程回调
    public static void captureFrame(GLSurfaceViewCamera camera, ThreadUtils.ResultCallback callback) {
        // The photo frame size wins over the emoji size, and the emoji size wins over the texture
        // size.
        int width = camera.textureWidth;
        int height = camera.textureHeight;
        if (camera.havePhotoFrame) {
            width = camera.pFrameWidth;
            height = camera.pFrameHeight;
        } else if (camera.haveEmo) {
            width = camera.emoWidth;
            height = camera.emoHeight;
        }
        // Four bytes per pixel, so 720x1280 needs 3,686,400 bytes.
        ByteBuffer data = ByteBuffer.allocate(width * height * 4);
        // Without a native handle the buffer stays zero-filled, and the Bitmap comes out fully
        // transparent.
        if (camera.nativeHandle != 0) {
            O_g_l_c_m.Holder.instance.read_c(camera.nativeHandle, data.array());
        }
        // At 90 or 270 degrees the Bitmap is created with width and height swapped, so 720x1280
        // becomes 1280x720 with the same byte count.
        int orientation = OrientationUtils.lastOrientation;
        Bitmap bitmap;
        // 旋转90/270度时宽高互换
        if (orientation != 90 && orientation != 270) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        }
        bitmap.copyPixelsFromBuffer(data);
        data.clear();
        BitmapCallbackTask task = new BitmapCallbackTask(camera, callback, bitmap);
        // The callback is delivered on the main thread through BitmapCallbackTask.
        ThreadUtils.mainHandler.post(task);
    }

    /**
     * Pixels are copied on the calling thread right away, so the caller can recycle the bitmap as
     * soon as this returns; only the native upload waits for the GL thread.
     */
    private void setStickerTex(final Bitmap bitmap) {
        int[] size = new int[2];
        ByteBuffer data = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(data);
        size[0] = bitmap.getWidth();
        size[1] = bitmap.getHeight();
        runOnGlThread(new Runnable() {
            @Override
            public void run() {
                O_g_l_c_m.Holder.instance.set_t(nativeHandle, size[0], size[1], data.array());
                data.clear();
            }
        });
    }

    /**
     * Does nothing when the watermark is hidden and no enabled stickers exist. Otherwise a new
     * thread draws stickers and the watermark into a Bitmap the size of the view and uploads it as
     * the watermark texture. A looping static setup redraws every second until interrupted, a
     * non-looping static setup draws once, and the dynamic mode shows one sticker per frame every
     * 1.5 seconds.
     */
    public final void startStickerLoop(final WatermarkStickerView stickerView, final boolean isDynamicLongPic) {
        if (!stickerView.isWatermarkShown() &&
                (!stickerView.stickersEnabled || stickerView.getListSticker().size() == 0)) return;
        if (watermarkThread != null) {
            watermarkThread.interrupt();
        }
        watermarkThread = new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        //静态水印
                        if (!isDynamicLongPic) {
                            // Every sticker is drawn unselected and visible, so selection outlines
                            // do not appear in the texture.
                            if (stickerView.looping) {
                                while (!Thread.currentThread().isInterrupted()) {
                                    Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bitmap);
                                    for (Sticker item : stickerView.getListSticker()) {
                                        item.selected = false;
                                        item.setVisible(true);
                                        item.draw(canvas, stickerView.getStickerAttr());
                                    }
                                    stickerView.drawWatermark(canvas);
                                    setStickerTex(bitmap);
                                    bitmap.recycle();
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        return;
                                    }
                                }
                            } else {
                                // Each sticker's selected state is saved and restored around its
                                // draw, so the on-screen selection is unchanged.
                                Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                if (stickerView.stickersEnabled) for (Sticker item : stickerView.getListSticker()) {
                                    boolean wasSelected = item.selected;
                                    item.selected = false;
                                    item.setVisible(true);
                                    item.draw(canvas, stickerView.getStickerAttr());
                                    item.selected = wasSelected;
                                }
                                stickerView.drawWatermark(canvas);
                                setStickerTex(bitmap);
                                bitmap.recycle();
                            }
                            //动态水印
                        } else {
                            // Without looping, a list of 3 stickers gives frames for j = 0, 1 and
                            // 2, after which the loop breaks.
                            int j = 0;
                            while (!Thread.currentThread().isInterrupted()) {
                                if (stickerView.looping || j < stickerView.getListSticker().size()) {
                                    Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bitmap);
                                    // With stickers disabled, each frame carries only the
                                    // watermark.
                                    Sticker item = stickerView.stickersEnabled ? (Sticker) stickerView.getListSticker().get(j) : null;
                                    if (item != null) {
                                        boolean wasSelected = item.selected;
                                        item.selected = false;
                                        item.draw(canvas, stickerView.getStickerAttr());
                                        item.selected = wasSelected;
                                    }
                                    stickerView.drawWatermark(canvas);
                                    setStickerTex(bitmap);
                                    bitmap.recycle();
                                    j++;
                                } else {
                                    break;
                                }
                                try {
                                    Thread.sleep(1500);
                                } catch (InterruptedException e) {
                                    return;
                                }
                            }
                        }
                    }
                }
        );
        watermarkThread.start();
    }

    /**
     * Tasks sent before the native surface exists wait in pendingTasks for onSurfaceCreated, and
     * onPause drops them; later tasks go through queueEvent.
     */
    public final void runOnGlThread(Runnable task) {
        if (nativeHandle == 0) {
            pendingTasks.add(task);
        } else {
            this.queueEvent(task);
        }
    }

    /**
     * The image loads asynchronously and is uploaded on the GL thread; its size becomes the
     * capture size while no photo frame is active.
     */
    public void setEmo(TextListResult.TextItem emo, boolean isCompress) {
        ImageLoader.loadBitmap(getContext(), emo.getPic().getUrl(), new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmap(@NonNull Bitmap bitmap) {
                runOnGlThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is checked at upload time, so an emoji turned off while loading
                        // is never sent.
                        if (!haveEmo) return;
                        ByteBuffer data = ByteBuffer.allocate(bitmap.getByteCount());
                        bitmap.copyPixelsToBuffer(data);
                        final int[] size = new int[2];
                        size[0] = bitmap.getWidth();
                        size[1] = bitmap.getHeight();
                        emoWidth = size[0];
                        emoHeight = size[1];
                        bitmap.recycle();
                        O_g_l_c_m.Holder.instance.setImgE(nativeHandle, size[0], size[1], data.array(), emo.getCoords(), emo.getGrid(), emo.getShowUp(), isCompress);
                        data.clear();
                    }
                });
            }
        });
    }

    /**
     * Works like setEmo, but records the photo frame size, which takes priority in captureFrame.
     */
    public void setPhotoFrame(final StickerList.StickerItem stickerItem, final boolean isCompress) {
        ImageLoader.loadBitmap(getContext(), stickerItem.getPic().getUrl(), new ImageLoader.BitmapCallback() {
            @Override
            public void onBitmap(@NonNull Bitmap bitmap) {
                runOnGlThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!havePhotoFrame) return;
                        ByteBuffer data = ByteBuffer.allocate(bitmap.getByteCount());
                        bitmap.copyPixelsToBuffer(data);
                        final int[] size = new int[2];
                        size[0] = bitmap.getWidth();
                        size[1] = bitmap.getHeight();
                        pFrameWidth = size[0];
                        pFrameHeight = size[1];
                        bitmap.recycle();

                        O_g_l_c_m.Holder.instance.setFrame(nativeHandle, size[0], size[1], data.array(), stickerItem.getXy(), stickerItem.getW(), stickerItem.getShowUp(), isCompress);
                        data.clear();
                    }
                });
            }
        });
    }

    public int getWidth_pFrame() {
        return pFrameWidth;
    }

    public int getHeight_pFrame() {
        return pFrameHeight;
    }

    public int getHeight_emo() {
        return emoHeight;
    }

    public int getWidth_emo() {
        return emoWidth;
    }

    public int getWidth_texture() {
        return textureWidth;
    }

    public int getHeight_texture() {
        return textureHeight;
    }

    /**
     * An empty marker type; onSurfaceCreated casts it to Camera2Activity.Camera2ActivityCallback.
     */
    public interface RendererListener {

    }
}
