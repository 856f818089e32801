/*
 * Background loop that filters downloaded templates against the dialog's input. It spins until
 * searchThread is interrupted. When searchPending is set, it collects every template whose text
 * contains the trimmed input; blank input gives no results. It then posts to the main thread a
 * list replacement followed by AdapterRefreshTask.
 */
package com.cy.module_camera.dialog;

import android.text.TextUtils;

import com.cy.router.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import app.editor.TextOnlyListResult;

public class SearchTask implements Runnable {
    public final SearchOnShowListener showListener;

    public SearchTask(SearchOnShowListener searchOnShowListener) {
        this.showListener = searchOnShowListener;
    }

    @Override
    public void run() {
        while (!showListener.dialogText.searchThread.isInterrupted()) {
            if (showListener.dialogText.searchPending) {
                final List<TextOnlyListResult.TextOnlyItem> results = new ArrayList<>();
                String text = showListener.dialogText.editText.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    for (TextOnlyListResult.TextOnlyItem item : showListener.dialogText.templates) {
                        if (!TextUtils.isEmpty(item.getText())) {
                            if (item.getText().contains(text)) {
                                results.add(item);
                            }
                        }
                    }
                }

                final AdapterRefreshTask task = new AdapterRefreshTask(this);
                // The adapter list is changed only inside the posted runnable, so the main thread
                // both mutates it and redraws it.
                ThreadUtils.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showListener.adapter.list.clear();
                        showListener.adapter.list.addAll(results);
                        task.run();
                    }
                });
                // The flag is cleared after posting, so a change that arrived before this point
                // needs another keystroke to trigger a new pass.
                showListener.dialogText.searchPending = false;
            }
        }
    }
}
