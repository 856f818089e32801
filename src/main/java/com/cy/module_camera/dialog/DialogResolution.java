/*
 * Full-screen resolution picker with six tabs: front and back for photo, video and large GIF. When
 * SimplePageAdapter binds a tab page, it hands that page's list and one of six
 * ResolutionItemAdapter fields to applyResolution, which runs a ResolutionLoader on the shared
 * thread pool. Picking a row saves its index into the Camera2Holder profile for that adapter's id.
 * If that id equals the saved facing, the pick also reopens the camera through the activity
 * reached from the listener. The adapters live as long as the dialog, so rebinding a page reuses
 * the same adapter.
 */
package com.cy.module_camera.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cy.dialog.BaseDialog;
import com.cy.module_camera.Camera2Activity;
import com.cy.module_camera.Camera2Holder;
import com.cy.module_camera.R;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.recyclerview.VerticalRecyclerView;
import com.cy.router.utils.ThreadUtils;
import com.cy.router.utils.ToastUtils;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabLayoutScroll;
import com.cy.tablayoutniubility.TabViewHolder;

import java.util.ArrayList;
import java.util.List;

import recycler.SingleSelectAdapter;
import settings.CameraSettings;
import ui.ViewTinter;

/**
 * 分辨率设置
 */
public class DialogResolution extends BaseDialog {
    /**
     * Empty marker. The adapter's click handler casts the listener to
     * Camera2Activity.Camera2ActivityCallback, so only that type works here.
     */
    public interface ResolutionListener {
    }

    /**
     * Supplies profile load and save, thumbnail mode and the saved facing that onRebind compares
     * against.
     */
    public Camera2Holder camera;
    /**
     * Must be a Camera2Activity.Camera2ActivityCallback, since onRebind casts it to reach the
     * activity.
     */
    public ResolutionListener listener;
    public ViewPager viewPager;
    public TabLayoutScroll tabLayout;
    /**
     * Six adapters, one per tab, each keyed by the mask its tab passes to applyResolution: 1 and
     * -1, 2 and -2, 4 and -4.
     */
    public ResolutionItemAdapter adapterPos1;
    public ResolutionItemAdapter adapterNeg1;
    public ResolutionItemAdapter adapterPos2;
    public ResolutionItemAdapter adapterNeg2;
    public ResolutionItemAdapter adapterPos4;
    public ResolutionItemAdapter adapterNeg4;
    public SimplePageAdapter<CameraSettings.MenuItem> pageAdapter;

    //在线程池中加载该摄像头的分辨率列表
    public static void applyResolution(DialogResolution dialog, final int mask, final VerticalRecyclerView verticalRecyclerView, final ResolutionItemAdapter resolutionItemAdapter) {
        Handler mainHandler = ThreadUtils.mainHandler;
        ThreadUtils threadUtils = ThreadUtils.ThreadUtilsHolder.INSTANCE;
        // Only scheduling happens here: the loader receives the dialog, mask, adapter and list
        // view and is queued on the pool of ThreadUtils' holder instance, so this method can
        // return before loading finishes.
        ResolutionLoader loader = new ResolutionLoader(dialog, mask, resolutionItemAdapter, verticalRecyclerView);
        threadUtils.pool.execute(loader);
    }


