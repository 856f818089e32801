/*
 * Runs one permission round and reports the outcome. The bundle under KEY_BUNDLE holds either a
 * string array of runtime permissions or, under the same key, an action string naming a settings
 * screen. If ask text is present, a non-cancelable DialogAsk runs first: cancel reports a denial
 * and confirm starts the request. Runtime results and settings-screen returns both end in answer.
 * That method takes the pending handler out of CallbackHolder, clears it, finishes the activity,
 * and only then calls the handler.
 */
package com.cy.permissionniubility;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.cy.router.dialog.DialogAsk;

import permission.CallbackHolder;
import permission.PermissionDeniedHandler;

/**
 * Asks what PermissionUtils (or a caller) put in the intent: runtime permissions, or a settings
 * screen for the special ones; then answers the handler in CallbackHolder and finishes.
 */
public class PermissionActivity extends AppCompatActivity {
    public static final String KEY_BUNDLE = "intent_key_permissions";
    public static final String KEY_ASK = "intent_key_ask";
    /**
     * One key for both shapes: a String[] means runtime permissions, otherwise the same key is
     * read as a single action string.
     */
    public static final String KEY_PERMISSIONS = "bundle_key_permissions";
    /**
     * These are private tags compared against the action; request maps them to the real Settings
     * actions.
     */
    public static final String ACTION_MANAGE_WRITE_SETTINGS = "ACTION_MANAGE_WRITE_SETTINGS";
    public static final String ACTION_MANAGE_ALL_FILES = "ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION";
    public static final int REQUEST_CODE = 1024;

    public String[] permissions;
    public String action;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(KEY_BUNDLE);
        // Without a bundle the activity finishes without calling answer, so any handler in
        // CallbackHolder is left in place.
        if (bundle == null) {
            finish();
            return;
        }
        permissions = bundle.getStringArray(KEY_PERMISSIONS);
        if (permissions == null) {
            action = bundle.getString(KEY_PERMISSIONS);
        }
        String ask = bundle.getString(KEY_ASK);
        // With no question to show, the request starts immediately.
        if (ask == null) {
            request();
            return;
        }
        DialogAsk dialog = new DialogAsk(this);
        dialog.setTitle(ask);
        // Back cannot dismiss the dialog, so the user must pick one of the two buttons, and each
        // leads to an answer.
        dialog.setCancelable(false);
        dialog.listener = new DialogAsk.AskListener() {
            @Override
            public void onCancel(View view) {
                answer(false, false);
            }

            @Override
            public void onConfirm(View view) {
                request();
            }
        };
        dialog.show();
    }

    public void request() {
        if (permissions != null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
            return;
        }
        // Any action other than the write-settings tag, including null, opens the all-files access
        // screen.
        String settings = ACTION_MANAGE_WRITE_SETTINGS.equals(action) ? Settings.ACTION_MANAGE_WRITE_SETTINGS
                : Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        // The "package:" URI opens the settings page for this app rather than the general list.
        startActivityForResult(new Intent(settings, Uri.parse("package:" + getPackageName())), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // An empty result (an interrupted request) counts as not granted and not forbidden, so the
        // handler gets onDenied.
        boolean granted = grantResults.length > 0;
        boolean forbidden = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // No rationale after a refusal means the system won't ask again.
                forbidden |= !ActivityCompat.shouldShowRequestPermissionRationale(this, perms[i]);
            }
        }
        answer(granted, forbidden);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean granted;
        if (ACTION_MANAGE_WRITE_SETTINGS.equals(action)) {
            // The result code is ignored and the actual state is re-read; below M write access is
            // treated as granted.
            granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(this);
        } else {
            // Below R there is no all-files access screen, so the check counts as granted.
            granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
        }
        // The settings path never reports forbidden, only granted or denied.
        answer(granted, false);
    }

    public void answer(boolean granted, boolean forbidden) {
        PermissionDeniedHandler callback = CallbackHolder.Holder.INSTANCE.callback;
        // Clearing first makes each handler fire at most once, even if answer is reached again.
        CallbackHolder.Holder.INSTANCE.callback = null;
        // The activity finishes before the handler runs, so a dialog shown by showForbidDialog is
        // not tied to this activity.
        finish();
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else if (forbidden) {
            callback.showForbidDialog();
        } else {
            callback.onDenied();
        }
    }
}
