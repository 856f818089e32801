/*
 * Accepts only files that exist and are not hidden; the CancelSource argument is not kept.
 */
package app.album;

import java.io.File;
import java.io.FileFilter;

/**
 * 用于过滤隐藏文件的线程安全过滤器
 */
public class VisibleFileFilter implements FileFilter {

    public VisibleFileFilter(CancelSource source) {
    }

    @Override
    public boolean accept(File pathname) {
        return !pathname.isHidden() && pathname.exists();
    }
}