    public DialogResolution(final ComponentActivity activity, Camera2Holder camera, ResolutionListener listener) {
        super(activity, 0);
        this.camera = camera;
        this.listener = listener;
        // Outside touches are ignored, so the iv_back button below is the layout's own way to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        setLayout2(R.layout.dialog_resolution);
        setGravity2(Gravity.CENTER);
        // Match parent in both directions, with center gravity, makes the dialog fill the screen.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setLayout(layoutParams.width, layoutParams.height);
        setAnimationStyle(4);

        Window window = getWindow();
        // Lays the window out under the system bars. The flags are read back below and widened
        // with fullscreen and sticky immersive to keep the status bar hidden.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Cutout modes exist only from API 28; short-edges lets the content reach into the cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        View decorView = window.getDecorView();
        int tempFlags = decorView.getSystemUiVisibility();
        tempFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        tempFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        tempFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(tempFlags);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        tabLayout = (TabLayoutScroll) findViewById(R.id.TabLayoutScroll);

        // Each constructor argument becomes the adapter's cameraId, which onRebind uses for the
        // profile load and save and for the facing check.
        adapterNeg1 = new ResolutionItemAdapter(-1);
        adapterPos1 = new ResolutionItemAdapter(1);

        adapterNeg2 = new ResolutionItemAdapter(-2);
        adapterPos2 = new ResolutionItemAdapter(2);

        adapterPos4 = new ResolutionItemAdapter(4);
        adapterNeg4 = new ResolutionItemAdapter(-4);

        pageAdapter = new SimplePageAdapter<CameraSettings.MenuItem>(viewPager) {

            @Override
            public int getPageLayoutId(int position, CameraSettings.MenuItem item) {
                return R.layout.item_dialog_resolution_vrv;
            }

            @Override
            public int getTabLayoutId(int position, CameraSettings.MenuItem item) {
                return R.layout.item_tab_dialog_resolution;
            }

            @Override
            public void bindTab(com.cy.tablayoutniubility.TabViewHolder holder, int position, CameraSettings.MenuItem item, boolean selected) {
                TextView textView = (TextView) holder.getView(R.id.tv);
                    // The selected tab's text is tinted light and the others gray, so the tint is
                    // reapplied on every bind as the selection moves.
                    if (selected)
                        ViewTinter.tint(DialogResolution.this.getContext().getResources(), R.color.white_d9d9d9, textView, 1);
                    else
                        ViewTinter.tint(DialogResolution.this.getContext().getResources(), R.color.gray_959595, textView, 0);

                textView.setText(DialogResolution.this.getContext().getResources().getString(item.titleRes));
            }

            @Override
            public void bindPage(com.cy.tablayoutniubility.PageHolder vh, int position, CameraSettings.MenuItem item) {
                VerticalRecyclerView vrv = (VerticalRecyclerView) vh.getView(R.id.VerticalRecyclerView);
                // item.id picks both the mask and the adapter for this page. An id outside 0 to 5
                // binds a page on which no loader is started.
                switch (item.id) {
                    case 0:
                        applyResolution(DialogResolution.this, 1, vrv, adapterPos1);
                        break;
                    case 1:
                        applyResolution(DialogResolution.this, -1, vrv, adapterNeg1);
                        break;
                    case 2:
                        applyResolution(DialogResolution.this, 2, vrv, adapterPos2);
                        break;
                    case 3:
                        applyResolution(DialogResolution.this, -2, vrv, adapterNeg2);
                        break;
                    case 4:
                        applyResolution(DialogResolution.this, 4, vrv, adapterPos4);
                        break;
                    case 5:
                        applyResolution(DialogResolution.this, -4, vrv, adapterNeg4);
                        break;
                }
            }
        };
        // TabMediator links the tab strip to the pager and attaches pageAdapter. It returns the
        // tab-side adapter, which gets the same items below.
        TabAdapter tabAdapter = new com.cy.tablayoutniubility.TabMediator<CameraSettings.MenuItem>(tabLayout, viewPager).attach(pageAdapter);
        // add tabs.
        List<CameraSettings.MenuItem> menuItems = new ArrayList<>();
        // These ids must match the switch cases in bindPage(). Each pair is front then back, mapped to a
        // positive then a negative mask.
        menuItems.add(new CameraSettings.MenuItem(0, R.string.take_photo_front, false));
        menuItems.add(new CameraSettings.MenuItem(1, R.string.take_photo_back, false));
        menuItems.add(new CameraSettings.MenuItem(2, R.string.video_record_front, false));
        menuItems.add(new CameraSettings.MenuItem(3, R.string.video_record_back, false));
        menuItems.add(new CameraSettings.MenuItem(4, R.string.gif_big_front, false));
        menuItems.add(new CameraSettings.MenuItem(5, R.string.gif_big_back, false));
        // Pages get the list and a refresh, then the tabs get theirs. Both read the same
        // menuItems, so tab i and page i always describe the same item.
        pageAdapter.list.addAll(menuItems);
        pageAdapter.notifyDataSetChanged();
        tabAdapter.addAll(menuItems);
    }

