// Stand-in for CropIwa's ConfigChangeListener.
package com.steelkiwi.cropiwa.config;

public interface ConfigChangeListener {
    void onConfigChanged();
}
