/*
 * Holds per-channel red, green and blue weights in a map keyed by int, plus a flag to preserve
 * luminosity.
 */
package app.editor;

import java.util.HashMap;
import java.util.Map;

public class ChannelConfig {

    public static class RgbChannel {
        public float r = 0.5f;
        public float g = 0.5f;
        public float b = 0.5f;
    }

    public Map<Integer, RgbChannel> mapRGBBean;
    public boolean preserveLuminosity = true;

    public ChannelConfig() {
        // one entry per channel index
        mapRGBBean = new HashMap<>();
        // Keys 0, 1 and 2 start with 0.5 weights, and any other key returns null.
        mapRGBBean.put(0, new RgbChannel());
        mapRGBBean.put(1, new RgbChannel());
        mapRGBBean.put(2, new RgbChannel());
    }
}
