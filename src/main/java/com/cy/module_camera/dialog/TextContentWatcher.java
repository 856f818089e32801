package com.cy.module_camera.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cy.switchbuttonniubility.SimpleSwitchButton;

import settings.CameraSettings;

/**
 * 文字内容更新监听器
 * 实时监听文字内容变化，更新内容展示控件
 * **/
public class TextContentWatcher implements TextWatcher {
    public final SimpleSwitchButton switchButton;
    public final FilterEditPageAdapter filterEdit;
    public final EditText editText;

    public TextContentWatcher(FilterEditPageAdapter filterEdit,EditText editText,
                             SimpleSwitchButton switchButton) {
        this.filterEdit = filterEdit;
        this.editText = editText;
        this.switchButton = switchButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Text is read trimmed from the EditText rather than from str, so surrounding spaces never
     * reach text_text or stickerView.textContent. Any edit, even clearing to empty, turns the switch on.
     */
    @Override
    public void onTextChanged(CharSequence str, int start, int before, int count) {
        String inputText = editText.getText().toString().trim();
        CameraSettings.appTextConfig.text_text = inputText;
        filterEdit.stickerView.textContent = inputText;
        filterEdit.stickerView.invalidate();
        switchButton.setChecked(true);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
