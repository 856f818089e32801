/*
 * Pager adapter for filter materials, where each item is both a tab and a page. bindTab styles the
 * tab by selection and vip flag and shows the part of the name after the first "-". It also starts
 * a sample-file download whose FileSavedCallback gets a fresh FrameRenderer and a one-entry
 * ParamTree. Selecting a page calls loadFilterImages, which returns the item's cached image paths.
 * Without cached paths it requests the image list and downloads every image into one SparseArray,
 * which ends up in SparseFileCallback together with the page's FilterSaveCallback.
 */
package com.cy.module_camera.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.FrameRenderer;
import com.cy.module_camera.R;
import com.cy.module_camera.SurfaceCreatedTask;
import com.cy.router.sdk.okhttpniubility.HttpRequest;
import com.cy.router.utils.FileCollector;
import com.cy.router.utils.ImageLoader;
import com.cy.router.utils.ThreadUtils;
import com.cy.tablayoutniubility.BaseSimplePageAdapter;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.PageHolder;

import api.AdTracker;
import app.data.BaseResponse;
import app.editor.MaterialListResult;
import app.editor.NamedItemList;
import app.editor.ParamTree;
import app.editor.PicListResult;
import callback.ResponseHandler;
import ui.ViewTinter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜页页签适配器
 * **/
public class FilterMenuPageAdapter extends SimplePageAdapter {
    public final NamedItemList.NamedItem filterCallback;
    public final int tabIndex;
    public final DialogFilterEdit.FilterPageAdapter pageOwner;

    public FilterMenuPageAdapter(DialogFilterEdit.FilterPageAdapter pageOwner,ViewPager viewPager, BaseSimplePageAdapter owner, int stepSize, int tabIndex, NamedItemList.NamedItem filterCallback) {
        super(viewPager, owner, stepSize);
        this.pageOwner = pageOwner;
        this.tabIndex = tabIndex;
        this.filterCallback = filterCallback;
    }

    @Override
    public int getPageLayoutId(int i, Object o) {
        MaterialListResult.MaterialItem item = (MaterialListResult.MaterialItem) o;
        // Every item uses the same page layout; the cast value is not used.
        return R.layout.item_vp_menu_frame;
    }

    /**
     * 绑定页签：选中状态、vip 标志、名称和预览图
     * */
    @Override
    public void bindTab(TabViewHolder holder, final int index, Object o, boolean select) {

        final MaterialListResult.MaterialItem item = (MaterialListResult.MaterialItem) o;


        TextView tv = (TextView) holder.getView(R.id.tv);
        if (select){
            // A selected tab gets the light tint and a visible background view, and an unselected
            // one gets the gray tint and a hidden background.
            ViewTinter.tint(pageOwner.dialog.getContext().getResources(), R.color.white_d9d9d9, tv, 1);
            holder.setVisible(R.id.view_bg);
        } else {
            ViewTinter.tint(pageOwner.dialog.getContext().getResources(), R.color.gray_959595, tv, 0);
            holder.setGone(R.id.view_bg);
        }
        if (item.isVip()){
            holder.setVisible(R.id.iv_vip);
        }else {
            holder.setGone(R.id.iv_vip);
        }
        // Only the second dash-separated part is shown: "Warm-Sunset-2" shows "Sunset", while a
        // name without a dash is shown whole.
        String[] split = item.getName().split("-");
        if(split.length > 1){
            tv.setText(split[1]);
        }else {
            tv.setText(item.getName());
        }
        // The preview entry uses the item's type and vip flag. FileSavedCallback gets the
        // renderer, this tree, the holder and the downloaded sample file.
        final ParamTree beans = new ParamTree();
        beans.putEntry(pageOwner.dialog.store,3, item.getType(), new Object(),item.isVip());
        // Each bind creates its own renderer with a SurfaceCreatedTask already queued, so
        // rebinding the same tab does not share a renderer with an earlier download.
        final FrameRenderer r = new FrameRenderer();
        r.taskQueue.add(new SurfaceCreatedTask(r, null));
        ImageLoader.loadFile(pageOwner.dialog.getContext(), item.getPicSample().getUrl(),
                new FileSavedCallback(this, item, r, beans, holder));

    }



    @Override
    public int getTabLayoutId(int i, Object o) {
        MaterialListResult.MaterialItem item = (MaterialListResult.MaterialItem) o;
        return R.layout.item_tab_menu_filter;
    }

    @Override
    public void bindPage(PageHolder pageHolder, int i, Object o) {
        MaterialListResult.MaterialItem item = (MaterialListResult.MaterialItem) o;
    }

    @Override
    public void onPageSelected(PageHolder pageHolder, final int page, @NonNull Object o) {
        MaterialListResult.MaterialItem item = (MaterialListResult.MaterialItem) o;
        // Runs again on every selection; an item whose getPathImg is already set skips the
        // network.
        loadFilterImages(item,new FilterSaveCallback(this,page,item));
    }




    /**
     * Calls callback directly with the cached paths when present. Otherwise it requests
     * getFilterImgList for the item's objectId, and on request failure it calls callback with an
     * empty array.
     */
    public final void loadFilterImages(MaterialListResult.MaterialItem item, final ThreadUtils.ResultCallback<String[]> callback) {
        if (item.getPathImg() != null) {
            callback.onResult(item.getPathImg());
        } else {
            HttpRequest request = AdTracker.createRequest(pageOwner.dialog.getContext(), "getFilterImgList");
            request.params.put("objectId", item.getObjectId());
            request.execute(this, new ResponseHandler(pageOwner.dialog.getContext(), PicListResult.class) {
                @Override
                public void onSuccess(BaseResponse response) {
                    PicListResult result = (PicListResult) response;
                    final List<String> images = new ArrayList<>();
                    // result.data is read as a raw list of PicItem, and the urls keep the order
                    // the server sent them in.
                    for (int i = 0; i < ((List) result.data).size(); i++) {
                        images.add(((PicListResult.PicItem) ((List) result.data).get(i)).getPic().getUrl());
                    }
                    Context context = pageOwner.dialog.getContext();
                    SparseFileCallback imagesCallback = new SparseFileCallback(item, callback);
                    SparseArray<File> files = new SparseArray<>();
                    // With no urls no FileCollector is created, so SparseFileCallback is called
                    // here with the empty SparseArray.
                    if (images.size() == 0) {
                        imagesCallback.onFiles(files);
                    } else {
                        for (int i = 0; i < images.size(); i++) {
                            // Each download is given its own index i, the shared SparseArray, the
                            // whole url list and the same imagesCallback.
                            ImageLoader.loadFile(context, images.get(i),
                                    new FileCollector(files, i, images, imagesCallback));
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    callback.onResult(new String[0]);
                }
            });
        }
    }




}
