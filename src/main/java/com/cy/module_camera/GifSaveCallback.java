/*
 * This is the share action for the dialog built by GifDialogShower; it shares the GIF at the
 * shower's savePath through the holder's activity.
 */
package com.cy.module_camera;

import com.cy.module_camera.dialog.DialogTaked;
import com.cy.router.utils.ShareUtils;

public class GifSaveCallback implements DialogTaked.ShareListener {

    public final GifDialogShower dialogShower;

    public GifSaveCallback(GifDialogShower dialogShower) {
        this.dialogShower = dialogShower;
    }

    @Override
    public void onShare() {
        ShareUtils.shareImage(dialogShower.worker.task.holder.activity, dialogShower.savePath);
    }
}
