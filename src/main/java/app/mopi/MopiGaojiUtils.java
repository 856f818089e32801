/*
 * Smooths a bitmap with OpenCV's bilateral filter using the three params and returns a new
 * ARGB_8888 bitmap of the same size.
 */
package app.mopi;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import app.params.MopiGaojiParams;

/**
 * 高级磨皮:OpenCV 双边滤波,平滑肤色而保留边缘。返回新图,不动原图。
 */
public class MopiGaojiUtils {

    static {
        // Loads the native OpenCV library once, on first use of the class, before any Mat is
        // created.
        nu.pattern.OpenCV.loadLocally();
    }

    public static Bitmap apply(Bitmap bitmap, MopiGaojiParams params) {
        Mat mat = new Mat();
        Mat out = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        // bilateralFilter accepts 1- or 3-channel 8-bit images, so alpha is dropped here and the
        // result comes back fully opaque.
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGBA2RGB);
        Imgproc.bilateralFilter(mat, out, params.diameter, params.sigmaColor, params.sigmaSpace);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(out, result);
        // Native Mats are released by hand; the input bitmap is left unchanged.
        mat.release();
        out.release();
        return result;
    }
}
