/*
 * Runs when the shimmer finishes after a non-refresh load and appends the fetched text templates
 * to the first adapter in the listener's concat holder.
 */
package com.cy.module_camera.dialog;

import com.cy.rvadapterniubility.adapter.SimpleAdapter;

import app.editor.TextOnlyListResult;
import com.cy.router.view.ShimmerLayoutSimple;

import java.util.List;

public class TemplateDataCallback implements ShimmerLayoutSimple.FinishCallback {
    public final TemplateLoadListener holder;
    public final TextOnlyListResult data;

    public TemplateDataCallback(TemplateLoadListener holder, TextOnlyListResult data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onDone() {
        SimpleAdapter adapter = (SimpleAdapter) holder.adapterHolder.getAdapter(0);
        // Adds to the existing items instead of replacing them, so each later page extends the
        // list.
        adapter.addAll((List) data.data);
    }
}
