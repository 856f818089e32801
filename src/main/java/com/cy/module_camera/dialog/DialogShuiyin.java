/*
 * Builds the watermark editing sheet as a chain of tabbed pagers. The constructor sets up a top
 * level of two tabs served by MenuPageAdapter, which then creates an inner FontPageAdapter or
 * StylePageAdapter for its own nested pager. The style pages convert between 0..100 slider
 * progress and each setting's own range in both directions: they seed the sliders from
 * CameraSettings.appTextConfig and map every change back into it. The colour pages keep their
 * gradient bars and a hex field in step, with one flag per field so the two don't feed each other.
 * The position sliders depend on margin ceilings that the show listener stores from the sticker's
 * size.
 */
package com.cy.module_camera.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import settings.CameraSettings;
import app.editor.AppTextConfig;
import app.editor.ObjectList;
import app.stats.ClickStatListener;
import ui.ViewTinter;
import com.cy.androidview.selectorview.TextViewSelector;
import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.dialog.BaseDialog;
import com.cy.module_camera.R;
import com.cy.router.utils.ColorUtils;
import com.cy.router.utils.ScreenUtils;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.rvadapterniubility.refreshrv.GridRefreshLayout;
import com.cy.seekbarniubility.SeekBarGradient;
import com.cy.seekbarniubility.SeekBarSimple;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.SimplePageAdapterNoScroll;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.cy.tablayoutniubility.TabMediator;
import com.cy.tablayoutniubility.PageHolder;
import recycler.ConcatAdapterHolder;
import recycler.SingleSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that edits the watermark text shown by watermarkView. Every control writes straight
 * into the shared CameraSettings.appTextConfig and then redraws the view, so edits show live and
 * outlast the dialog.
 */
public class DialogShuiyin extends BaseDialog {

    /**
     * The sticker that every page edits. Pages change its paint, scale, margins and typeface
     * directly, then call invalidate on it.
     */
    public WatermarkStickerView watermarkView;

