/*
 * When the audio detail dialog is dismissed, this destroys any ad the dialog holds and clears the
 * field, so a later dismissal finds null and does nothing.
 */
package mediadetail;

import android.content.DialogInterface;

import com.cy.album.dialog.DialogAudioDetail;

public class AudioDetailDismissListener implements DialogInterface.OnDismissListener {

    public final DialogAudioDetail detail;

    public AudioDetailDismissListener(DialogAudioDetail detail) {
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