    /**
     * Single-select list of ResolutionOption rows for one mask: convert draws each row, and
     * onRebind saves a pick.
     */
    public class ResolutionItemAdapter extends SingleSelectAdapter<Camera2Holder.ResolutionOption> {
        public int cameraId;
        /**
         * Starts at 0, so the first row carries the recommend badge unless this value is changed.
         */
        public int recommendPosition = 0;

        public ResolutionItemAdapter(int cameraId) {
            this.cameraId = cameraId;
        }

        @Override
        public int getItemViewType(int position, Camera2Holder.ResolutionOption item) {
            return R.layout.item_dialog_resolution;
        }

        @Override
        public void convert(BaseViewHolder holder, int position, Camera2Holder.ResolutionOption item, boolean selected) {
            //用最大公约数约分得到比例
            holder.setText(R.id.tv_ratio, "[" + (item.previewSize.height / (item.previewSize.height % item.previewSize.width != 0 ? ToastUtils.gcd(item.previewSize.width, item.previewSize.height % item.previewSize.width) : item.previewSize.width)) + ":" + (item.previewSize.width / (item.previewSize.height % item.previewSize.width != 0 ? ToastUtils.gcd(item.previewSize.width, item.previewSize.height % item.previewSize.width) : item.previewSize.width)) + "] ");
            // The pixel label also puts height first, e.g. "1080x1920" for the first example
            // above.
            holder.setText(R.id.tv_px, item.previewSize.height + "x" + item.previewSize.width);


            // Only the row at recommendPosition shows the badge; the else branch hides it again on
            // recycled rows.
            if (position == recommendPosition)
                holder.setVisible(R.id.tv_recommend);
            else
                holder.setGone(R.id.tv_recommend);
            // The check icon follows the selected flag passed in by SingleSelectAdapter.
            if (selected)
                holder.setImageResource(R.id.iv_check, R.drawable.rb_green_17cccb);
            else
                holder.setImageResource(R.id.iv_check, R.drawable.rb_gray959595);
        }

        @Override
        public void onRebind(BaseViewHolder vh, int position, Camera2Holder.ResolutionOption item) {
            //保存所选分辨率，若是当前摄像头则重新打开
            if (camera.isThumbnailMode(cameraId)) {
                // In thumbnail mode the index goes to thumbnails.defaultIndex. A null profile, or
                // null thumbnails, skips the save without any notice.
                Camera2Holder.CameraProfile config = camera.loadProfile(cameraId);
                if (config != null) {
                    Camera2Holder.OptionList thumbnail = config.thumbnails;
                    if (thumbnail != null) {
                        thumbnail.defaultIndex = position;
                        config.thumbnails = thumbnail;
                        camera.saveProfile(cameraId, config);
                    }
                }
            } else {
                // Otherwise the index goes to the profile's own defaultIndex; a null profile skips
                // the save.
                Camera2Holder.CameraProfile config = camera.loadProfile(cameraId);
                if (config != null) {
                    config.defaultIndex = position;
                    camera.saveProfile(cameraId, config);
                }
            }
            // Only a pick whose id equals the saved facing reopens the camera; picks on other tabs
            // are only saved here.
            if (cameraId == camera.getSavedFacing()) {
                // Throws ClassCastException unless the constructor's listener is a
                // Camera2Activity.Camera2ActivityCallback.
                Camera2Activity outer = ((Camera2Activity.Camera2ActivityCallback) DialogResolution.this.listener).activity;
                // The save above has already run by this point.
                outer.cameraHolder.open(outer.cameraView);
            }
        }
    }

}
