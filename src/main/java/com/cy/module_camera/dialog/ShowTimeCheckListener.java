/*
 * Sets the text config's showTime flag from the radio group: false when rb_tongshi is checked,
 * true for any other button. The constructor argument is not kept.
 */
package com.cy.module_camera.dialog;

import android.widget.RadioGroup;

import com.cy.module_camera.R;

import settings.CameraSettings;

public class ShowTimeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public ShowTimeCheckListener(FilterEditPageAdapter filterEditPageAdapter) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        CameraSettings.textConfig.showTime = id != R.id.rb_tongshi;
    }
}
