/*
 * Rebuilds the flash menu and the screen-flash state from the current camera. It reads the flash
 * mode, the lens facing and the flash availability from the activity's cameraHolder. Then it sets
 * screen brightness, and either hides the menu or fills it with a back entry and three flash
 * modes.
 */
package com.cy.module_camera;

import android.hardware.camera2.CameraCharacteristics;
import android.view.View;

import com.cy.module_camera.bean.MenuBean;

/**
 * The resolution option passed to the constructor is not kept.
 */
public class FlashMenuUpdateTask implements Runnable {
    public final Camera2Holder holder;

    public FlashMenuUpdateTask(Camera2Holder holder, Camera2Holder.ResolutionOption option) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Camera2Activity.Camera2ActivityCallback listener = (Camera2Activity.Camera2ActivityCallback) holder.listener;
        Camera2Activity.prepareMenu(listener.activity);
        // Mode 2 on the front camera uses the screen as a torch, so the saved brightness is
        // applied. Otherwise the flash view is hidden and brightness is reset to -1.
        if (listener.activity.cameraHolder.getFlashMode() == 2 && listener.activity.cameraHolder.isFrontCamera()) {
            listener.activity.cameraHolder.setScreenBrightness(listener.activity.cameraHolder.getSavedBrightness());
        } else {
            listener.flashView.setVisibility(View.GONE);
            listener.activity.cameraHolder.setScreenBrightness(-1);
        }
        boolean hasFlash = false;
        // The front camera always counts as having a flash because the screen serves as one. For
        // the back camera, a null FLASH_INFO_AVAILABLE is treated as no flash.
        if (!listener.activity.cameraHolder.isFrontCamera()) {
            Boolean available = listener.activity.cameraHolder.characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            hasFlash = available != null && available;
        } else {
            hasFlash = true;
        }
        if (!hasFlash) {
            listener.activity.menu.adapter.clear();
            listener.menuView.setVisibility(View.GONE);
        } else {
            // The back entry takes index 0, and flash modes 0, 1 and 2 take indices 1 to 3, so the
            // index is the mode plus 1. For example, mode 1 selects index 2 and shows
            // flash_on_white. getFlashMode must return 0 to 2 for the get call to stay in range.
            listener.activity.menu.adapter.list.clear();
            listener.activity.menu.adapter.list.add(new MenuBean(-1, com.cy.router.R.drawable.back_white2, -1));
            listener.activity.menu.adapter.notifyDataSetChanged();
            listener.activity.menu.adapter.list.add(new MenuBean(0, R.drawable.flash_off_white, R.string.flash_off));
            listener.activity.menu.adapter.list.add(new MenuBean(1, R.drawable.flash_on_white, R.string.flash_on));
            listener.activity.menu.adapter.list.add(new MenuBean(2, R.drawable.flash_torch_white, R.string.flash_torch));
            int flashMode = listener.activity.cameraHolder.getFlashMode();
            listener.activity.menu.selectedIndex = flashMode + 1;
            listener.menuView.setVisibility(View.VISIBLE);
            listener.menuView.setImageResource(listener.activity.menu.adapter.list.get(flashMode + 1).getSrcId());
            listener.activity.menu.adapter.notifyDataSetChanged();
        }
    }
}
