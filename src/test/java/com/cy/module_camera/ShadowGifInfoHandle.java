package com.cy.module_camera;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test helper: android-gif-drawable's decoder is an Android .so that the JVM can't load; here a
 * GIF opens as one still 1x1 frame, so GifDrawable can be built, shown and recycled.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(String path) {
    }

    @Implementation
    protected int getWidth() {
        return 1;
    }

    @Implementation
    protected int getHeight() {
        return 1;
    }

    @Implementation
    protected int getNumberOfFrames() {
        return 1;
    }

    @Implementation
    protected boolean isOpaque() {
        return true;
    }

    @Implementation
    protected boolean isRecycled() {
        return false;
    }

    @Implementation
    protected long renderFrame(Bitmap frame) {
        return -1;
    }

    @Implementation
    protected void recycle() {
    }

    @Implementation
    protected int getLoopCount() {
        return 0;
    }
}
