/*
 * Lets the seek bar move the activity's current player. The timers stop when a drag starts, and
 * the player seeks when the drag ends.
 */
package com.cy.album;

import com.cy.seekbarniubility.SeekBarSimple;

import app.player.AbstractPlayer;

public class AudioSeekBarListener implements SeekBarSimple.OnSeekBarChangeListener {
    public final PlayerPagerAdapter fragmentRef;

    public AudioSeekBarListener(PlayerPagerAdapter player) {
        this.fragmentRef = player;
    }

    @Override
    public void onStopTrackingTouch(SeekBarSimple seekBar, int progress) {
        AbstractPlayer player = AudioPlayerActivity.getCurrentPlayer(fragmentRef.activity);
        // Bar progress is a percent of the duration; for example, 40 on a duration of 200000 seeks
        // to 80000.
        player.seekTo((int) (player.getDuration() * progress * 1.0F / 100.0F));
    }

    @Override
    public void onProgressChanged(SeekBarSimple seekBar, int progress) {

    }

    @Override
    public void onStartTrackingTouch(SeekBarSimple seekBar, int progress) {
        AudioPlayerActivity.getCurrentPlayer(fragmentRef.activity).stopTimers();
    }
}
