/*
 * Listens to the detail dialog's ad: when the ad is hidden, a new ad is requested into the same
 * view holder through DialogImgVideoDetail.loadAd, and destroy does nothing.
 */
package mediadetail;

import com.cy.album.dialog.DialogImgVideoDetail;

import adevent.AdEventListener;

public class DetailAdCallback extends AdEventListener {

    public final ImgVideoAdRequest request;

    public DetailAdCallback(ImgVideoAdRequest request) {
        super(2);
        this.request = request;
    }

    @Override
    public void onHide() {
        DialogImgVideoDetail.loadAd(request.detail, request.activity, request.holder);
    }

    @Override
    public void onDestroy() {

    }
}
