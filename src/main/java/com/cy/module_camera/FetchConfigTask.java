/*
 * Starts a model file fetch for O_g_l_c_m. When there is no network, or the "get_f_m" request
 * fails, it hands control back to O_g_l_c_m.scheduleDownload. A successful response, parsed as
 * FileListResult, is passed to the controller's executor as a FileDownloadTask, which downloads
 * the listed files.
 */
package com.cy.module_camera;

import android.content.Context;

import app.data.BaseResponse;
import app.editor.FileListResult;
import api.AdTracker;
import network.NetRequest;
import callback.ResponseHandler;

import com.cy.router.sdk.okhttpniubility.HttpClient;
import com.cy.router.sdk.okhttpniubility.ResponseCallback;
import com.cy.router.utils.NetworkMonitor;

public class FetchConfigTask implements Runnable {

    public final O_g_l_c_m controller;
    public final Context context;

    public FetchConfigTask(O_g_l_c_m controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void run() {
        // The offline case returns before any request is built, leaving a retry to
        // scheduleDownload.
        if (!NetworkMonitor.isNetworkAvailable(context)) {
            O_g_l_c_m.scheduleDownload(controller, context);
            return;
        }
        NetRequest nc = AdTracker.createRequest(context, "get_f_m");
        FetchConfigCallback callback = new FetchConfigCallback(this, context, FileListResult.class);
        HttpClient.HttpClientHolder.INSTANCE.okHttpClient.newCall(nc.buildRequest()).enqueue(new ResponseCallback(callback));
    }

    /**
     * Response handler bound to this task, so its callbacks can reach the controller and context.
     * The base class is given FileListResult as the type to parse.
     */
    public class FetchConfigCallback extends ResponseHandler {

        public final FetchConfigTask task;

        public FetchConfigCallback(FetchConfigTask task, Context context, Class<?> type) {
            super(context, type);
            this.task = task;
        }

        @Override
        public void onFailure(int code, String message) {
            O_g_l_c_m.scheduleDownload(task.controller, this.context);
        }

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            // The download work runs on the controller's executor, not on the network callback
            // thread.
            task.controller.executor.execute(new FileDownloadTask(this, (FileListResult) baseResponse));
        }
    }
}
