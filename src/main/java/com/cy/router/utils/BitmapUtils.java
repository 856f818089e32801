package com.cy.router.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    /**
     * Decoded pictures are kept under this many pixels so a big photo fits in memory.
     */
    public static final int MAX_PIXELS = 4096 * 4096;

    /**
     * {width, height} of the picture at path, read from its header; {0, 0} if it is not a picture.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }

    /**
     * The power-of-two sample size that brings width x height to at most maxPixels.
     */
    public static int calculateSampleSize(int width, int height, int maxPixels) {
        int sample = 1;
        while ((long) (width / sample) * (height / sample) > maxPixels) {
            sample *= 2;
        }
        return sample;
    }

    public static Bitmap decodeSampled(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeWithMaxPixels(String path, int maxPixels) {
        int[] size = getImageSize(path);
        return decodeSampled(path, calculateSampleSize(size[0], size[1], maxPixels));
    }

    public static Bitmap decodeLimited(String path) {
        return decodeWithMaxPixels(path, MAX_PIXELS);
    }

    /**
     * Decoded at a size no smaller than width x height (a thumbnail).
     */
    public static Bitmap decodeScaled(String path, int width, int height) {
        int[] size = getImageSize(path);
        int sample = 1;
        while (size[0] / (sample * 2) >= width && size[1] / (sample * 2) >= height) {
            sample *= 2;
        }
        return decodeSampled(path, sample);
    }

    /**
     * PNG for a .png file, else JPEG at rate (0-100).
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, int rate) {
        if (bitmap == null || file == null) {
            return false;
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, rate, out);
        } catch (Exception e) {
            return false;
        }
    }

    public static class CompressParams {
        public Bitmap bitmap;
        public int quality;
        public int minQuality;
        public String path;
    }

    public interface CompressCallback {
        void onSuccess(File result, int finalWidth, int finalHeight);

        void onError(String e);
    }

    /**
     * Writes params.bitmap as JPEG at params.quality (never below minQuality) to params.path on a
     * pool thread; the callback runs on the main thread.
     */
    public static class CompressTask extends ThreadUtils.BackgroundTask<File> {
        public final CompressParams params;
        public final CompressCallback callback;
        public String error;

        public CompressTask(CompressParams params, CompressCallback callback) {
            this.params = params;
            this.callback = callback;
        }

        public void start() {
            ThreadUtils.ThreadUtilsHolder.INSTANCE.pool.execute(this);
        }

        @Override
        public File doInBackground() {
            File file = FileUtils.createFile(params.path);
            if (file == null) {
                error = "can not create " + params.path;
                return null;
            }
            int quality = Math.max(params.quality, params.minQuality);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!params.bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    error = "compress failed";
                    return null;
                }
            } catch (Exception e) {
                error = e.getMessage();
                return null;
            }
            return file;
        }

        @Override
        public void onPostExecute(File file) {
            if (file == null) {
                callback.onError(error);
            } else {
                callback.onSuccess(file, params.bitmap.getWidth(), params.bitmap.getHeight());
            }
        }
    }
}
