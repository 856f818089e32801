/*
 * Each click opens a new DialogShuiyin with the owner's context and the shared sticker view, so
 * the watermark dialog edits the view the filter page shows.
 */
package com.cy.module_camera.dialog;

import android.view.View;

import app.stats.ClickStatListener;

/**
 * 水印弹窗监听器
 * 点击后弹出水印编辑对话框
 * */
public class ShowWatermarkDialogListener extends ClickStatListener {
    public final FilterEditPageAdapter filterEdit;

    public ShowWatermarkDialogListener(FilterEditPageAdapter filterEdit,Object tag) {
        super(tag);
        this.filterEdit = filterEdit;
    }

    @Override
    public void afterClick(View view) {
        new DialogShuiyin(filterEdit.owner.getContext(),filterEdit.stickerView).show();
    }
}
