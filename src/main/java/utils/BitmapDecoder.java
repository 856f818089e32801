/*
 * Decodes an image resource in two passes: one for bounds only, then a real decode with the
 * smallest power-of-two sample size whose output has at most maxPixels pixels.
 */
package utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按像素数上限缩小采样解码图片资源
 */
public class BitmapDecoder {

    /**
     * @param maxPixels 解出的图宽乘高不超过它(按2的幂缩小)
     * @return 资源不存在或解码失败为null
     */
    public static Bitmap decode(Context context, int resId, int maxPixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            // With inJustDecodeBounds, only outWidth and outHeight are filled and no bitmap is
            // allocated; a missing resId ends here with null.
            BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        // Example: 4000 × 3000 with maxPixels 2,000,000: sample 1 gives 12M, 2 gives 3M, 4 gives
        // 750K, so 4; the long cast keeps the product from overflowing int.
        int sample = 1;
        while ((long) (options.outWidth / sample) * (options.outHeight / sample) > maxPixels) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
