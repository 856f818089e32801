/*
 * Checks and requests storage and runtime permissions. Each request first checks the current state
 * and calls onGranted synchronously when everything is already held. Otherwise start stores the
 * handler in the shared CallbackHolder and launches PermissionActivity with the ask text and
 * either a special action or the permission list in one bundle. Only one handler is held at a
 * time, so a second request made before the first is answered replaces it.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.cy.permissionniubility.PermissionActivity;
import com.cy.router.R;

public class PermissionUtils {

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * An empty array returns true because nothing is missing; the first permission not granted
     * ends the check.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * All-files access from Android 11 on, read/write external storage before.
     */
    public static boolean hasStoragePermission(Context context) {
        // From API 30 on, the legacy storage permissions no longer grant broad file access, so
        // all-files access is checked instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return hasPermissions(context, STORAGE);
    }

    public static void requestStorageManagerPermission(Context context, PermissionDeniedHandler handler) {
        if (hasStoragePermission(context)) {
            handler.onGranted();
            return;
        }
        String ask = context.getResources().getString(R.string.storage_permission_ask);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 on, the all-files action is sent in place of a permission array; earlier
            // versions ask for the two STORAGE permissions.
            start(context, ask, PermissionActivity.ACTION_MANAGE_ALL_FILES, null, handler);
        } else {
            start(context, ask, null, STORAGE, handler);
        }
    }

    /**
     * Runtime permissions: granted at once if held, else asked (after the ask text, if any) by
     * PermissionActivity.
     */
    public static void requestPermissions(Context context, String ask, String[] permissions, PermissionDeniedHandler handler) {
        if (hasPermissions(context, permissions)) {
            handler.onGranted();
            return;
        }
        start(context, ask, null, permissions, handler);
    }

    private static void start(Context context, String ask, String action, String[] permissions, PermissionDeniedHandler handler) {
        // The handler is stored before the Activity starts, so it is in place when
        // PermissionActivity answers.
        CallbackHolder.Holder.INSTANCE.callback = handler;
        Intent intent = new Intent(context, PermissionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PermissionActivity.KEY_ASK, ask);
        if (action != null) {
            // The same key carries either a String (the action) or a String[], so the reader has
            // to tell them apart by type.
            bundle.putString(PermissionActivity.KEY_PERMISSIONS, action);
        } else {
            bundle.putStringArray(PermissionActivity.KEY_PERMISSIONS, permissions);
        }
        intent.putExtra(PermissionActivity.KEY_BUNDLE, bundle);
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
