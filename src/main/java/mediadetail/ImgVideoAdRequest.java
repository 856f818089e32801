/*
 * Receives a loaded ad for the image/video detail dialog. It destroys any ad the dialog already
 * holds, stores the new one on detail.ad, and shows it in the holder's banner layout with a
 * DetailAdCallback that reloads on hide.
 */
package mediadetail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.cy.album.R;
import com.cy.album.dialog.DialogImgVideoDetail;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.router.sdk.request.NoNetCallback;

import ads.router.AdDisplayer;

public class ImgVideoAdRequest extends NoNetCallback {

    public final DialogImgVideoDetail detail;
    public final ComponentActivity activity;
    public final BaseViewHolder holder;

    public ImgVideoAdRequest(DialogImgVideoDetail detail, Context context, ComponentActivity activity, BaseViewHolder holder) {
        super(context);
        this.detail = detail;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object data) {
        // data must be an AdDisplayer, otherwise the cast throws.
        AdDisplayer ad = (AdDisplayer) data;
        // The earlier ad is destroyed before being replaced, so the dialog holds at most one live
        // ad.
        if (detail.ad != null) {
            detail.ad.destroy();
        }
        detail.ad = ad;
        ad.show2(activity, (ViewGroup) holder.getView(R.id.layout_ad_banner), new DetailAdCallback(this));
    }
}
