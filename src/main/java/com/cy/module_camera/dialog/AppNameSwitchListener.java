/*
 * Keeps the app-name watermark in step with a switch. Turning it on sets show_appName and draws
 * the app name on the sticker view. Turning it off is refused for users who fail VipUtils.checkVip
 * by forcing the switch back on; for others it clears the flag and the drawn name. Both accepted
 * changes invalidate the sticker view so it redraws at once.
 */
package com.cy.module_camera.dialog;

import com.cy.module_camera.Camera2Activity;
import com.cy.router.utils.AppUtils;
import com.cy.switchbuttonniubility.SimpleSwitchButton;
import com.eltetia.library_pay.VipUtils;

import settings.CameraSettings;

public class AppNameSwitchListener implements SimpleSwitchButton.OnCheckedChangeListener {
    public final SimpleSwitchButton switchButton;
    public final FilterEditPageAdapter filterEdit;

    public AppNameSwitchListener(FilterEditPageAdapter filterEdit, SimpleSwitchButton switchButton) {
        this.filterEdit = filterEdit;
        this.switchButton = switchButton;
    }

    @Override
    public void onCheckedChanged(SimpleSwitchButton button, boolean isChecked) {
        if(isChecked){
            CameraSettings.appTextConfig.show_appName = true;

            filterEdit.stickerView.appNameText = AppUtils.getAppName(filterEdit.owner.getContext());
            filterEdit.stickerView.invalidate();
        }else{
            // 非会员不能关闭应用名
            if(!VipUtils.checkVip(((Camera2Activity.Camera2ActivityCallback) filterEdit.host).activity)  ){
                // Only the switch is put back; show_appName and the drawn name keep their current
                // values.
                switchButton.setChecked(true);
            }else{
                CameraSettings.appTextConfig.show_appName = false;
                filterEdit.stickerView.appNameText = "";
                filterEdit.stickerView.invalidate();
            }
        }
    }
}
