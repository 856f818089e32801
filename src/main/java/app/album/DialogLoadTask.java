/*
 * After permission is granted, a background task passes an ActivityFolderBatchRunner for path to
 * LifecycleUtils.bindLifecycle along with the activity and dialog. That runner is the one that
 * deletes the documents under path. Once bindLifecycle returns, onPostExecute calls
 * callback.onComplete. The task goes to the shared ThreadUtils executor.
 */
package app.album;

import android.app.Dialog;
import android.content.Context;

import androidx.activity.ComponentActivity;

import com.cy.router.utils.LifecycleUtils;
import com.cy.router.utils.ThreadUtils;

import permission.ToastDeniedHandler;

public class DialogLoadTask extends ToastDeniedHandler {
    public final MediaLoader loader;
    public final ComponentActivity activity;
    public final Dialog dialog;
    public final String path;
    public final TaskCallback callback;

    public DialogLoadTask(MediaLoader loader, Context context, ComponentActivity activity, Dialog dialog, String path, TaskCallback callback) {
        super(context);
        this.loader = loader;
        this.activity = activity;
        this.dialog = dialog;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        ThreadUtils.BackgroundTask<Short> task = new ThreadUtils.BackgroundTask<Short>() {
            @Override
            public Short doInBackground() {
                MediaLoader loader = DialogLoadTask.this.loader;
                ComponentActivity activity = DialogLoadTask.this.activity;
                Dialog dialog = DialogLoadTask.this.dialog;
                String path = DialogLoadTask.this.path;
                // Whether the runner runs at once or later is up to LifecycleUtils. onComplete
                // follows only the return of this call, not necessarily the end of every deletion.
                LifecycleUtils.bindLifecycle(
                        activity, dialog, new ActivityFolderBatchRunner(loader, activity, path)
                );
                // The result is never read; onPostExecute ignores it and only signals completion.
                return null;
            }

            @Override
            public void onPostExecute(Short result) {
                callback.onComplete();
            }
        };
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(task);
    }
}
