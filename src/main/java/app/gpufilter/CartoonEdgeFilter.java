/*
 * Runs GPUImage's toon fragment shader through ParamFilter: the inherited value controls the
 * neighbour spacing, so it sets edge thickness. threshold and quantLevel are sent in onInitialized
 * and again by their setters.
 */
package app.gpufilter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/** 卡通描边:颜色量化到 quantLevel 级,边缘强于 threshold 处描黑;边缘粗细即取样间距 */
public class CartoonEdgeFilter extends ParamFilter {

    public float threshold = 0.2f;
    public float quantLevel = 10f;
    private int thresholdLocation;
    private int quantLevelLocation;

    public CartoonEdgeFilter() {
        super(GPUImageToonFilter.TOON_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        thresholdLocation = GLES20.glGetUniformLocation(getProgram(), "threshold");
        // The shader's uniform is named quantizationLevels, not quantLevel.
        quantLevelLocation = GLES20.glGetUniformLocation(getProgram(), "quantizationLevels");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setThreshold(threshold);
        setQuantLevel(quantLevel);
    }

    /**
     * Goes through ParamFilter.setValue, which holds the sampling spacing, rather than a uniform
     * of this class.
     */
    public void setEdgeSize(float edgeSize) {
        setValue(edgeSize);
    }

    /**
     * Each setter stores the field so it is sent again on re-initialisation, and also queues an
     * immediate uniform update.
     */
    public void setThreshold(float threshold) {
        this.threshold = threshold;
        setFloat(thresholdLocation, threshold);
    }

    public void setQuantLevel(float quantLevel) {
        this.quantLevel = quantLevel;
        setFloat(quantLevelLocation, quantLevel);
    }
}
