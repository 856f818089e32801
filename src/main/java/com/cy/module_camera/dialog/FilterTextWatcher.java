package com.cy.module_camera.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

import settings.CameraSettings;

/**
 * 文字输入监听器
 * 监听用户文字输入行为，实时显示输入内容并打开开关
 * **/
public class FilterTextWatcher implements TextWatcher {
    public final SimpleSwitchButton switchButton;
    public final FilterEditPageAdapter filterEdit;
    public final EditText editText;

    public FilterTextWatcher(FilterEditPageAdapter filterEdit,EditText editText,
                             SimpleSwitchButton switchButton) {
        this.filterEdit = filterEdit;
        this.editText = editText;
        this.switchButton = switchButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Text is read trimmed from the EditText rather than from str, so leading and trailing spaces
     * never reach text_product or stickerView.productText. Any edit, even clearing to empty, turns the
     * switch on.
     */
    @Override
    public void onTextChanged(CharSequence str, int start, int before, int count) {
        String inputText = editText.getText().toString().trim();
        CameraSettings.appTextConfig.text_product = inputText;
        filterEdit.stickerView.productText = inputText;
        filterEdit.stickerView.invalidate();
        switchButton.setChecked(true);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
