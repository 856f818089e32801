/*
 * Centered yes/no dialog with a title. Both buttons dismiss it and then notify the optional
 * AskListener through onConfirm or onCancel, passing the clicked view.
 */
package com.cy.router.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.dialog.BaseDialog;
import com.cy.router.R;

public class DialogAsk extends BaseDialog {

    /**
     * May stay null; the button handlers check for it, and without it they only dismiss.
     */
    public AskListener listener;

    public DialogAsk(Context context) {
        super(context, 0);
        setLayout2(R.layout.dialog_ask);
        setGravity2(Gravity.CENTER);
        setDimAmount(0.5f);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setLayout(layoutParams.width, layoutParams.height);
        setAnimationStyle(1);

        findViewById(R.id.tv_confirm).setOnClickListener(new AskConfirmClickListener(this));
        findViewById(R.id.tv_cancel).setOnClickListener(new AskCancelClickListener(this));
    }

    public interface AskListener {

        void onCancel(View view);

        void onConfirm(View view);
    }

    /**
     * Returns this so calls can chain, e.g. new DialogAsk(ctx).setTitle(t).show().
     */
    public DialogAsk setTitle(String title) {
        TextView v = findViewById(R.id.tv_title);
        v.setText(title);
        return this;
    }
}
