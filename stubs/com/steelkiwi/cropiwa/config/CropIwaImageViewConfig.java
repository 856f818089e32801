// Stand-in for CropIwa's CropIwaImageViewConfig: the scale limits of the picture.
package com.steelkiwi.cropiwa.config;

import java.util.ArrayList;
import java.util.List;

public class CropIwaImageViewConfig {

    public float minScale = 0.7f;
    public float maxScale = 3f;
    public final List<ConfigChangeListener> listeners = new ArrayList<>();

    public void apply() {
        for (ConfigChangeListener listener : new ArrayList<>(listeners)) listener.onConfigChanged();
    }
}
