/*
 * Sets an audio file as a system sound after making sure the app may write system settings. If
 * that permission is already held, SetRingtoneTask runs at once. Otherwise the task is parked in
 * the shared CallbackHolder and a PermissionActivity is launched to ask for
 * ACTION_MANAGE_WRITE_SETTINGS.
 */
package app.ringtone;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.ComponentActivity;

import com.cy.permissionniubility.PermissionActivity;

import permission.CallbackHolder;

/**
 * 需要权限的铃声设置
 */
public class PermissionRingtoneSetter {

    public static void setAsRingtone(ComponentActivity activity, int type, String path) {
        SetRingtoneTask task = new SetRingtoneTask(activity, path, type, activity);
        // Below API 23 (M) there is no runtime check for this permission, so the task runs
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Settings.System.canWrite(activity)) {
            task.onGranted();
        } else {
            // Must be stored before the activity starts so that the task can receive the
            // permission result.
            CallbackHolder.Holder.INSTANCE.callback = task;
            Intent intent = new Intent(activity, PermissionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("intent_key_ask", null);
            bundle.putString("bundle_key_permissions", "ACTION_MANAGE_WRITE_SETTINGS");
            intent.putExtra("intent_key_permissions", bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
