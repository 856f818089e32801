/*
 * A bottom menu for one file with share and delete rows, whose actions go to the FileMenuListener
 * passed to showWithPath.
 */
package com.cy.album.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.Gravity;

import androidx.activity.ComponentActivity;

import com.cy.album.R;
import com.cy.dialog.BaseDialog;

public class DialogFileMenu extends BaseDialog {
    public FileMenuListener listener;

    public DialogFileMenu(Context context) {
        super(context, 0);
        this.setLayout2(R.layout.dialog_file_menu);
        this.setAnimationStyle(5);
        this.setGravity2(Gravity.BOTTOM);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setLayout(params.width, params.height);
        // Both row listeners receive the dialog, not a callback, so they see the listener set by
        // the latest showWithPath.
        findViewById(R.id.layout_share).setOnClickListener(new FileMenuShareListener(this));
        findViewById(R.id.layout_delete).setOnClickListener(new FileMenuDeleteListener(this));
    }

    /**
     * Stores the listener before showing so the rows act for this file. When the path is null or
     * empty the text view is left untouched and keeps whatever it showed before.
     */
    public void showWithPath(ComponentActivity activity, String path, FileMenuListener listener) {
        this.listener = listener;
        show();
        if (!TextUtils.isEmpty(path)) {
            ((TextView) findViewById(R.id.tv_path)).setText(path);
        }
    }

    public interface FileMenuListener {
        void onShare();
        void onDelete();
    }
}
