/*
 * A bottom sheet listing share, detail, ringtone and delete for an audio file. Each row's click
 * listener is given this dialog, and the actions are carried out by whatever OnMenuActionListener
 * sits in the public listener field.
 */
package com.cy.album.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Gravity;

import com.cy.album.R;
import com.cy.dialog.BaseDialog;

public class DialogAudioMenu extends BaseDialog {
    public OnMenuActionListener listener;

    public DialogAudioMenu(Context context) {
        super(context, 0);
        this.setLayout2(R.layout.dialog_audio_menu);
        this.setAnimationStyle(5);
        this.setGravity2(Gravity.BOTTOM);
        // The menu spans the screen and fits its rows.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setLayout(lp.width, lp.height);
        // The row listeners hold the dialog rather than a callback, so a listener assigned after
        // construction is still the one they can reach.
        findViewById(R.id.layout_share).setOnClickListener(new AudioMenuShareListener(this));
        findViewById(R.id.layout_detail).setOnClickListener(new AudioMenuDetailListener(this));
        findViewById(R.id.layout_lingsheng).setOnClickListener(new AudioMenuRingtoneListener(this));
        findViewById(R.id.layout_delete).setOnClickListener(new AudioMenuDeleteListener(this));
    }

    public interface OnMenuActionListener {
        void onShare();

        void onDetail();

        void onSetRingtone();

        void onDelete();
    }
}
