/*
 * Chains filters so that each one reads the previous one's output. onInit flattens nested
 * FilterGroups into one list and builds a GPUImageFilterGroup from it; size changes, draws and
 * destruction are then passed on to that inner group, which owns the intermediate framebuffers.
 */
package app.gpufilter;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * 滤镜组:依次经过 filters 里的每个滤镜。画的时候把嵌套的组拆成一串交给 GPUImageFilterGroup,
 * 和它对自己嵌套的组一样,每一步画进上一步的帧缓冲。
 */
public class FilterGroup extends GpuFilter {

    /**
     * Read only in onInit, so filters added after initialisation are not drawn until the group is
     * initialised again.
     */
    public List<GPUImageFilter> filters;
    private GPUImageFilterGroup group;

    public FilterGroup(List<GPUImageFilter> filters) {
        // A null list becomes an empty one, so addFilter always has a list to add to.
        this.filters = filters == null ? new ArrayList<GPUImageFilter>() : filters;
    }

    public void addFilter(GpuFilter filter) {
        filters.add(filter);
    }

    /**
     * Depth-first, keeping order; e.g. [A, Group[B, Group[C]], D] becomes [A, B, C, D].
     */
    private static void flatten(List<GPUImageFilter> from, List<GPUImageFilter> into) {
        for (GPUImageFilter filter : from) {
            if (filter instanceof FilterGroup) flatten(((FilterGroup) filter).filters, into);
            else into.add(filter);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        List<GPUImageFilter> steps = new ArrayList<>();
        flatten(filters, steps);
        group = new GPUImageFilterGroup(steps);
        // Initialises the inner group, and through it every step, on the GL thread now, so its
        // programs exist before the first draw.
        group.ifNeedInit();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The size can arrive before onInit has built the group, hence the null check.
        if (group != null) group.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // This group's own queued tasks have to run here, because drawing is handed to the inner
        // group instead of the base onDraw.
        runPendingOnDrawTasks();
        group.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    @Override
    public void onDestroy() {
        // The inner filters and framebuffers are released before this filter's own program.
        if (group != null) group.destroy();
        super.onDestroy();
    }
}
