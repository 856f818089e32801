/*
 * Handles a loaded native ad. The activity's previous ad is destroyed, and the new one is stored
 * both as the current ad and in the per-page map. It is then shown inside the holder's ad layout,
 * with a close callback that loads the next ad when this one is hidden.
 */
package com.eltetia.library_picture_editor;

import android.content.Context;
import android.view.ViewGroup;

import pager.AudioPageViewHolder;
import com.cy.router.sdk.request.NoNetCallback;
import ads.router.AdDisplayer;

public class AdLoadCallback extends NoNetCallback {
        public final PictureEditFilterActivity activity;
        public final AudioPageViewHolder adHolder;

        public AdLoadCallback(PictureEditFilterActivity activity, Context context, AudioPageViewHolder adHolder) {
            super(context);
            this.activity = activity;
            this.adHolder = adHolder;
        }

        @Override
        public void onSuccess(Object result) {
            // The previous current ad is destroyed before the field is overwritten, so the
            // activity never holds two live current ads.
            if (activity.nativeAd != null) {
                activity.nativeAd.destroy();
            }
            activity.nativeAd = ((AdDisplayer) result);
            // 广告页在最后一个滤镜之后,页号等于菜单长度;登记后随页面或界面销毁
            activity.nativeAds.put(activity.filterMenu.adapter.list.size(), activity.nativeAd);
            ((AdDisplayer) result).show2(activity, (ViewGroup) adHolder.getView(R.id.layout_ad),
                    new AdCloseCallback(this));
        }
    }
