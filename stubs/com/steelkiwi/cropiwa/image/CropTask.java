// Stand-in for CropIwa's crop task: on a worker thread it decodes the source, cuts the crop area,
// applies the shape mask and writes the result; the outcome reaches the crop views on the main thread.
package com.steelkiwi.cropiwa.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.steelkiwi.cropiwa.CropIwaView;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.steelkiwi.cropiwa.shape.CropIwaShapeMask;

import java.io.InputStream;
import java.io.OutputStream;

public class CropTask {

    private final Context context;
    private final CropArea cropArea;
    private final CropIwaShapeMask mask;
    private final Uri srcUri;
    private final CropIwaSaveConfig saveConfig;

    public CropTask(Context context, CropArea cropArea, CropIwaShapeMask mask, Uri srcUri, CropIwaSaveConfig saveConfig) {
        this.context = context;
        this.cropArea = cropArea;
        this.mask = mask;
        this.srcUri = srcUri;
        this.saveConfig = saveConfig;
    }

    public void execute() {
        new Thread(() -> {
            Throwable error = null;
            try {
                Bitmap source;
                try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
                    source = BitmapFactory.decodeStream(in);
                }
                Bitmap cropped = mask.applyMaskTo(cropArea.applyCropTo(source));
                try (OutputStream out = context.getContentResolver().openOutputStream(saveConfig.dstUri)) {
                    cropped.compress(saveConfig.compressFormat, saveConfig.quality, out);
                }
            } catch (Throwable e) {
                error = e;
            }
            Throwable result = error;
            new Handler(Looper.getMainLooper()).post(() -> CropIwaView.onCropDone(saveConfig.dstUri, result));
        }).start();
    }
}
