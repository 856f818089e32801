/*
 * Runs on the main thread after each search pass. It redraws the result list, then shows the list
 * view only if it holds at least one item and sets it GONE otherwise.
 */
package com.cy.module_camera.dialog;

import android.view.View;

public class AdapterRefreshTask implements Runnable {
    public final SearchTask searchTask;

    public AdapterRefreshTask(SearchTask searchTask) {
        this.searchTask = searchTask;
    }

    @Override
    public void run() {
        searchTask.showListener.adapter.notifyDataSetChanged();
        SearchOnShowListener showListener = searchTask.showListener;
        showListener.view.setVisibility(showListener.adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
