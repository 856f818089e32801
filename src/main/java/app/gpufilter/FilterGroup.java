package app.gpufilter;

import java.nio.FloatBuffer;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * 滤镜组:依次经过 filters 里的每个滤镜(交给 GPUImageFilterGroup 画)。
 */
public class FilterGroup extends GpuFilter {

    private final GPUImageFilterGroup group;

    public List<GPUImageFilter> filters;

    public FilterGroup(List<GPUImageFilter> filters) {
        group = new GPUImageFilterGroup(filters);
        this.filters = group.getFilters();
    }

    public void addFilter(GpuFilter filter) {
        group.addFilter(filter);
    }

    @Override
    public void onInit() {
        super.onInit();
        group.ifNeedInit();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        group.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        runPendingOnDrawTasks();
        group.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    @Override
    public void onDestroy() {
        group.destroy();
        super.onDestroy();
    }
}
