/*
 * Sets this audio item's file as the phone ringtone on click, through PermissionRingtoneSetter,
 * always with the ringtone type rather than another RingtoneManager type.
 */
package com.cy.album;

import android.media.RingtoneManager;
import android.view.View;

import app.ringtone.PermissionRingtoneSetter;

import model.AudioItem;

public class AudioSetAsClickListener implements View.OnClickListener {
    public final PlayerPagerAdapter outerRef;
    public final AudioItem item;


    public AudioSetAsClickListener(PlayerPagerAdapter adapter, AudioItem item) {
        this.outerRef = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PermissionRingtoneSetter.setAsRingtone(outerRef.activity, RingtoneManager.TYPE_RINGTONE, item.path);
    }
}
