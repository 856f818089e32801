/*
 * Runs the library Kuwahara shader with the integer radius held in level. onInit stores the
 * uniform location in inputHandle. setBlurRadius records the radius and queues the GL write for
 * the next draw, and onInitialized uses it to send the starting level.
 */
package app.multipass;

import android.content.Context;
import android.opengl.GLES20;

import app.gpufilter.GpuFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;

/** Kuwahara 平滑(油画、卡通的模糊一步):level 为半径,inputHandle 为其 uniform 位置 */
public class MultiPassFilter extends GpuFilter {

    public int level = 3;
    public int inputHandle;

    public MultiPassFilter() {
        super(GPUImageKuwaharaFilter.KUWAHARA_FRAGMENT_SHADER);
    }

    /**
     * Ignores the Context and behaves exactly like the no-argument constructor.
     */
    public MultiPassFilter(Context context) {
        this();
    }

    @Override
    public void onInit() {
        super.onInit();
        inputHandle = GLES20.glGetUniformLocation(getProgram(), "radius");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setBlurRadius(level);
    }

    public void setBlurRadius(int radius) {
        level = radius;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // Reads level when the queued task runs rather than when it was queued, so several
                // quick calls all send the latest radius.
                GLES20.glUniform1i(inputHandle, level);
            }
        });
    }
}
