package com.cy.module_camera.dialog;

import com.cy.module_camera.Camera2Activity;
import com.cy.router.utils.PrefsUtils;
import com.cy.router.utils.TaskUtils;

import bean.MaterialList.MaterialItem;
import settings.CameraSettings;

/**
 * The result arrives after an asynchronous load, so the user may have moved elsewhere by then.
 */
public class FilterSaveCallback implements TaskUtils.ResultCallback<String[]> {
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
        // Applies only if the pager page, the tab and the item are still the ones this load
        // started for. Otherwise the result is dropped, so a late result cannot replace a newer
        // choice.
        if (parentHolder.pageOwner.dialog.viewPager.getCurrentItem() != parentHolder.pageOwner.pagePosition || parentHolder.tabIndex != parentHolder.pageOwner.getCurrentPosition() || this.position != parentHolder.getCurrentPosition())     return;
        PrefsUtils.init(parentHolder.pageOwner.dialog.getContext());
        // commit() writes synchronously, before the filter is stored and marked selected below.
        PrefsUtils.editor.putString("456-g-567---6--j-e", parentHolder.pageOwner.dialog.store.toJson(filterSet)).commit();
        CameraSettings.filterParams.saveValue(parentHolder.pageOwner.dialog.store, 3, filterSet.getStoreKey(), new Object(), filterSet.getStoreExtra());
        CameraSettings.tabConfig.putCategory(parentHolder.pageOwner.filterKey, parentHolder.menuItem.getId());
        CameraSettings.tabConfig.putFilter(parentHolder.pageOwner.filterKey, filterSet.getId());
        parentHolder.pageOwner.switchButton.setChecked(true);
        Camera2Activity.Camera2ActivityCallback cameraHost = (Camera2Activity.Camera2ActivityCallback) parentHolder.pageOwner.dialog.host;
        cameraHost.outer.cameraView.setHaveFilter(true);
        Camera2Activity.applyFilters(cameraHost.activity);
    }
}
