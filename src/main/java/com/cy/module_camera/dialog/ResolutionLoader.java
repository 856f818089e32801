/*
 * Builds the camera profile for one camera id on a background thread, then fills the resolution
 * list on the result. Thumbnail mode shows the profile's thumbnail items with a fixed recommended
 * position of 9. Otherwise it shows the normal options with the profile's own selectedIndex. In
 * both cases the profile's default index becomes the selection.
 */
package com.cy.module_camera.dialog;

import com.cy.module_camera.Camera2Holder;
import com.cy.router.utils.ThreadUtils;
import com.cy.rvadapterniubility.recyclerview.VerticalRecyclerView;

public class ResolutionLoader extends ThreadUtils.BackgroundTask {
    public final DialogResolution.ResolutionItemAdapter adapterHolder;
    public final VerticalRecyclerView recyclerView;
    public final DialogResolution camera;
    public final int index;

    public ResolutionLoader(DialogResolution holder, int cameraId, DialogResolution.ResolutionItemAdapter adapter, VerticalRecyclerView arc6) {
        this.camera = holder;
        this.index = cameraId;
        this.adapterHolder = adapter;
        this.recyclerView = arc6;
    }

    @Override
    public Object doInBackground() {
        // Runs off the main thread, and its result reaches onPostExecute as an Object.
        return camera.camera.buildProfile(index);
    }

    @Override
    public void onPostExecute(Object profileData) {
        Camera2Holder.CameraProfile profile = (Camera2Holder.CameraProfile) profileData;
        // A null profile leaves the list and the recycler view unchanged.
        if (profile == null) return;
        // 检查图像模式
        if (camera.camera.isThumbnailMode(index)) {
            adapterHolder.recommendPosition = 9;
            // The list is filled before the adapter is attached, and the selection is set last so
            // it applies to the new items.
            adapterHolder.adapter.setList(profile.thumbnails.items);
            recyclerView.setAdapter(adapterHolder.adapter);
            adapterHolder.setSelected(profile.thumbnails.defaultIndex);
        } else {
            adapterHolder.recommendPosition = profile.selectedIndex;
            adapterHolder.adapter.setList(profile.options);
            recyclerView.setAdapter(adapterHolder.adapter);
            adapterHolder.setSelected(profile.defaultIndex);
        }
    }
}
