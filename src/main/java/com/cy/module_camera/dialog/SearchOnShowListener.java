/*
 * Starts template search when the dialog appears. Each show creates and starts a new thread
 * running SearchTask, and stores it in the dialog so the dismiss listener can interrupt it.
 */
package com.cy.module_camera.dialog;

import android.content.DialogInterface;

import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.VerticalRecyclerView;

public class SearchOnShowListener implements DialogInterface.OnShowListener {
    public final DialogText dialogText;
    public final SimpleAdapter adapter;
    public final VerticalRecyclerView view;

    public SearchOnShowListener(DialogText dialogText, SimpleAdapter adapter, VerticalRecyclerView view) {
        this.dialogText = dialogText;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        dialogText.searchThread = new Thread(new SearchTask(this));
        dialogText.searchThread.start();
    }
}
