/*
 * Runs a native skin smoothing and whitening pass on a Bitmap through one shared instance held by
 * SingletonHolder. beautify copies the pixels into a natively held buffer, sets up the native pass
 * on that buffer, smooths at a clamped strength, reads a new Bitmap back, then frees the buffer
 * and tears the pass down. storedData is the state shared across those steps, and beautify is
 * synchronized so two calls cannot interleave on it.
 */
package com.cy.library_opengl;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class BeautyUtils {

    static {
        // 磨皮 native 库用 OpenCV 的,先载入 OpenCV 的 native 库(Android 上由系统随 beauty 一并载入)
        String vendor = System.getProperty("java.vendor");
        if (vendor == null || !vendor.contains("Android")) {
            nu.pattern.OpenCV.loadLocally();
        }
        // This runs in the static initializer, so the first use of the class fails if the library
        // cannot be loaded.
        System.loadLibrary("beauty");
    }

    public ByteBuffer storedData;

    private BeautyUtils() {
    }

    public static class SingletonHolder {
        public static BeautyUtils instance = new BeautyUtils();
    }

    public synchronized Bitmap beautify(Bitmap bitmap, float whiteningAndSmooth) {
        // The strength is kept within 0..10, so 12.5 becomes 10 and -1 becomes 0.
        float percent = Math.max(0, Math.min(10, whiteningAndSmooth));
        if (storedData != null) {
            // Frees a buffer left over from an earlier call before a new one is stored.
            releaseStoredData();
        }

        storedData = storeBitmapData(bitmap);

        //1.初始化op
        if (storedData == null) {
            throw new IllegalArgumentException("please storeBitmap first!!");
        } else {
            initBeauty(storedData);
        }
        //2.开始磨皮美白处理
        startSkinSmooth(percent);

        //3.get new bitmap
        Bitmap beautyBitmap = storedData == null ? null : getBitmapFromStoredBitmapData(storedData);

        // The buffer is freed before uninitBeauty runs, and the Bitmap read back just before this
        // is what gets returned.
        releaseStoredData();

        //4.uninitOp
        uninitBeauty();

        return beautyBitmap;
    }

    public final native void initBeauty(ByteBuffer toBeBeautify);

    public final native void startSkinSmooth(float degree);

    public final native ByteBuffer storeBitmapData(Bitmap x);

    public final native Bitmap getBitmapFromStoredBitmapData(ByteBuffer bitmapData);

    public void releaseStoredData(){
        if (storedData == null) {
           return;
        }

        freeBitmapData(storedData);
        storedData = null;
    }

    public final native void freeBitmapData(ByteBuffer data);

    public final native void uninitBeauty();

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Native cleanup runs only while a buffer is still held, for example after a beautify call
        // that threw partway through.
        if (storedData == null) return;
        releaseStoredData();
        uninitBeauty();
    }
}
