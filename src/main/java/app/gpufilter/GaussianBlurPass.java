/*
 * Ensures the filter is initialised so radiusLocation is valid, then queues radius as a float
 * uniform.
 */
package app.gpufilter;

/** 在 GL 线程上把 filter.radius 交给着色器 */
public class GaussianBlurPass implements Runnable {

    private final GaussianBlurFilter filter;

    public GaussianBlurPass(GaussianBlurFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        filter.ifNeedInit();
        filter.setFloat(filter.radiusLocation, filter.radius);
    }
}
