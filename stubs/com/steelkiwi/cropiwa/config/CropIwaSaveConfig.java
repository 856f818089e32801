// Stand-in for CropIwa's CropIwaSaveConfig: where and how the cropped picture is written.
package com.steelkiwi.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

public class CropIwaSaveConfig {

    public final Uri dstUri;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public int quality = 90;

    public CropIwaSaveConfig(Uri dstUri) {
        this.dstUri = dstUri;
    }
}
