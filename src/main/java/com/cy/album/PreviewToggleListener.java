/*
 * Toggles the preview overlay on a tap. The shown flag lives on the outer activity, and this
 * page's container is made visible or gone to match it.
 */
package com.cy.album;

import android.view.View;
import android.view.ViewGroup;

public class PreviewToggleListener implements View.OnClickListener {
    public final PreviewPagerAdapter adapter;
    public final ViewGroup container;

    public PreviewToggleListener(PreviewPagerAdapter adapter, ViewGroup container) {
        this.adapter = adapter;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        adapter.outerRef.isMaskShown = !adapter.outerRef.isMaskShown;
        if (adapter.outerRef.isMaskShown) container.setVisibility(View.VISIBLE);
        else container.setVisibility(View.GONE);
    }
}
