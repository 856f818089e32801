/*
 * Holds a callback holder, an update dialog and an ad-slot response in public final fields that
 * are fixed at construction; the class declares no methods of its own.
 */
package com.cy.router.base;

import com.cy.router.dialog.DialogAPKUpdate;

import app.data.AdSlotResponse;

public class ApkUpdateListener implements DialogAPKUpdate.UpdateListener {
    public final ApkUpdateCallback parentHolder;
    public final DialogAPKUpdate dialog;
    public final AdSlotResponse callback;

    public ApkUpdateListener(ApkUpdateCallback parentHolder, DialogAPKUpdate dialog, AdSlotResponse callback) {
        this.parentHolder = parentHolder;
        this.dialog = dialog;
        this.callback = callback;
    }

}
