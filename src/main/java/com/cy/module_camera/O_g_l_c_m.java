/*
 * Exposes the native o_g_l_c_m library through one instance held by Holder. onSurfaceCreated turns
 * a texture into a handle that the other preview calls take, while onSurfaceCreated_p makes a
 * handle from a Surface for the _p calls. The class also checks two files whose paths are stored
 * under key_f_d and key_f_m_d; when either is missing, init calls downloadModels. That method runs
 * FetchConfigTask on a single-thread executor and listens for network changes so it can warn while
 * offline.
 */
package com.cy.module_camera;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.view.Surface;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cy.router.utils.NetworkMonitor;
import com.cy.router.utils.NetworkStateCallback;
import com.cy.router.utils.PrefsManager;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class O_g_l_c_m {

    static {
        System.loadLibrary("o_g_l_c_m");
    }

    public static final int NO_FLAG = 0;

    public native long onSurfaceCreated(int textureId);

    public native void onWindowSizeChanged(long handle, int width, int height);

    public native void onTextureSizeChanged(long handle, int width, int height, boolean flag);

    public native void onDrawFrame(long handle, float[] param0, int flag);

    public native void onSurfaceDestroyed(long handle);

    public native void createF(long handle, String[] param0, boolean isCompress);

    public native void setF(long handle, int[] widths, int[] heights, byte[][] datac, boolean isCompress);

    public native void setFrame(long handle, int width, int height, byte[] imgc, float[][] grid, int[][] param5, boolean[] showUp, boolean isCompress);

    public native void setImgE(long handle, int width, int height, byte[] imgc, float[][] grid, int[][] param5, boolean[] showUp, boolean isCompress);

    //水印
    public native void set_t(long handle, int width, int height, byte[] imgc);

    public native void changeParams(long handle, String param0);

    public Runnable downloadTask;

    public ExecutorService executor;

    public native void create_f_p(long handle, String[] param0, boolean isCompress);

    public native void setImgData_p(long handle, int width, int height, int channels, byte[] imgData);

    public native void changeParams_p(long handle, String param0);

    public native void onSurfaceChanged_p(long handle, int width, int height);

    public native long onSurfaceCreated_p(Surface surface);

    public native void onDrawFrame_p(long handle, byte[] data);

    public native void onSurfaceDestroyed_p(long handle);

    public native void startR(long handle, Surface surface, int orientation);

    public native void stopR(long handle);

    public native void startG(long handle, String outPath, int width, int height, int videoBitrate, int milliseconds);

    public native void stopG(long handle);

    public native void read_c(long handle, byte[] buffer);

    private O_g_l_c_m() {
    }

    public static class Holder {
        public static O_g_l_c_m instance = new O_g_l_c_m();
    }

    /**
     * A file counts as ready only if it exists at the stored path and holds at least one byte, so
     * a zero-length file still triggers a download.
     */
    public boolean isFaceModelReady(Context context) {
        PrefsManager.getInstance(context);
        String filePath = PrefsManager.prefs.getString("key_f_d", "");
        File to = new File(filePath);
        return to.exists() && to.length() > 0L;
    }

    public boolean isMetaModelReady(Context context) {
        PrefsManager.getInstance(context);
        String filePath = PrefsManager.prefs.getString("key_f_m_d", "");
        File to = new File(filePath);
        return to.exists() && to.length() > 0L;
    }

    public ModelListener callback;

    public interface ReadyCallback {
        void onReady();
    }

    public interface ModelListener {
        void prepareRecordFiles();
    }

    /**
     * Returns at once when both files are ready. The executor is replaced on each call, and
     * shutdownNow interrupts any task still running on the old one.
     */
    public void downloadModels(final Context context) {
        if (isFaceModelReady(context) && isMetaModelReady(context)) {
            return;
        }
        // 重新进入时先关闭旧的线程池
        if (executor != null) {
            executor.shutdownNow();
        }
        executor = null;
        executor = Executors.newSingleThreadExecutor();
        NetworkMonitor monitor = NetworkMonitor.NetworkMonitorHolder.INSTANCE;
        NetworkMonitor.NetworkListener listener = new NetworkMonitor.NetworkListener() {
            public void onNoNetwork() {
                // Readiness is checked again when the warning fires, so no toast appears once both
                // files have arrived.
                if (!isFaceModelReady(context) || !isMetaModelReady(context)) {
                    String str = context.getResources().getString(R.string.no_net_beauty);
                    Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                }
            }
        };
        if (!NetworkMonitor.isNetworkAvailable(context)) {
            listener.onNoNetwork();
        }
        // 监听网络状态变化
        NetworkStateCallback networkCallback = new NetworkStateCallback(monitor, context, listener);
        // Any earlier callback for this context is unregistered and its map entry is replaced
        // before the new one is registered for all networks.
        monitor.unregister(context, context);
        monitor.callbacks.remove(monitor.keyOf(context));
        monitor.callbacks.put(monitor.keyOf(context), networkCallback);
        ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        // The task is created once and reused by later calls, so it keeps the context from the
        // first call.
        if (downloadTask == null) {
            downloadTask = new FetchConfigTask(this, context);
        }
        executor.execute(downloadTask);
    }

    /**
     * The callback is stored even when it is null, which clears a previous one. A non-null
     * callback is told right away if both files are ready; otherwise a download starts with the
     * application context.
     */
    public void init(final Context context, @Nullable final ModelListener callback) {
        this.callback = callback;
        if (callback == null) return;
        if (isFaceModelReady(context) && isMetaModelReady(context)) {
            callback.prepareRecordFiles();
        } else {
            downloadModels(context.getApplicationContext());
        }
    }

    /**
     * GLSurfaceViewCamera.onPause resets this to null.
     */
    public ReadyCallback modelHolder;

    /**
     * Expects an executor that downloadModels has already created; the download task is shared
     * with that method.
     */
    public static void scheduleDownload(O_g_l_c_m instance, Context context) {
        if (instance.downloadTask == null) {
            instance.downloadTask = new FetchConfigTask(instance, context);
        }
        instance.executor.execute(instance.downloadTask);
    }
}
