/*
 * A bottom-anchored, full-window dialog for audio details that also hosts a native ad. Its
 * constructor fixes the layout, animation, gravity, a dim of zero and the dismiss listener. loadAd
 * may be called on every showing and keeps only the newest ad displayer, destroying the one before
 * it.
 */
package com.cy.album.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Gravity;

import androidx.activity.ComponentActivity;

import ads.router.AdDisplayer;
import ads.router.AdManager;
import com.cy.album.R;
import com.cy.dialog.BaseDialog;
import com.cy.router.sdk.request.NoNetCallback;
import com.cy.router.sdk.request.RequestOptions;
import com.cy.router.utils.ScreenUtils;
import mediadetail.AudioDetailDismissListener;

public class DialogAudioDetail extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;

    public AdDisplayer ad;

    public DialogAudioDetail(Context context) {
        super(context, DEFAULT_FLAG);
        this.setLayout2(R.layout.dialog_audio_detail);
        this.setAnimationStyle(5);
        this.setGravity2(Gravity.BOTTOM);
        // A dim amount of 0 leaves the activity behind the dialog undarkened.
        this.setDimAmount(0f);
        // The window fills both directions.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.getWindow().setLayout(lp.width, lp.height);
        this.setOnDismissListener(new AudioDetailDismissListener(this));
    }

    public final void loadAd(ComponentActivity activity) {
        AdManager adManager = AdManager.Holder.INSTANCE;
        RequestOptions options = new RequestOptions();
        options.tag = "native";
        // Both offsets are given in dp and converted to pixels for this activity's density before
        // the request.
        options.offsetX = ScreenUtils.dpToPx(activity, 340.0F);
        options.offsetY = ScreenUtils.dpToPx(activity, 250.0F);
        adManager.requestAd(activity, options
                , new NoNetCallback(activity) {
                    @Override
                    public void onSuccess(Object o) {
                        AdDisplayer ad = (AdDisplayer) o;
                        // Each successful load replaces the held ad, so the previous displayer is
                        // destroyed first rather than left alive alongside the new one.
                        if (DialogAudioDetail.this.ad != null) {
                            DialogAudioDetail.this.ad.destroy();
                        }
                        DialogAudioDetail.this.ad = ad;
                        // The ad is shown inside this dialog's layout_ad_banner container.
                        DialogAudioDetail.this.ad.show2(activity, (ViewGroup) (DialogAudioDetail.this.findViewById(R.id.layout_ad_banner)), new AudioDetailAdListener(DialogAudioDetail.this, activity));
                    }
                });
    }
}
