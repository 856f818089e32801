/*
 * Builds the login sheet that sits at the bottom of the screen. It inflates the layout, makes the
 * window full width, and wires the agreement links and the two login buttons to the supplied
 * callback. Both login buttons first read the agreement selector. If it is unchecked, they shake
 * the agreement row instead of calling the callback. Any dismissal of the dialog is reported
 * through callback.dismiss.
 */
package com.eltetia.library_login_share;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.dialog.BaseDialog;
import com.cy.router.utils.AnimatorUtils;
import com.cy.router.utils.ScreenUtils;

import p2.LicenseHelper;
import app.stats.ClickStatListener;

public class DialogLogin extends BaseDialog {

    public DialogLogin(Context context, DialogCallback callback) {
        super(context, 0);
        setLayout2(R.layout.dialog_login);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Width fills the parent and height follows the content; the params object only carries
        // these two constants.
        getWindow().setLayout(layoutParams.width, layoutParams.height);
        setDimAmount(0.5f);
        setGravity2(Gravity.BOTTOM);
        setAnimationStyle(5);
        // Runs however the dialog is closed, so the host learns of every dismissal and can finish
        // itself.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialogInterface) {
                callback.dismiss();
            }
        });
        // The selector's checked flag is read at click time, not here, so a toggle made after the
        // dialog opens counts on the next tap.
        ImageViewSelector selector = findViewById(R.id.ivs);
        findViewById(R.id.tv_xieyi).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(final View v) {
                LicenseHelper.showUserLicense(context);
            }
        });
        findViewById(R.id.tv_yinsi).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(final View v) {
                LicenseHelper.showPrivacyPolicy(context);
            }
        });
        ViewGroup layoutXieyi = findViewById(R.id.layout_xieyi);
        findViewById(R.id.layout_weixin).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(final View v) {
                // Login is refused until the agreement is checked. The agreement row shakes by 10
                // dp converted to pixels, for example 30 px at density 3, and the callback is not
                // called.
                if (!selector.checked) {
                    int value = ScreenUtils.dpToPx(context, 10.0F);
                    AnimatorUtils.shake(layoutXieyi, value, 500);
                    return;
                }
                callback.loginWeixin();
            }
        });
        findViewById(R.id.iv_qq).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(final View v) {
                // Same agreement gate as the WeChat button; QQ login starts only once the selector
                // is checked.
                if (!selector.checked) {
                    int value = ScreenUtils.dpToPx(context, 10.0F);
                    AnimatorUtils.shake(layoutXieyi, value, 500);
                    return;
                }
                callback.loginQQ();
            }
        });
    }

    public interface DialogCallback {
        void dismiss();
        void loginWeixin();
        void loginQQ();
    }
}
