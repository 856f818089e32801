// Stand-in for CropIwa's CropIwaShapeMask.
package com.steelkiwi.cropiwa.shape;

import android.graphics.Bitmap;

public interface CropIwaShapeMask {
    Bitmap applyMaskTo(Bitmap croppedRegion);
}
