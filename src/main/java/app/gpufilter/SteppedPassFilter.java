/*
 * When run on the GL thread, calls ifNeedInit on the MultiPassFilter and then writes level as an
 * integer uniform at location. glUniform1i targets whichever program is currently in use.
 */
package app.gpufilter;

import android.opengl.GLES20;

import app.multipass.MultiPassFilter;

/** 在 GL 线程上把半径 level 写进 filter 的 inputHandle 处 */
public class SteppedPassFilter implements Runnable {

    private final MultiPassFilter filter;
    private final int location;
    private final int level;

    public SteppedPassFilter(MultiPassFilter filter, int location, int level) {
        this.filter = filter;
        this.location = location;
        this.level = level;
    }

    @Override
    public void run() {
        filter.ifNeedInit();
        GLES20.glUniform1i(location, level);
    }
}
