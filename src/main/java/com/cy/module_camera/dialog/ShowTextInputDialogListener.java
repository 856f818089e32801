/*
 * On click, builds a sticker holding the default input-text string and opens the owner's text
 * dialog in edit mode for it.
 */
package com.cy.module_camera.dialog;

import android.view.View;

import com.cy.module_camera.R;

import app.stats.ClickStatListener;
import sticker.StickerItem;

/**
 * 功能描述：显示文字输入对话框的点击监听器
 * 1. 创建带默认文字的贴纸
 * 2. 显示文字输入对话框
 **/
public class ShowTextInputDialogListener extends ClickStatListener {
    public final FilterEditPageAdapter filterEdit;

    public ShowTextInputDialogListener(FilterEditPageAdapter filterEdit,Object tag) {
        super(tag);
        this.filterEdit = filterEdit;
    }

    @Override
    public void afterClick(View view) {
        StickerItem item;
        item = new StickerItem(filterEdit.owner.getContext(), 0,
                filterEdit.owner.getContext().getResources().getString(R.string.shuru_wenzi));


        // The sticker count is read at click time, so with three stickers on the view the dialog
        // is given 3.
        filterEdit.owner.textDialog.showForEdit(true, filterEdit.stickerView.getListSticker().size(), item);
    }
}
