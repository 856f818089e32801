/*
 * When the image/video detail dialog is dismissed, this destroys any ad the dialog holds and
 * clears the field, so a later dismissal finds null and does nothing.
 */
package mediadetail;

import android.content.DialogInterface;

import com.cy.album.dialog.DialogImgVideoDetail;

public class ImgVideoDetailDismissListener implements DialogInterface.OnDismissListener {

    public final DialogImgVideoDetail detail;

    public ImgVideoDetailDismissListener(DialogImgVideoDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (detail.ad != null) {
            detail.ad.destroy();
        }
        detail.ad = null;
    }
}