    /**
     * Sets up the window first (bottom gravity, full width with wrapped height, no dimming, layout
     * under the system bars), then wires the top-level pager to its tab strip.
     */
    public DialogShuiyin(final Context context, WatermarkStickerView watermarkView) {
        super(context, 0);
        this.watermarkView = watermarkView;
        setLayout2(R.layout.dialog_shuiyin);
        // With zero dim, the screen behind the sheet, including the sticker, stays at full
        // brightness while it is edited.
        setDimAmount(0f);
        setGravity2(Gravity.BOTTOM);
        ViewGroup.LayoutParams attrs = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Applied through the window after setLayout2, so the sheet spans the screen width while
        // its height follows the content.
        getWindow().setLayout(attrs.width, attrs.height);
        setAnimationStyle(5);
        Window window = getWindow();
        // Lets the sheet's window lay out behind the status and navigation bars.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // layoutInDisplayCutoutMode exists only from API 28, so older releases skip the cutout
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        // Reads back the flags set above and adds immersive-sticky and fullscreen, so the bars
        // stay hidden and return only briefly after a swipe.
        int systemUIVisibility = window.getDecorView().getSystemUiVisibility();
        systemUIVisibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(systemUIVisibility);

        final ViewPager viewPager = findViewById(R.id.ViewPager);
        // MenuPageAdapter is given this dialog because it builds the inner adapters with
        // dialog.new.
        MenuPageAdapter menuPageAdapter = new MenuPageAdapter(this, viewPager, context);
        TabLayoutNoScroll tabLayoutNoScroll = findViewById(R.id.TabLayoutNoScroll);
        // TabMediator links the tab strip to the pager. The returned TabAdapter keeps its own tab
        // list, separate from the page list.
        final TabAdapter tabAdapter = new TabMediator(tabLayoutNoScroll, viewPager)
                .attach(menuPageAdapter);

        // Ids 1 and 2 pick the font and style layouts in MenuPageAdapter.getPageLayoutId. The
        // title resources label the two top tabs.
        List<CameraSettings.MenuItem> items = new ArrayList<>();
        items.add(new CameraSettings.MenuItem(1, R.string.ziti, false));
        items.add(new CameraSettings.MenuItem(2, R.string.yangshi, false));
        // The same items go to the page adapter and the tab adapter in the same order, so tab i
        // and page i describe the same item. Each adapter has to be notified separately.
        menuPageAdapter.list.addAll(items);
        menuPageAdapter.notifyDataSetChanged();

        tabAdapter.list.addAll(items);
        tabAdapter.notifyDataSetChanged();

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The margin ceilings are taken when the dialog appears, from the sticker's
                // current width and height minus ScreenUtils.dpToPx of 10, so they follow the
                // view's measured size. bindFontStyle divides by max minus min for both margins,
                // so the position page relies on these ceilings lying above the minimums.
                CameraSettings.appTextConfig.placeBean.margin_x_max = DialogShuiyin.this.watermarkView.getWidth() - ScreenUtils.dpToPx(context, 10.0F);
                CameraSettings.appTextConfig.placeBean.margin_y_max = DialogShuiyin.this.watermarkView.getHeight() - ScreenUtils.dpToPx(context, 10.0F);
            }
        });
    }

    /**
     * Serves the style sub-pages: text colour, shadow, and position with font style. Each page is
     * chosen by MenuItem.id rather than by position, so the list order set in MenuPageAdapter only
     * decides the tab order.
     */
    public class StylePageAdapter extends SimplePageAdapterNoScroll {
        /**
         * The watchers currently attached to each page's hex field. They are kept so that a rebind
         * after reset can remove the old watcher first; otherwise every rebind would add another
         * watcher and each keystroke would be parsed once per watcher.
         */
        private TextWatcher shadowWatcher;
        private TextWatcher textColorWatcher;
        /**
         * Each flag is true only while a colour bar writes into the matching hex field, so that
         * field's watcher ignores text it would otherwise parse back into the bars.
         */
        private boolean shadowHexFromBar;
        private boolean textHexFromBar;

        public StylePageAdapter(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public int getTabLayoutId(int position, Object data) {
            CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;
            // Every tab uses the same layout, whatever the item.
            return R.layout.item_tab_dialog_text2;
        }

        @Override
        public int getPageLayoutId(int position, Object data) {
            CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;
            int layoutId = 0;
            // Id 0 is the text colour page, id 1 the shadow page and id 2 the position and font
            // style page. bindPage switches on the same ids, so each layout gets the binder that
            // looks up its views.
            switch (item.id) {
                case 0:
                    layoutId = R.layout.item_dialog_shuiyin_vp_yangshi_wenben;
                    break;
                case 1:
                    layoutId = R.layout.item_dialog_text_vp_yangshi_yinying;
                    break;
                case 2:
                    layoutId = R.layout.item_dialog_shuiyin_vp_yangshi_weizhi;
                    break;
            }
            return layoutId;
        }

        @Override
        public void bindPage(PageHolder holder, int position, Object data) {
            CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;
            switch (item.id) {
                case 0:
                    bindTextColor(holder);
                    break;
                case 1:
                    bindShadow(holder);
                    break;
                case 2:
                    bindFontStyle(holder);
                    break;
            }
        }

        @Override
        public void bindTab(TabViewHolder tabTextHolder, int position, Object data, boolean isSelected) {
            CameraSettings.MenuItem item = (CameraSettings.MenuItem) data;
            TextView tv = (TextView) tabTextHolder.getView(R.id.tv);
            // The selected tab gets the light tint and the others gray. The title comes from the
            // item's string resource.
            if (isSelected) {
                ViewTinter.tint(DialogShuiyin.this.getContext().getResources(), R.color.white_d9d9d9, tv, 1);
            } else {
                ViewTinter.tint(DialogShuiyin.this.getContext().getResources(), R.color.gray_959595, tv, 0);
            }
            tv.setText(DialogShuiyin.this.getContext().getResources().getString(item.titleRes));
        }

        /**
         * Binds the position page: bold and italic toggles, sliders for scale, horizontal margin
         * and vertical margin, and a reset button. The reset handler calls this method again to
         * reload every control from the new defaults.
         */
        public final void bindFontStyle(final PageHolder holder) {
            TextViewSelector tv_bold = (TextViewSelector) holder.getView(R.id.tv_bold);
            tv_bold.setOnCheckedChangeListener(new TextViewSelector.TextViewSelectorListener() {
                @Override
                public void onCheckedChanged(TextViewSelector view, boolean isChecked) {
                    // Each toggle stores its own flag, then rebuilds typeface_style from both
                    // flags, so turning one off keeps the other. Bold and italic both on gives
                    // BOLD|ITALIC = 3; switching bold off then leaves ITALIC = 2.
                    CameraSettings.appTextConfig.placeBean.bold = isChecked;
                    CameraSettings.appTextConfig.placeBean.typeface_style = (CameraSettings.appTextConfig.placeBean.bold ? Typeface.BOLD : 0) | (CameraSettings.appTextConfig.placeBean.italic ? Typeface.ITALIC : 0);
                    watermarkView.setTypeface(CameraSettings.appTextConfig.pathFont, CameraSettings.appTextConfig.placeBean.typeface_style);
                    watermarkView.invalidate();
                }
            });
            tv_bold.setChecked(CameraSettings.appTextConfig.placeBean.bold);

            TextViewSelector tv_italic = (TextViewSelector) holder.getView(R.id.tv_italic);
            tv_italic.setOnCheckedChangeListener(new TextViewSelector.TextViewSelectorListener() {
                @Override
                public void onCheckedChanged(TextViewSelector view, boolean isChecked) {
                    CameraSettings.appTextConfig.placeBean.italic = isChecked;
                    CameraSettings.appTextConfig.placeBean.typeface_style = (CameraSettings.appTextConfig.placeBean.bold ? Typeface.BOLD : 0) | (CameraSettings.appTextConfig.placeBean.italic ? Typeface.ITALIC : 0);
                    watermarkView.setTypeface(CameraSettings.appTextConfig.pathFont, CameraSettings.appTextConfig.placeBean.typeface_style);
                    watermarkView.invalidate();
                }
            });
            tv_italic.setChecked(CameraSettings.appTextConfig.placeBean.italic);

            // Index i ties together slider i, label i and switch case i: 0 is scale, 1 is
            // horizontal margin, 2 is vertical margin.
            SeekBarSimple[] seekBarSimples = new SeekBarSimple[3];
            seekBarSimples[0] = (SeekBarSimple) holder.getView(R.id.SeekBarSimple_scale);
            seekBarSimples[1] = (SeekBarSimple) holder.getView(R.id.SeekBarSimple_padding_horizontal);
            seekBarSimples[2] = (SeekBarSimple) holder.getView(R.id.SeekBarSimple_padding_vertical);
            TextView[] textViews = new TextView[3];
            textViews[0] = (TextView) holder.getView(R.id.tv_progress_scale);
            textViews[1] = (TextView) holder.getView(R.id.tv_progress_padding_horizontal);
            textViews[2] = (TextView) holder.getView(R.id.tv_progress_padding_vertical);

            // progress 0..100 maps linearly onto scale [10, 200] and onto the margin ranges
            for (int i = 0; i < 3; i++) {
                float min;
                float max;
                int cursor = 0;

                switch (i) {
                    case 0:
                        min = 10;
                        max = 200;
                        // Example: a saved scale of 105 gives (105 - 10) / 190 * 100 = 50. The int
                        // cast truncates, so a scale of 104 gives 49.
                        cursor = (int) ((CameraSettings.appTextConfig.placeBean.scale - min) / (1f * (max - min)) * 100);
                        break;
                    case 1:
                        // The horizontal range runs from margin_x_min up to the ceiling the show
                        // listener derived from the width. The vertical case below does the same
                        // with the height.
                        min = CameraSettings.appTextConfig.placeBean.margin_x_min;
                        max = CameraSettings.appTextConfig.placeBean.margin_x_max;
                        cursor = (int) ((CameraSettings.appTextConfig.placeBean.margin_x - min) / (1f * (max - min)) * 100);
                        break;
                    case 2:
                        min = CameraSettings.appTextConfig.placeBean.margin_y_min;
                        max = CameraSettings.appTextConfig.placeBean.margin_y_max;
                        cursor = (int) ((CameraSettings.appTextConfig.placeBean.margin_y - min) / (1f * (max - min)) * 100);
                        break;
                }

                // A final copy of the loop counter, because the anonymous listener can only
                // capture effectively final locals. All three listeners share one class and branch
                // on this index.
                final int index = i;
                seekBarSimples[i].setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBarSimple seekBarSimple, int progress) {

                    }

                    @Override
                    public void onProgressChanged(SeekBarSimple seekBarSimple, int progress) {
                        // The label shows raw progress 0..100, not the mapped scale or margin.
                        textViews[index].setText(String.valueOf(progress));
                        switch (index) {
                            case 0:
                                float min = 10;
                                float max = 200;
                                // The inverse of the seeding formula: progress 50 gives 10 + 190 *
                                // 0.5 = 105, progress 0 gives 10, and progress 100 gives 200.
                                CameraSettings.appTextConfig.placeBean.scale = min + (max - min) * 1f * progress / 100;
                                watermarkView.setScale(CameraSettings.appTextConfig.placeBean.scale);
                                break;
                            case 1:
                                min = CameraSettings.appTextConfig.placeBean.margin_x_min;
                                max = CameraSettings.appTextConfig.placeBean.margin_x_max;
                                CameraSettings.appTextConfig.placeBean.margin_x = min + (max - min) * 1f * progress / 100;
                                // Margins go straight into the view's fields, so nothing is
                                // redrawn until the invalidate after the switch.
                                watermarkView.marginX = CameraSettings.appTextConfig.placeBean.margin_x;
                                break;
                            case 2:
                                min = CameraSettings.appTextConfig.placeBean.margin_y_min;
                                max = CameraSettings.appTextConfig.placeBean.margin_y_max;
                                CameraSettings.appTextConfig.placeBean.margin_y = min + (max - min) * 1f * progress / 100;
                                watermarkView.marginY = CameraSettings.appTextConfig.placeBean.margin_y;
                                break;
                        }
                        watermarkView.invalidate();
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarSimple seekBarSimple, int progress) {

                    }
                });
                // The label and slider are seeded only after the listener is attached, at the
                // progress computed from the saved value.
                textViews[i].setText(String.valueOf(cursor));
                seekBarSimples[i].setProgress(cursor);
            }

            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View view) {
                    // Replaces the place style with defaults (keeping the margin limits measured in
                    // onShow), then rebinds so the toggles, sliders and labels pick up the new values.
                    AppTextConfig.AppPlaceStyle placeBean = new AppTextConfig.AppPlaceStyle();
                    placeBean.margin_x_max = CameraSettings.appTextConfig.placeBean.margin_x_max;
                    placeBean.margin_y_max = CameraSettings.appTextConfig.placeBean.margin_y_max;
                    CameraSettings.appTextConfig.placeBean = placeBean;
                    bindFontStyle(holder);
                }
            });
        }

        /**
         * Binds the shadow page. Four gradient bars hold the shadow's red, green, blue and alpha,
         * each stored as a 0..1 fraction. A hex field takes eight digits read as AARRGGBB. Four
         * sliders set blur radius, x offset, y offset and glow radius.
         */
        public final void bindShadow(final PageHolder holder) {
            SeekBarGradient[] seekBarGradients = new SeekBarGradient[4];
            seekBarGradients[0] = (SeekBarGradient) holder.getView(R.id.SeekBarGradient_r);
            seekBarGradients[1] = (SeekBarGradient) holder.getView(R.id.SeekBarGradient_g);
            seekBarGradients[2] = (SeekBarGradient) holder.getView(R.id.SeekBarGradient_b);
            seekBarGradients[3] = (SeekBarGradient) holder.getView(R.id.SeekBarGradient_toumingdu);
            TextView[] textViews = new TextView[4];
            textViews[0] = (TextView) holder.getView(R.id.tv_progress_r);
            textViews[1] = (TextView) holder.getView(R.id.tv_progress_g);
            textViews[2] = (TextView) holder.getView(R.id.tv_progress_b);
            textViews[3] = (TextView) holder.getView(R.id.tv_progress_toumingdu);
            final EditText editText = (EditText) holder.getView(R.id.EditText);

            final SeekBarSimple[] seekBarSimples = new SeekBarSimple[4];
            seekBarSimples[0] = (SeekBarSimple) holder.getView(R.id.SeekBarSimple_radius);
            seekBarSimples[1] = (SeekBarSimple) holder.getView(R.id.SeekBarSimple_dx);
            seekBarSimples[2] = (SeekBarSimple) holder.getView(R.id.SeekBarSimple_dy);
            seekBarSimples[3] = (SeekBarSimple) holder.getView(R.id.SeekBarSimple_faguang);
            TextView[] textViews1 = new TextView[4];
            textViews1[0] = (TextView) holder.getView(R.id.tv_progress_radius);
            textViews1[1] = (TextView) holder.getView(R.id.tv_progress_dx);
            textViews1[2] = (TextView) holder.getView(R.id.tv_progress_dy);
            textViews1[3] = (TextView) holder.getView(R.id.tv_progress_faguang);

            // Reset replaces the whole shadow style with defaults and rebinds. That reseeds every
            // bar and slider and swaps in a fresh watcher.
            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View view) {
                    CameraSettings.appTextConfig.shadowBean = new AppTextConfig.AppShadowStyle();
                    bindShadow(holder);
                }
            });

            // Colour bars map 0..1 onto 0..100; for example, an r_shadow of 0.25 seeds progress
            // 25.
            for (int i = 0; i < 4; i++) {
                int cursor = 0;
                float min = 0;
                float max = 1f;
                switch (i) {
                    case 0:
                        cursor = (int) ((CameraSettings.appTextConfig.shadowBean.r_shadow - min) / (1f * (max - min)) * 100);
                        break;
                    case 1:
                        cursor = (int) ((CameraSettings.appTextConfig.shadowBean.g_shadow - min) / (1f * (max - min)) * 100);
                        break;
                    case 2:
                        cursor = (int) ((CameraSettings.appTextConfig.shadowBean.b_shadow - min) / (1f * (max - min)) * 100);
                        break;
                    case 3:
                        cursor = (int) ((CameraSettings.appTextConfig.shadowBean.a_shadow - min) / (1f * (max - min)) * 100);
                        break;
                }
                final int index = i;
                seekBarGradients[i].setOnSeekBarChangeListener(new SeekBarGradient.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBarGradient seekBarGradient, int progress) {

                    }

                    @Override
                    public void onProgressChanged(SeekBarGradient seekBarGradient, int progress) {
                        float min = 0;
                        float max = 1f;
                        switch (index) {
                            case 0:
                                // Progress 40 stores 0.4. All four channels share the 0..1 range,
                                // so min and max are the same in every case.
                                CameraSettings.appTextConfig.shadowBean.r_shadow = min + (max - min) * 1f * progress / 100;
                                break;
                            case 1:
                                CameraSettings.appTextConfig.shadowBean.g_shadow = min + (max - min) * 1f * progress / 100;
                                break;
                            case 2:
                                CameraSettings.appTextConfig.shadowBean.b_shadow = min + (max - min) * 1f * progress / 100;
                                break;
                            case 3:
                                CameraSettings.appTextConfig.shadowBean.a_shadow = min + (max - min) * 1f * progress / 100;
                                break;
                        }

                        // The label shows raw progress, here the same as the channel times 100.
                        textViews[index].setText(String.valueOf(progress));

                        // The colour is rebuilt from all four stored channels, so moving one bar
                        // keeps the other three.
                        int color = ColorUtils.argb(CameraSettings.appTextConfig.shadowBean.a_shadow, CameraSettings.appTextConfig.shadowBean.r_shadow, CameraSettings.appTextConfig.shadowBean.g_shadow, CameraSettings.appTextConfig.shadowBean.b_shadow);
                        // Mirrors the colour into the hex field. The watcher below skips this
                        // update so the bars keep the chosen values.
                        shadowHexFromBar = true;
                        editText.setText(ColorUtils.toHexArgb(color));
                        shadowHexFromBar = false;

                        // Only the shadow layer is refreshed here. Radius and offsets are reused
                        // from the stored style, and the paint's glow mask filter is left as it
                        // is.
                        watermarkView.paint.setShadowLayer(CameraSettings.appTextConfig.shadowBean.radius, CameraSettings.appTextConfig.shadowBean.dx, CameraSettings.appTextConfig.shadowBean.dy, color);
                        watermarkView.invalidate();
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarGradient seekBarGradient, int progress) {

                    }
                });
                textViews[i].setText(String.valueOf(cursor));
                seekBarGradients[i].setProgress(cursor);
            }

            // Drops the watcher from an earlier bind of this page before adding the new one.
            if (shadowWatcher != null) {
                editText.removeTextChangedListener(shadowWatcher);
            }
            editText.addTextChangedListener(shadowWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String hexArgb = editText.getText().toString().trim();
                    // Only a full eight-digit value is applied, read as AARRGGBB by
                    // Color.parseColor, so shorter input is ignored while typing. Non-hex
                    // characters make parseColor throw; the method then returns and the stored
                    // colour stays unchanged.
                    if (!shadowHexFromBar && !TextUtils.isEmpty(hexArgb) && hexArgb.length() == 8) {
                        int argb;
                        try {
                            argb = Color.parseColor("#" + hexArgb);
                        } catch (IllegalArgumentException e) {
                            return;
                        }
                        // Channels are stored as fractions of 255. For "80FF0000", alpha is
                        // 128/255 ≈ 0.502, red is 1.0, and green and blue are 0. The loop below
                        // then moves the red bar to 100, green and blue to 0, and alpha to 50.
                        CameraSettings.appTextConfig.shadowBean.a_shadow = Color.alpha(argb) * 1f / 255;
                        CameraSettings.appTextConfig.shadowBean.r_shadow = Color.red(argb) * 1f / 255;
                        CameraSettings.appTextConfig.shadowBean.g_shadow = Color.green(argb) * 1f / 255;
                        CameraSettings.appTextConfig.shadowBean.b_shadow = Color.blue(argb) * 1f / 255;

                        for (int i = 0; i < seekBarGradients.length; i++) {
                            int cursor = 0;
                            float min = 0;
                            float max = 1f;
                            switch (i) {
                                case 0:
                                    cursor = (int) ((CameraSettings.appTextConfig.shadowBean.r_shadow - min) / (1f * (max - min)) * 100);
                                    break;
                                case 1:
                                    cursor = (int) ((CameraSettings.appTextConfig.shadowBean.g_shadow - min) / (1f * (max - min)) * 100);
                                    break;
                                case 2:
                                    cursor = (int) ((CameraSettings.appTextConfig.shadowBean.b_shadow - min) / (1f * (max - min)) * 100);
                                    break;
                                case 3:
                                    cursor = (int) ((CameraSettings.appTextConfig.shadowBean.a_shadow - min) / (1f * (max - min)) * 100);
                                    break;
                            }
                            seekBarGradients[i].setProgress(cursor);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Each shape slider has its own range: radius 0..10, x and y offset 0..100, glow
            // 0..50. A saved radius of 2.5 seeds progress 25, and a glow of 10 seeds progress 20.
            for (int i = 0; i < 4; i++) {
                float radius = 0;
                float dx = 0;
                float dy = 0;
                float light = 0;
                int cursor = 0;
                int min = 0;
                int max = 0;
                switch (i) {
                    case 0:
                        radius = CameraSettings.appTextConfig.shadowBean.radius;
                        min = 0;
                        max = 10;
                        cursor = (int) ((radius - min) / (1f * (max - min)) * 100);
                        break;
                    case 1:
                        dx = CameraSettings.appTextConfig.shadowBean.dx;
                        min = 0;
                        max = 100;
                        cursor = (int) ((dx - min) / (1f * (max - min)) * 100);
                        break;
                    case 2:
                        dy = CameraSettings.appTextConfig.shadowBean.dy;
                        min = 0;
                        max = 100;
                        cursor = (int) ((dy - min) / (1f * (max - min)) * 100);
                        break;
                    case 3:
                        light = CameraSettings.appTextConfig.shadowBean.radius_light;
                        min = 0;
                        max = 50;
                        cursor = (int) ((light - min) / (1f * (max - min)) * 100);
                        break;
                }
                final int index = i;
                seekBarSimples[i].setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBarSimple seekBarSimple, int progress) {

                    }

                    @Override
                    public void onProgressChanged(SeekBarSimple seekBarSimple, int progress) {
                        float min = 0;
                        float max = 1f;
                        switch (index) {
                            case 0:
                                min = 0;
                                max = 10;
                                // Progress 30 gives a blur radius of 3.0. The offsets map one to
                                // one (progress 30 gives 30), and glow at progress 30 gives 15.
                                CameraSettings.appTextConfig.shadowBean.radius = min + (max - min) * 1f * progress / 100;
                                break;
                            case 1:
                                min = 0;
                                max = 100;
                                CameraSettings.appTextConfig.shadowBean.dx = min + (max - min) * 1f * progress / 100;
                                break;
                            case 2:
                                min = 0;
                                max = 100;
                                CameraSettings.appTextConfig.shadowBean.dy = min + (max - min) * 1f * progress / 100;
                                break;
                            case 3:
                                min = 0;
                                max = 50;
                                CameraSettings.appTextConfig.shadowBean.radius_light = min + (max - min) * 1f * progress / 100;
                                break;
                        }

                        // The label shows raw progress, not the mapped radius or offset.
                        textViews1[index].setText(String.valueOf(progress));

                        // Each change sets both the shadow layer and the glow. BlurMaskFilter's
                        // SOLID style draws the text normally and blurs only outside its edges.
                        int color = ColorUtils.argb(CameraSettings.appTextConfig.shadowBean.a_shadow, CameraSettings.appTextConfig.shadowBean.r_shadow, CameraSettings.appTextConfig.shadowBean.g_shadow, CameraSettings.appTextConfig.shadowBean.b_shadow);
                        watermarkView.paint.setShadowLayer(CameraSettings.appTextConfig.shadowBean.radius, CameraSettings.appTextConfig.shadowBean.dx, CameraSettings.appTextConfig.shadowBean.dy, color);
                        // BlurMaskFilter needs a positive radius
                        watermarkView.paint.setMaskFilter(new BlurMaskFilter(Math.max(1e-07F, CameraSettings.appTextConfig.shadowBean.radius_light), BlurMaskFilter.Blur.SOLID));
                        watermarkView.invalidate();
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarSimple seekBarSimple, int progress) {

                    }
                });
                // Seeded after the listener is attached, in the same way as the colour bars above.
                textViews1[i].setText(String.valueOf(cursor));
                seekBarSimples[i].setProgress(cursor);
            }
        }

        /**
         * Binds the text colour page: three gradient bars for red, green and blue stored as 0..1
         * fractions, plus a hex field of six RRGGBB digits. This page has no alpha control.
         */
        public final void bindTextColor(final PageHolder holder) {
            SeekBarGradient[] seekBarGradients = new SeekBarGradient[3];
            seekBarGradients[0] = (SeekBarGradient) holder.getView(R.id.SeekBarGradient_r);
            seekBarGradients[1] = (SeekBarGradient) holder.getView(R.id.SeekBarGradient_g);
            seekBarGradients[2] = (SeekBarGradient) holder.getView(R.id.SeekBarGradient_b);
            TextView[] textViews = new TextView[3];
            textViews[0] = (TextView) holder.getView(R.id.tv_progress_r);
            textViews[1] = (TextView) holder.getView(R.id.tv_progress_g);
            textViews[2] = (TextView) holder.getView(R.id.tv_progress_b);
            final EditText editText = (EditText) holder.getView(R.id.EditText);

            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View view) {
                    // Reset swaps in a default text colour and rebinds, which reseeds the bars and
                    // labels and replaces the watcher.
                    CameraSettings.appTextConfig.wenbenBean = new AppTextConfig.AppTextColor();
                    bindTextColor(holder);
                }
            });
            for (int i = 0; i < 3; i++) {
                int cursor = 0;

                switch (i) {
                    case 0:
                        // The stored fraction times 100, truncated: 0.5 seeds progress 50 and
                        // 0.999 seeds 99.
                        cursor = (int) (CameraSettings.appTextConfig.wenbenBean.r_text * 100);
                        break;
                    case 1:
                        cursor = (int) (CameraSettings.appTextConfig.wenbenBean.g_text * 100);
                        break;
                    case 2:
                        cursor = (int) (CameraSettings.appTextConfig.wenbenBean.b_text * 100);
                        break;
                }
                final int index = i;
                seekBarGradients[i].setOnSeekBarChangeListener(new SeekBarGradient.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBarGradient seekBarGradient, int progress) {

                    }

                    @Override
                    public void onProgressChanged(SeekBarGradient seekBarGradient, int progress) {
                        switch (index) {
                            case 0:
                                // Progress 75 stores 0.75.
                                CameraSettings.appTextConfig.wenbenBean.r_text = progress * 1f / 100;
                                break;
                            case 1:
                                CameraSettings.appTextConfig.wenbenBean.g_text = progress * 1f / 100;
                                break;
                            case 2:
                                CameraSettings.appTextConfig.wenbenBean.b_text = progress * 1f / 100;
                                break;
                        }
                        textViews[index].setText(String.valueOf(progress));

                        // Rebuilt from all three stored channels each time, so one bar's move
                        // keeps the other two.
                        int color = ColorUtils.rgb(CameraSettings.appTextConfig.wenbenBean.r_text, CameraSettings.appTextConfig.wenbenBean.g_text, CameraSettings.appTextConfig.wenbenBean.b_text);
                        // Written as red, green and blue hex parts in that order, the form the
                        // watcher below reads. The watcher skips this update so the bars keep the
                        // chosen values.
                        textHexFromBar = true;
                        editText.setText(ColorUtils.toHex(Color.red(color)) + ColorUtils.toHex(Color.green(color)) + ColorUtils.toHex(Color.blue(color)));
                        textHexFromBar = false;

                        // Sets the paint colour directly. The config keeps only the three
                        // fractions, and this colour is rebuilt from them.
                        watermarkView.paint.setColor(color);
                        watermarkView.invalidate();
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarGradient seekBarGradient, int progress) {

                    }
                });
                textViews[i].setText(String.valueOf(cursor));
                seekBarGradients[i].setProgress(cursor);
            }

            if (textColorWatcher != null) {
                editText.removeTextChangedListener(textColorWatcher);
            }
            editText.addTextChangedListener(textColorWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String hexRgb = editText.getText().toString().trim();
                    // Only six digits are applied, and "#RRGGBB" parses as opaque. For example,
                    // "FF8000" stores red 1.0, green 128/255 ≈ 0.502 and blue 0, and the bars move
                    // to 100, 50 and 0. Partial or non-hex input leaves everything unchanged.
                    if (!textHexFromBar && !TextUtils.isEmpty(hexRgb) && hexRgb.length() == 6) {
                        int rgb;
                        try {
                            rgb = Color.parseColor("#" + hexRgb);
                        } catch (IllegalArgumentException e) {
                            return;
                        }
                        CameraSettings.appTextConfig.wenbenBean.r_text = Color.red(rgb) * 1f / 255;
                        CameraSettings.appTextConfig.wenbenBean.g_text = Color.green(rgb) * 1f / 255;
                        CameraSettings.appTextConfig.wenbenBean.b_text = Color.blue(rgb) * 1f / 255;

                        for (int i = 0; i < seekBarGradients.length; i++) {
                            int cursor = 0;
                            float min = 0;
                            float max = 1f;
                            switch (i) {
                                case 0:
                                    cursor = (int) ((CameraSettings.appTextConfig.wenbenBean.r_text - min) / (1f * (max - min)) * 100);
                                    break;
                                case 1:
                                    cursor = (int) ((CameraSettings.appTextConfig.wenbenBean.g_text - min) / (1f * (max - min)) * 100);
                                    break;
                                case 2:
                                    cursor = (int) ((CameraSettings.appTextConfig.wenbenBean.b_text - min) / (1f * (max - min)) * 100);
                                    break;
                            }
                            seekBarGradients[i].setProgress(cursor);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Serves one page per ObjectList.ObjectItem. Each page is titled by the item's name and holds
     * a four-column grid that FontListLoader2 fills under a shimmer placeholder.
     */
    public class FontPageAdapter extends SimplePageAdapter {

        /**
         * Maps page position to that page's list adapter. Entries are added in bindPage and
         * removed in onPageRemoved, so onPageSelected only finds pages that are still bound.
         */
        public SparseArray<SingleSelectAdapter> holders = new SparseArray<>();
        public final DialogShuiyin dialog = DialogShuiyin.this;

        public FontPageAdapter(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public int getTabLayoutId(int position, Object data) {
            ObjectList.ObjectItem item = (ObjectList.ObjectItem) data;
            return R.layout.item_tab_dialog_text2;
        }

        @Override
        public int getPageLayoutId(int position, Object data) {
            ObjectList.ObjectItem item = (ObjectList.ObjectItem) data;
            return R.layout.item_vp_dialog_text_ziti;
        }

        @Override
        public void bindPage(PageHolder holder, final int position, Object data) {
            final ObjectList.ObjectItem item = (ObjectList.ObjectItem) data;
            // A new adapter is built on every bind, and it replaces any earlier entry for this
            // position in holders.
            final SingleSelectAdapter singleSelectAdapter = new FontListAdapter2(this, item, position);
            holders.put(position, singleSelectAdapter);
            ConcatAdapterHolder concatAdapterHolder = new ConcatAdapterHolder();
            // The list adapter is wrapped in a concat adapter, and that wrapper is what the
            // shimmer layout and the loader receive.
            concatAdapterHolder.concatAdapter.addAdapter(singleSelectAdapter.adapter);

            GridRefreshLayout grid_refresh_layout = (GridRefreshLayout) holder.getView(R.id.GridRefreshLayout);
            grid_refresh_layout.getRecyclerView().spanCount = 4;

            ShimmerLayoutSimple shimmer_layout_simple = (ShimmerLayoutSimple) holder.getView(R.id.ShimmerLayoutSimple);
            TextView shimmer = (TextView) holder.getView(R.id.tv_shimmer);

            // Starts the shimmer placeholder over the grid with the green_17cccb colour and hands
            // the loader the shimmer views, the item, the grid and both adapters.
            shimmer_layout_simple.startLoadWithRefresh(grid_refresh_layout, DialogShuiyin.this.getContext().getResources().getColor(R.color.green_17cccb), concatAdapterHolder, new FontListLoader2(this, shimmer, shimmer_layout_simple, item, grid_refresh_layout, concatAdapterHolder, singleSelectAdapter));
        }

        @Override
        public void onPageRemoved(int position, @NonNull Object data) {
            ObjectList.ObjectItem item = (ObjectList.ObjectItem) data;
            // Removing the entry keeps a page that is gone from being refreshed on selection.
            holders.remove(position);
        }

        @Override
        public void onPageSelected(PageHolder holder, int position, @NonNull Object data) {
            ObjectList.ObjectItem item = (ObjectList.ObjectItem) data;
            SingleSelectAdapter adapter = holders.get(position);
            if (adapter != null) {
                // When a page comes back into view, the item at previousPosition is redrawn so its
                // selected look is current. A position with no bound adapter has no entry and is
                // skipped.
                adapter.adapter.notifyItemChanged(adapter.previousPosition);
            }
        }

        @Override
        public void bindTab(TabViewHolder tabViewHolder, int position, Object data, boolean isSelected) {
            ObjectList.ObjectItem item = (ObjectList.ObjectItem) data;
            TextView tv = (TextView) tabViewHolder.getView(R.id.tv);
            if (isSelected) {
                ViewTinter.tint(DialogShuiyin.this.getContext().getResources(), R.color.white_d9d9d9, tv, 1);
            } else {
                ViewTinter.tint(DialogShuiyin.this.getContext().getResources(), R.color.gray_959595, tv, 0);
            }
            // Tab titles come from the item's own name rather than a string resource.
            tv.setText(item.getName());
        }
    }
}
