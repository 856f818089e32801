/*
 * Downloads each file named in a FileListResult into the app cache directory. Each finished
 * download's absolute path is stored in preferences under a key chosen by the item's type. When
 * the readiness checks pass, the controller's model holder and record-file callback are notified.
 * Any download error sends control back to O_g_l_c_m.scheduleDownload, which is the same retry
 * path FetchConfigTask uses. Downloads are started one after another in the loop, and their
 * callbacks arrive independently.
 */
package com.cy.module_camera;

import app.editor.FileListResult;

import com.cy.router.utils.PrefsManager;

import download.FileDownloader;

import java.io.File;
import java.io.IOException;

public class FileDownloadTask implements Runnable {

    public final FileListResult response;
    public final FetchConfigTask.FetchConfigCallback fetchCallback;

    public FileDownloadTask(FetchConfigTask.FetchConfigCallback fetchCallback, FileListResult response) {
        this.fetchCallback = fetchCallback;
        this.response = response;
    }

    @Override
    public void run() {
        // The loop only starts downloads; each result arrives later through its own callback.
        for (FileListResult.FileItem item : response.data) {
            // Items with a null name, or whose name resolves outside the cache directory, are
            // skipped without an error callback.
            String targetPath = resolveInDir(fetchCallback.context.getCacheDir(), item.getName());
            if (targetPath == null) {
                continue;
            }
            FileDownloader.Holder.INSTANCE.download(fetchCallback.context, item.getFile().getUrl(), item.getFile().getUrl(), targetPath, new FileDownloader.Callback() {
                @Override
                public void onError(int code, String message) {
                    O_g_l_c_m.scheduleDownload(fetchCallback.task.controller, fetchCallback.context);
                }

                @Override
                public void onProgress(int code, float percent, long offset, long length, boolean done) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(File file) {
                    // Every completed download shuts down the controller executor, interrupting
                    // its running tasks and dropping any queued ones.
                    fetchCallback.task.controller.executor.shutdownNow();
                    String type = item.getType();
                    // "f_m" stores the path under key_f_m_d and "key" stores it under key_f_d; any
                    // other type is saved to disk but not recorded.
                    switch (type) {
                        case "f_m":
                            PrefsManager.getInstance(fetchCallback.context);
                            // commit writes synchronously, so the stored path is in place before
                            // the readiness check on the next line runs.
                            PrefsManager.editor.putString("key_f_m_d", file.getAbsolutePath()).commit();
                            // prepareRecordFiles runs only when a callback is set and the check
                            // passes. The callback must be a RecordFileInitTask for the cast to
                            // succeed.
                            if (fetchCallback.task.controller.callback != null && fetchCallback.task.controller.isMetaModelReady(fetchCallback.context)) {
                                ((RecordFileInitTask) fetchCallback.task.controller.callback).prepareRecordFiles();
                            }
                            break;
                        case "key":
                            PrefsManager.getInstance(fetchCallback.context);
                            PrefsManager.editor.putString("key_f_d", file.getAbsolutePath()).commit();
                            // The model holder is told first, and then the record-file callback is
                            // checked, in that order.
                            if (fetchCallback.task.controller.modelHolder != null) {
                                fetchCallback.task.controller.modelHolder.onReady();
                            }
                            if (fetchCallback.task.controller.callback != null && fetchCallback.task.controller.isFaceModelReady(fetchCallback.context)) {
                                ((RecordFileInitTask) fetchCallback.task.controller.callback).prepareRecordFiles();
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Returns dir + "/" + name when its canonical form lies inside dir, and null otherwise. For
     * example "a.bin" gives <cache>/a.bin, while "../x" resolves outside the directory and gives
     * null. A canonicalisation IOException also gives null.
     */
    private static String resolveInDir(File dir, String name) {
        if (name == null) {
            return null;
        }
        String path = dir + "/" + name;
        try {
            String base = dir.getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // The separator is added to base so that a sibling such as <cache>2/x is not accepted
            // as a prefix match.
            if (!target.startsWith(base + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return path;
    }
}
