/*
 * Runs GPUImage's grayscale fragment shader over the pass-through vertex shader.
 */
package app.gpufilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/** 黑白 */
public class HeibaiFilter extends GpuFilter {

    public HeibaiFilter() {
        super(GPUImageGrayscaleFilter.GRAYSCALE_FRAGMENT_SHADER);
    }
}
