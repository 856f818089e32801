/*
 * Base callback for permission requests: subclasses must implement onGranted and may override
 * onDenied and onDialogDismissed, which are empty here. showForbidDialog either shows a toast with
 * the forbid message or shows a DialogAsk. That dialog's confirm button opens this app's system
 * settings page, and both of its buttons end in onDialogDismissed.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.cy.router.R;
import com.cy.router.dialog.DialogAsk;
import com.cy.router.utils.ToastUtils;

/**
 * Answer to a permission request: onGranted when everything asked is held, onDenied when the user
 * says no, showForbidDialog when the system will not ask again (the user is sent to the settings).
 */
public abstract class PermissionDeniedHandler {
    public Context context;

    public PermissionDeniedHandler(Context context) {
        this.context = context;
    }

    public abstract void onGranted();

    public void onDenied() {
    }

    public String getForbidMessage() {
        return context.getResources().getString(R.string.permission_forbid);
    }

    public void showForbidDialog() {
        // A dialog needs a live Activity window, so an application context or a finishing Activity
        // falls back to a toast.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            ToastUtils.showToast(context, getForbidMessage());
            return;
        }
        DialogAsk dialog = new DialogAsk(context);
        dialog.setTitle(getForbidMessage());
        dialog.listener = new DialogAsk.AskListener() {
            @Override
            public void onCancel(View view) {
                onDialogDismissed();
            }

            @Override
            public void onConfirm(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                // onDialogDismissed runs right after the settings screen is started, not after the
                // user comes back from it.
                onDialogDismissed();
            }
        };
        dialog.show();
    }

    public void onDialogDismissed() {
    }
}
