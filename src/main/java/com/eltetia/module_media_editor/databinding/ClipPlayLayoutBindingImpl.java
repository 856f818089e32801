/*
 * Concrete binding for the playback layout that gathers twelve slots with mapBindings, maps eleven
 * view ids to slots 1 to 11 and reads slot 0 as the root LinearLayout. The private constructor
 * casts each slot to its view type, clears the root's tag, tags the root and calls invalidateAll.
 * dirtyFlags links the remaining methods: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it and executeBindings resets it, each inside the instance lock.
 */
package com.eltetia.module_media_editor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetia.module_media_editor.R;

public class ClipPlayLayoutBindingImpl extends ClipPlayLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Slots are numbered in the order listed here, but the constructor below reads them in
        // argument order. For example, it reads slot 8 first for the selector and slot 4 last for
        // the played text.
        viewIdMap.put(R.id.layout_PlaySurfaceView_out, 1);
        viewIdMap.put(R.id.PlaySurfaceView, 2);
        viewIdMap.put(R.id.iv_pic, 3);
        viewIdMap.put(R.id.tv_played, 4);
        viewIdMap.put(R.id.SeekBarSimple, 5);
        viewIdMap.put(R.id.tv_duration, 6);
        viewIdMap.put(R.id.iv_previous_frame, 7);
        viewIdMap.put(R.id.ImageViewSelector, 8);
        viewIdMap.put(R.id.iv_next_frame, 9);
        viewIdMap.put(R.id.iv_camera, 10);
        viewIdMap.put(R.id.iv_camera_more, 11);
    }

    public long dirtyFlags = -1L;

    public ClipPlayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the eleven mapped ids plus the root slot, so adding a new id needs both a map
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private ClipPlayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.cy.androidview.selectorview.ImageViewSelector) bindings[8]
                , (com.cy.ffmpeg_cmd.PlaySurfaceView) bindings[2]
                , (com.cy.seekbarniubility.SeekBarSimple) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so this reports success for any id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
