/*
 * Handler for cases where no dialog is wanted: both a refusal and the never-ask-again case show a
 * toast, so showForbidDialog never reaches onDialogDismissed.
 */
package permission;

import android.content.Context;

import com.cy.router.R;
import com.cy.router.utils.ToastUtils;

/**
 * Reports a refusal with a toast instead of a dialog.
 */
public abstract class ToastDeniedHandler extends PermissionDeniedHandler {

    public ToastDeniedHandler(Context context) {
        super(context);
    }

    @Override
    public void onDenied() {
        ToastUtils.showToastRes(context, R.string.permission_denied);
    }

    @Override
    public void showForbidDialog() {
        // Replaces the whole dialog path, so the base class's Activity check is skipped.
        ToastUtils.showToast(context, getForbidMessage());
    }
}
