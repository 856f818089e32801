/*
 * Chains HeibaiFilter into a ParamFilter running the library Sobel shader. The add order fixes the
 * Sobel pass at index 1.
 */
package app.gpufilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

/**
 * Sobel 边缘:先灰度,再 3x3 Sobel(filters.get(1),setValue 为线条粗细)。
 */
public class SobelFilter extends FilterGroup {

    public SobelFilter() {
        super(null);
        addFilter(new HeibaiFilter());
        addFilter(new ParamFilter(GPUImageSobelEdgeDetectionFilter.SOBEL_EDGE_DETECTION));
    }
}
