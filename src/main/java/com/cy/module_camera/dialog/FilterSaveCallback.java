/*
 * Runs after a filter's images have loaded. It saves the filter as the current choice, records the
 * category and filter names as this page's tab selections, and turns filtering on in the camera.
 * It does this only if the user is still on the same dialog page, tab and item that started the
 * load.
 */
package com.cy.module_camera.dialog;

import com.cy.module_camera.Camera2Activity;
import com.cy.router.utils.PrefsManager;
import com.cy.router.utils.ThreadUtils;

import app.editor.MaterialListResult.MaterialItem;
import settings.CameraSettings;

public class FilterSaveCallback implements ThreadUtils.ResultCallback<String[]> {
    public final FilterMenuPageAdapter parentHolder;
    public final int position;
    public final MaterialItem filterSet;

    public FilterSaveCallback(FilterMenuPageAdapter holder, int pos, MaterialItem filterSet) {
        this.parentHolder = holder;
        this.position = pos;
        this.filterSet = filterSet;
    }

    @Override
    public void onResult(String[] lutPaths) {
        // The result is dropped if the dialog pager, the owner's tab or the adapter's selected
        // item has changed since the load began. This stops a slow load from overriding a newer
        // choice.
        if (parentHolder.pageOwner.dialog.viewPager.getCurrentItem() != parentHolder.pageOwner.indexInParent || parentHolder.tabIndex != parentHolder.pageOwner.getCurrentPosition() || this.position != parentHolder.getCurrentPosition())     return;
        // Called only for its side effect, because the next line uses the static editor that
        // getInstance sets up.
        PrefsManager.getInstance(parentHolder.pageOwner.dialog.getContext());
        // commit() writes the preference synchronously before the settings are updated.
        PrefsManager.editor.putString("456-g-567---6--j-e", parentHolder.pageOwner.dialog.store.toJson(filterSet)).commit();
        CameraSettings.filterParams.putEntry(parentHolder.pageOwner.dialog.store, 3, filterSet.getType(), new Object(), filterSet.isVip());
        CameraSettings.tabConfig.setTab1(parentHolder.pageOwner.objectTag, parentHolder.filterCallback.getName());
        // Tab 1 gets the category name from filterCallback and tab 2 gets the filter's own name,
        // both keyed by the page's objectTag.
        CameraSettings.tabConfig.setTab2(parentHolder.pageOwner.objectTag, filterSet.getName());
        parentHolder.pageOwner.switchView.setChecked(true);
        Camera2Activity.Camera2ActivityCallback cameraHost = (Camera2Activity.Camera2ActivityCallback) parentHolder.pageOwner.dialog.host;
        cameraHost.activity.cameraView.setHaveFilter(true);
        // Filters are reapplied only after the camera view has been told it has a filter.
        Camera2Activity.applyFilters(cameraHost.activity);
    }
}
