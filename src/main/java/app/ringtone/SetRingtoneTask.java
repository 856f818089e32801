/*
 * Holds the path, sound type and activity for one ringtone request. When permission is granted, it
 * hands itself to the shared executor inside a SaveRingtoneTask, so the database work leaves the
 * calling thread.
 */
package app.ringtone;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.cy.router.utils.ThreadUtils;

import permission.PermissionDeniedHandler;

public class SetRingtoneTask extends PermissionDeniedHandler {

    /**
     * These fields are package-private so that SaveRingtoneTask can read them.
     */
    final String path;
    final int type;
    final ComponentActivity activity;

    public SetRingtoneTask(Context context, String path, int type, ComponentActivity activity) {
        super(context);
        this.path = path;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        ThreadUtils.ThreadUtilsHolder.INSTANCE.executor.execute(new SaveRingtoneTask(this));
    }

}
