package app.filter;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** Stand-in for GPUImage's off-screen renderer: its EGL does not run under Robolectric; the read-back keeps the filter set and hands back a copy of the image. */
@Implements(GPUImage.class)
public class ShadowGPUImage {

    public static GPUImageFilter lastFilter;
    /** When set, the read-back is a picture of this colour (what the GPU made of the image). */
    public static Integer output;

    @RealObject
    private GPUImage real;

    @Implementation
    protected Bitmap getBitmapWithFilterApplied() {
        lastFilter = ReflectionHelpers.getField(real, "filter");
        Bitmap image = ReflectionHelpers.getField(real, "currentBitmap");
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        if (output != null) result.eraseColor(output);
        return result;
    }
}
