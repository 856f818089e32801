/*
 * Page adapter for the photo-frame menu, where every tab and page holds a sticker item. Tabs show
 * a 100×100 thumbnail and the name, and change tint and background when selected; a VIP badge
 * appears on VIP items. Binding a page stores a parameter bean for its position in beans. The bean
 * comes from the saved filter parameters when the item is the frame remembered for this tab, and
 * is a new default otherwise. Selecting a page loads the item's picture as a bitmap and hands it,
 * with the item and its position, to a WatermarkBitmapCallback that holds this adapter.
 */
package com.cy.module_camera.dialog;

import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.cy.module_camera.R;
import com.cy.module_camera.bean.PFrameParamsBean;
import com.cy.router.utils.ImageLoader;
import com.cy.tablayoutniubility.BaseSimplePageAdapter;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.PageHolder;
import com.cy.tablayoutniubility.SimplePageAdapter;
import settings.CameraSettings;
import app.editor.StickerList;
import app.editor.TemplateList;
import ui.ViewTinter;

import java.util.Objects;

/**
 * 相框菜单
 */
public class FrameMenuPageAdapter extends SimplePageAdapter {
    /**
     * Gives access to the dialog, used for its context, its parameter store and its objectTag,
     * which keys the remembered selection.
     */
    public final DialogFilterEdit.PhotoFramePageAdapter owner;
    /**
     * 对应 bean
     */
    public SparseArray<PFrameParamsBean> beans = new SparseArray<>();

    public final int pageType;
    public final TemplateList.TemplateItem itemListener;

    public FrameMenuPageAdapter(DialogFilterEdit.PhotoFramePageAdapter owner, ViewPager vp,
                                BaseSimplePageAdapter tabAdapter,int pageSize ,int pageType, TemplateList.TemplateItem l) {
        // pageSize is handed on to the base adapter together with the pager and the tab adapter.
        super(vp, tabAdapter, pageSize);
        this.owner = owner;
        this.pageType = pageType;
        this.itemListener = l;

    }



    @Override
    public int getPageLayoutId(int position, @NonNull Object t) {
        StickerList.StickerItem item = (StickerList.StickerItem) t;
        // The same layout is returned for every position; the cast above only requires that items
        // are sticker items.
        return R.layout.item_vp_menu_frame;
    }


    @Override
    public void bindTab(TabViewHolder tabHolder, int position, @NonNull Object t, boolean isSelect) {
        StickerList.StickerItem item = (StickerList.StickerItem) t;

        // Requests the thumbnail at 100×100 with pic_alpha as the placeholder.
        ImageLoader.loadSized(owner.dialog.getContext(),item.getPic().getUrl(),100,100,R.drawable.pic_alpha,
                (ImageView) tabHolder.getView(R.id.iv));
        // Colour and the last argument change together with the selection: white_d9d9d9 and 1 when
        // selected, gray_959595 and 0 otherwise.
        ViewTinter.tint(owner.dialog.getContext().getResources(), isSelect?R.color.white_d9d9d9:R.color.gray_959595,
                (TextView) tabHolder.getView(R.id.tv),isSelect?1:0);
        // Both branches set visibility, so a holder that was bound before keeps no visibility from
        // its earlier state.
        if (isSelect){
            tabHolder.setVisible(R.id.view_bg);
        }else {
            tabHolder.setGone(R.id.view_bg);
        }
        ((TextView)tabHolder.getView(R.id.tv)).setText(item.getName());
        if (item.isVip()) {
            tabHolder.setVisible(R.id.iv_vip);
        }else {
            tabHolder.setGone(R.id.iv_vip);
        }
    }

    @Override
    public int getTabLayoutId(int position, @NonNull Object t) {
        StickerList.StickerItem item = (StickerList.StickerItem) t;
        return R.layout.item_tab_menu_frame;
    }



    @Override
    public void onTabClick(TabViewHolder holder, int position, @NonNull Object t) {
        StickerList.StickerItem item = (StickerList.StickerItem) t;
        // A tab click only requires a non-null item and starts no other action here.
        Objects.requireNonNull(item);
    }




    /**
     * Each bound page gets a fresh default bean. Only the frame saved as this tab's selection gets
     * the stored parameters instead.
     */
    @Override
    public void bindPage(PageHolder holder, int position, @NonNull Object t) {
        final StickerList.StickerItem item = (StickerList.StickerItem) t;
        PFrameParamsBean bean = new PFrameParamsBean();
        // 当前选中的相框使用已保存的参数
        if (item.getName().equals(CameraSettings.tabConfig.getTab2(owner.objectTag))) {
            // Replaces the default bean with the parameters read from the dialog's store, so the
            // remembered frame's page opens with its saved settings.
            bean = CameraSettings.filterParams.getChildTree(owner.dialog.store, 5,
                    4, PFrameParamsBean.class);
        }
        // Keyed by page position: binding a position again overwrites its entry with the newer
        // bean.
        beans.put(position, bean);
    }

    @Override
    public void onPageSelected(PageHolder holder, int position, @NonNull Object t) {
        StickerList.StickerItem item = (StickerList.StickerItem)t;
        // The bitmap arrives through the callback rather than being returned, so the work after
        // selection continues in WatermarkBitmapCallback.
        ImageLoader.loadBitmap(owner.dialog.getContext(), item.getPic().getUrl(),new WatermarkBitmapCallback(this,item,position));
    }
}
