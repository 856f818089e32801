/*
 * Mirrors player events onto one audio page. The error layout hides when the player is prepared
 * and shows on an error. Each progress tick updates the played and total time labels and the seek
 * bar.
 */
package com.cy.album;

import app.filter.FilterUtils;
import app.player.AbstractPlayer;

import com.cy.seekbarniubility.SeekBarSimple;

import pager.AudioPageViewHolder;

public class AudioPlayerProgressListener extends AbstractPlayer.PlayerListener {
    public final AudioPageViewHolder adHolder;
    public final SeekBarSimple seekBar;

    public AudioPlayerProgressListener(PlayerPagerAdapter pager, AudioPageViewHolder adHolder, SeekBarSimple seekBar) {
        this.adHolder = adHolder;
        this.seekBar = seekBar;
    }

    @Override
    public void onPrepared() {
        adHolder.setGone(R.id.layout_error);
    }

    @Override
    public boolean onError(String msg) {
        adHolder.setVisible(R.id.layout_error);
        return false;
    }

    @Override
    public void onVideoSizeChanged(AbstractPlayer player, int videoWidth, int videoHeight) {

    }

    @Override
    public void onProgress(long current, long total) {

        // Divided by 1000 before formatting, so the time is passed to the formatter in whole
        // seconds.
        adHolder.setText(R.id.tv_played, FilterUtils.formatDuration(current / 1000));
        // Percent of the total; for example, 30000 of 120000 gives 25. A zero total gives NaN or
        // Infinity, which the cast turns into 0 or Integer.MAX_VALUE.
        seekBar.setProgress((int) (current * 1f / total * 100));
        adHolder.setText(R.id.tv_duration, FilterUtils.formatDuration(total / 1000));
    }
}
