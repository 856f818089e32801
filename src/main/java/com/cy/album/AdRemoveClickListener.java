/*
 * Clears every child view of the ad container in this pager page when clicked, so the ad
 * disappears while the container itself stays in the layout.
 */
package com.cy.album;

import android.view.View;
import android.view.ViewGroup;

import pager.AudioPageViewHolder;

public class AdRemoveClickListener implements View.OnClickListener {
    public final AudioPageViewHolder adHolder;

    public AdRemoveClickListener(PlayerPagerAdapter pagerAdapter, AudioPageViewHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onClick(View v) {
        ViewGroup layoutAd = (ViewGroup) adHolder.getView(R.id.layout_ad);
        layoutAd.removeAllViews();
    }
}
