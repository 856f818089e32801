/*
 * Runs GPUImage's colour-invert fragment shader over the pass-through vertex shader.
 */
package app.gpufilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

/** 反色 */
public class ColorInvertFilter extends GpuFilter {

    public ColorInvertFilter() {
        super(GPUImageColorInvertFilter.COLOR_INVERT_FRAGMENT_SHADER);
    }
}
