/*
 * Dialog with width and height edit fields, laid out at full width and its content's height with
 * no dim. The constructor inflates dialog_xulie, finds both fields and attaches the confirm and
 * cancel handlers; confirm receives this dialog through ResolutionClickListener.
 */
package com.eltetia.module_media_editor.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.dialog.BaseDialog;
import com.eltetia.module_media_editor.R;

public class DialogXulie extends BaseDialog {
    /**
     * Both stay at -1 after construction; the constructor never parses the edit fields into them.
     */
    public int width = -1;
    public int height = -1;
    public EditText etWidth;
    public EditText etHeight;

    public DialogXulie(Context context) {
        super(context, 0);
        setLayout2(R.layout.dialog_xulie);
        setAnimationStyle(1);
        setDimAmount(0f);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        getWindow().setLayout(layoutParams.width, layoutParams.height);

        super.setDimAmount(0f);

        etWidth = (EditText) findViewById(R.id.et_width);
        etHeight = (EditText) findViewById(R.id.et_height);
        TextView tvBili = (TextView) findViewById(R.id.tv_bili);

        // Confirm takes the typed size; cancel only dismisses. The typed text stays in etWidth and etHeight.
        findViewById(R.id.tv_confirm).setOnClickListener(new ResolutionClickListener(this));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogXulie.this.dismiss();
            }
        });
    }

    /**
     * Typed as OnXulieListener, an interface with no methods; this class never assigns it.
     */
    public OnXulieListener callback;

    public interface OnXulieListener {
    }
}
