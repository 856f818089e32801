// Stand-in for CropIwa's CropIwaOverlayConfig: aspect ratio, crop mode and shape of the crop frame;
// apply() tells the listeners (the frame, the shape).
package com.steelkiwi.cropiwa.config;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.shape.CropIwaShape;

import java.util.ArrayList;
import java.util.List;

public class CropIwaOverlayConfig {

    public AspectRatio aspectRatio;
    public int cropMode;
    public CropIwaShape cropShape;
    public final List<ConfigChangeListener> listeners = new ArrayList<>();

    public void apply() {
        for (ConfigChangeListener listener : new ArrayList<>(listeners)) listener.onConfigChanged();
    }
}
