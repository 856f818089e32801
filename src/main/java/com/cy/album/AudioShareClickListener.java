/*
 * Shares this audio item's file from the player activity on click, passing only its path to
 * ShareUtils.shareAudio.
 */
package com.cy.album;

import android.view.View;

import model.AudioItem;

import com.cy.router.utils.ShareUtils;

public class AudioShareClickListener implements View.OnClickListener {
    public final PlayerPagerAdapter outerRef;
    public final AudioItem item;

    public AudioShareClickListener(PlayerPagerAdapter adapter, AudioItem item) {
        this.outerRef = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ShareUtils.shareAudio(outerRef.activity, item.path);
    }
}
