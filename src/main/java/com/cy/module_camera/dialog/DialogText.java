/*
 * Bottom-anchored, edge-to-edge dialog where the user types a text sticker and styles it. Every
 * keystroke or style change writes into the shared CameraSettings.textConfig, mirrors the value
 * onto currentItem when one exists, and reports through EditListener.onAdd; dismissing reports
 * once more after cancelling this dialog's registered tasks. Template texts are fetched page by
 * page into templates, and SearchTask filters them on a thread started when the dialog is shown.
 * The three top tabs come from TabPagerAdapter, which creates the inner Style, Font and Template
 * page adapters defined here so they share this dialog's currentItem, listener and position.
 */
package com.cy.module_camera.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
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

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cy.androidview.selectorview.TextViewSelector;
import com.cy.androidview.shapeview.RelativeLayoutShape;
import com.cy.dialog.BaseDialog;
import com.cy.module_camera.R;
import com.cy.router.sdk.okhttpniubility.HttpRequest;
import com.cy.router.utils.ColorUtils;
import com.cy.router.utils.ScreenUtils;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.router.view.ShimmerLoadMoreListener;
import com.cy.router.view.ShimmerRefreshListener;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.VerticalGridRecyclerView;
import com.cy.rvadapterniubility.recyclerview.VerticalRecyclerView;
import com.cy.rvadapterniubility.refreshrv.GridRefreshLayout;
import com.cy.rvadapterniubility.refreshrv.LinearRefreshLayout;
import com.cy.seekbarniubility.SeekBarGradient;
import com.cy.seekbarniubility.SeekBarSimple;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.SimplePageAdapterNoScroll;
import com.cy.tablayoutniubility.TabLayoutNoScroll;
import com.cy.tablayoutniubility.TabViewHolder;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabMediator;
import com.cy.tablayoutniubility.PageHolder;

import app.editor.ObjectList;
import app.editor.ObjectNameListResult;
import app.editor.TextConfig;
import app.editor.TextOnlyListResult;
import call.Cancelable;
import callback.ResponseHandler;
import json.ConfigStore;
import api.AdTracker;
import recycler.ConcatAdapterHolder;
import recycler.SingleSelectAdapter;
import app.data.BaseResponse;
import settings.CameraSettings;
import shape.ShapeBackground;
import app.stats.ClickStatListener;
import sticker.StickerItem;
import task.TaskRegistry;
import ui.ViewTinter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// 输入文字的dialog
public class DialogText extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Sticker being edited. It is null while the input is blank, and is set either by showForEdit
     * or lazily on the first non-empty text. Every style handler checks it for null before
     * touching it.
     */
    public StickerItem currentItem;
    public EditListener listener;
    /**
     * Assigned by SearchOnShowListener each time the dialog is shown. It is interrupted on
     * dismiss, and SearchTask polls that interrupt flag to end its loop.
     */
    public Thread searchThread;
    /**
     * Slot index passed back with every onAdd and onEdit call. It is set by showForEdit and
     * otherwise stays 0.
     */
    public int position = 0;
    /**
     * Next page number that loadTemplates will request. It starts at 1 and advances only after a
     * page returns a non-empty list.
     */
    public int page = 1;
    /**
     * Set on the UI thread by the input watcher, and read and cleared by the search thread. It is
     * volatile so the polling loop sees each write.
     */
    public volatile boolean searchPending = false;
    public Context context;
    public EditText editText;
    /**
     * Filled by network callbacks while SearchTask iterates over it from another thread. The
     * copy-on-write list lets that iteration run without ConcurrentModificationException.
     */
    public List<TextOnlyListResult.TextOnlyItem> templates;

    public DialogText(Context context) {
        super(context, 0);
        this.context = context;

        new ConfigStore();
        // The layout must be set before any findViewById call below, since every view used here
        // comes from it.
        setLayout2(R.layout.dialog_text);
        setDimAmount(0.0F);// 不背暗
        setGravity2(Gravity.BOTTOM);// 对齐底部
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width matches the screen while height wraps the content, so the panel spans the full
        // width but is only as tall as its tabs and input.
        getWindow().setLayout(params.width, params.height);

        setAnimationStyle(5);

        Window window = getWindow();
        // These flags let the dialog lay out under the status and navigation bars.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // layoutInDisplayCutoutMode exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            //允许使用刘海区域显示
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        View decorView = window.getDecorView();
        // The new flags are ORed onto the current ones so the layout flags set above are kept
        // while immersive-sticky fullscreen is added.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);

        // On dismiss the steps run in a set order. The search thread is stopped, every Cancelable
        // registered under this dialog's key is cancelled, currentItem is nulled if the box is
        // blank, and only then does the host get a final onAdd.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                searchThread.interrupt();
                // 取消当前dialog登记的所有任务
                TaskRegistry registry = TaskRegistry.Holder.INSTANCE;
                // The registry key is this dialog's identity hash as a string, so only tasks
                // registered under that same string are cancelled.
                String key = String.valueOf(DialogText.this.hashCode());
                synchronized (registry) {
                    // The list is removed rather than read, so a second dismiss finds null and
                    // cancels nothing twice.
                    List<Cancelable> list = registry.tasks.remove(key);
                    if (list != null) {
                        for (Cancelable cancelable : list) {
                            cancelable.cancel();
                        }
                    }
                }

                // A blank box reports a null sticker, matching what onTextChanged reports when the
                // input is cleared.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    currentItem = null;
                }
                if (null != listener) {
                    listener.onAdd(position, currentItem, CameraSettings.textConfig);
                }
            }
        });

        VerticalRecyclerView view = findViewById(R.id.VerticalRecyclerView);
        // Shows search hits from SearchTask, one template text per row.
        SimpleAdapter adapter = new SimpleAdapter<TextOnlyListResult.TextOnlyItem>() {
            @Override
            public int getItemLayoutID(int i, TextOnlyListResult.TextOnlyItem option) {
                return R.layout.item_dialog_text_muban_rv;
            }

            @Override
            public void bindDataToView(RecyclerView.ViewHolder baseHolder, int position, TextOnlyListResult.TextOnlyItem option) {
                BaseViewHolder holder = (BaseViewHolder) baseHolder;
                holder.setText(R.id.tv, option.getText());
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder baseHolder, int position, TextOnlyListResult.TextOnlyItem option) {
                BaseViewHolder holder = (BaseViewHolder) baseHolder;
                // Writing into the main box fires its TextWatcher. Picking a template therefore
                // creates or restyles the sticker, notifies the host and schedules a new search.
                editText.setText(option.getText());
            }
        };
        view.setAdapter(adapter);

        editText = findViewById(R.id.EditText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is raised on every change, including clearing the box. A blank query
                // makes SearchTask post an empty list, which hides the results view.
                searchPending = true;
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    currentItem = null;
                } else {
                    // The sticker is created on the first non-empty text and then reused. Later
                    // keystrokes only replace its text and reapply the style.
                    if (null == currentItem) {
                        currentItem = new StickerItem(context, 0, text);
                    }
                    currentItem.text = text;

                    // The edit box font is updated first, then the sticker gets the same font path
                    // and style bits.
                    applyTypeface();
                    currentItem.setTypeface(CameraSettings.textConfig.pathFont, CameraSettings.textConfig.placeBean.typeface_style);

                    final TextConfig.TextColor bean = CameraSettings.textConfig.wenbenBean;
                    // Text colour channels are stored as 0–1 floats because the sliders write
                    // progress/100. They are combined here alpha first into one ARGB int.
                    int color = ColorUtils.argb(bean.a_text, bean.r_text, bean.g_text, bean.b_text);

                    currentItem.paint.setColor(color);
                    // Every placeBean and shadowBean field is copied, so a newly created sticker
                    // already matches the current style panels.
                    currentItem.vertical = CameraSettings.textConfig.placeBean.vertical;

                    currentItem.paint.setTextAlign(CameraSettings.textConfig.placeBean.align);
                    currentItem.setScale(CameraSettings.textConfig.placeBean.scale);
                    currentItem.paint.setLetterSpacing(CameraSettings.textConfig.placeBean.letterSpace);
                    currentItem.lineSpace = CameraSettings.textConfig.placeBean.lineSpace;

                    TextConfig.ShadowStyle shadowBean = CameraSettings.textConfig.shadowBean;
                    int shadow = ColorUtils.argb(shadowBean.a_shadow, shadowBean.r_shadow, shadowBean.g_shadow, shadowBean.b_shadow);
                    currentItem.setShadow(shadowBean.radius, shadowBean.dx, shadowBean.dy, shadow);
                    currentItem.setShadowRadiusLight(CameraSettings.textConfig.shadowBean.radius_light);
                }

                // This call is also made with a null item, which is how the host learns the text
                // was cleared.
                if (null != listener) {
                    listener.onAdd(position, currentItem, CameraSettings.textConfig);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The list is created before loadTemplates, whose callbacks append to it.
        templates = new CopyOnWriteArrayList<>();
        // Each successful non-empty page triggers a request for the next one.
        loadTemplates();
        // The search thread starts only when the dialog is shown, not at construction.
        setOnShowListener(new SearchOnShowListener(this, adapter, view));

        ViewPager viewPager = findViewById(R.id.ViewPager);
        TabPagerAdapter vpAdapter = new TabPagerAdapter(this, viewPager, context);

        TabLayoutNoScroll tabLayout = findViewById(R.id.TabLayoutNoScroll);

        // The same MenuItem list goes to both the page adapter and the tab adapter, so tab i stays
        // paired with page i. TabPagerAdapter picks each page layout from the item id 0, 1 or 2.
        TabAdapter tabAdapter = new TabMediator<CameraSettings.MenuItem>(tabLayout, viewPager).attach(vpAdapter);
        List<CameraSettings.MenuItem> vpTabs = new ArrayList<>();
        vpTabs.add(new CameraSettings.MenuItem(0, R.string.wenzi_muban, false));
        vpTabs.add(new CameraSettings.MenuItem(1, R.string.ziti, false));
        vpTabs.add(new CameraSettings.MenuItem(2, R.string.yangshi, true));

        vpAdapter.list.addAll(vpTabs);
        vpAdapter.notifyDataSetChanged();

        tabAdapter.list.addAll(vpTabs);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the page held in page. On success it appends the items and, while pages keep
     * returning data, calls itself for the next page. Each call reads page when it is built, so it
     * must not run twice at once for the same dialog.
     */
    public final void loadTemplates() {
        HttpRequest request = AdTracker.createRequest(getContext(), "getTextTemLists");
        Integer currentPage = page;
        request.params.put("page", currentPage);
        request.execute(this, new ResponseHandler(getContext(), TextOnlyListResult.class) {
            @Override
            public void onFailure(int code, String msg) {
                // 失败码为-1时继续获取
                if (code == -1) {
                    int value = DialogText.DEFAULT_VALUE;
                    // page is unchanged on failure, so the retry asks for the same page again. Any
                    // other failure code ends the chain and leaves templates as it is.
                    loadTemplates();
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                BaseResponse data = (TextOnlyListResult) response;
                // data.data holds the page's item list. It is appended unchanged, duplicates
                // included.
                templates.addAll((Collection) data.data);

                // 继续获取下一页
                if (!((Collection) data.data).isEmpty()) {
                    // Example: if pages 1–3 hold data, requests go out for pages 1, 2, 3 and 4.
                    // The empty page 4 stops the chain and leaves page at 4.
                    ++page;
                    loadTemplates();
                }
            }
        });
    }

    // 按当前字体路径和样式设置输入框字体
    public void applyTypeface() {
        // An empty font path falls back to the system default face in the saved style. Otherwise
        // the font file is loaded and the same bold or italic bits are applied.
        if (TextUtils.isEmpty(CameraSettings.textConfig.pathFont)) {
            editText.setTypeface(Typeface.defaultFromStyle(CameraSettings.textConfig.placeBean.typeface_style));
        } else {
            editText.setTypeface(Typeface.create(Typeface.createFromFile(CameraSettings.textConfig.pathFont), CameraSettings.textConfig.placeBean.typeface_style));
        }
    }

    /**
     * Swaps the colour box's watcher. The last watcher is kept in a view tag keyed by
     * R.id.EditText, because the reset buttons rebind the same page holder. Without removing the
     * old watcher, each reset would stack another watcher on the same EditText.
     */
    private void replaceColorWatcher(EditText colorEt, TextWatcher watcher) {
        Object old = colorEt.getTag(R.id.EditText);
        if (old instanceof TextWatcher) {
            colorEt.removeTextChangedListener((TextWatcher) old);
        }
        colorEt.addTextChangedListener(watcher);
        colorEt.setTag(R.id.EditText, watcher);
    }

    /**
     * Opens the dialog on an existing sticker. position and item are set before setText, because
     * setText fires the input watcher, which restyles that item from textConfig and reports it.
     * With needImportPath true the box keeps whatever text it held.
     */
    public void showForEdit(boolean needImportPath, int position, @NonNull StickerItem item) {
        this.position = position;
        this.currentItem = item;
        if (!needImportPath) {
            editText.setText(item.text);
        }
        super.show();
    }

    /**
     * The host callback. onEdit carries an adjustMode of 0–3 from the left, right, top and bottom
     * buttons. onAdd carries the current sticker, which may be null, together with the shared
     * config after every change.
     */
    public interface EditListener {
        void onEdit(int position, @Nullable StickerItem stickerItem, int adjustMode);

        void onAdd(int position, @Nullable StickerItem stickerItem, TextConfig textConfig);
    }

    /**
     * Inner pages of the style tab, chosen by MenuItem.id: 0 is text colour, 1 is shadow and 2 is
     * layout. The pages write straight into CameraSettings.textConfig.
     */
    public class StyleTabAdapter extends SimplePageAdapterNoScroll<CameraSettings.MenuItem> {
        public StyleTabAdapter(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public int getPageLayoutId(int position, CameraSettings.MenuItem objectItem) {
            switch (objectItem.id) {
                case 0:
                    return R.layout.item_dialog_text_vp_yangshi_wenben;
                case 1:
                    return R.layout.item_dialog_text_vp_yangshi_yinying;
                case 2:
                    return R.layout.item_dialog_text_vp_yangshi_geshi;
            }
            // An unknown id yields layout 0.
            return 0;
        }

        @Override
        public void bindTab(TabViewHolder holder, int position, CameraSettings.MenuItem objectItem, boolean selected) {
            // Selected and unselected tabs get different tint colours.
            TextView tv = holder.getView(R.id.tv);
            if (selected) {
                ViewTinter.tint(context.getResources(), R.color.white_d9d9d9, tv, 1);
            } else {
                ViewTinter.tint(context.getResources(), R.color.gray_959595, tv, 0);
            }
            tv.setText(DialogText.this.getContext().getResources().getString(objectItem.titleRes));
        }

        @Override
        public int getTabLayoutId(int i, CameraSettings.MenuItem objectItem) {
            return R.layout.item_tab_dialog_text2;
        }

        @Override
        public void bindPage(PageHolder pageHolder, int position, CameraSettings.MenuItem option) {
            // Dispatch is by item id, not by position, because TabPagerAdapter lists the style
            // tabs in the order 0, 2, 1.
            switch (option.id) {
                case 0:
                    setupTextTab(pageHolder);
                    break;
                case 1:
                    setupShadowTab(pageHolder);
                    break;
                case 2:
                    setupAlignTab(pageHolder);
                    break;
            }
        }

        /**
         * Binds the layout page. The icon grid sets alignment and vertical flow, the checkable
         * views set bold and italic, the arrow buttons forward onEdit, and the sliders set scale,
         * letter spacing and line spacing.
         */
        public final void setupAlignTab(final PageHolder holder) {
            // Reset replaces placeBean with a fresh default and rebinds this same holder, so every
            // control below is rebuilt from the defaults.
            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View v) {
                    CameraSettings.textConfig.placeBean = new TextConfig.PlaceStyle();
                    setupAlignTab(holder);
                }
            });

            VerticalGridRecyclerView view = holder.getView(R.id.VerticalGridRecyclerView);

            // Six icon cells. Positions 0–2 are horizontal text aligned centre, left and right;
            // positions 3–5 are the same three alignments with vertical text.
            final SingleSelectAdapter adapter = new SingleSelectAdapter<Integer>() {

                @Override
                public int getItemViewType(int i, Integer integer) {
                    return R.layout.item_text_geshi_pailie;
                }

                @Override
                public void convert(BaseViewHolder holder, int position, Integer integer, boolean selected) {
                    holder.setImageResource(R.id.iv, integer);

                    RelativeLayoutShape relativeLayoutShape = (RelativeLayoutShape) holder.itemView;
                    ShapeBackground shapeBackground = relativeLayoutShape.getShapeBackground();
                    shapeBackground.strokeColor = DialogText.this.getContext().getResources().getColor(R.color.green_17cccb);
                    shapeBackground.strokeWidth = selected ? ScreenUtils.dpToPx(DialogText.this.getContext(), 1.0F) : 0;
                    shapeBackground.apply();

                    // Only the selected cell's convert writes to placeBean, so the highlighted
                    // icon and the stored alignment change together.
                    if (selected) {
                        final TextConfig.PlaceStyle bean = CameraSettings.textConfig.placeBean;
                        // Storing the index lets the next bind restore the highlight through
                        // setSelected.
                        bean.position_align = position;

                        StickerItem item = currentItem;
                            switch (position) {
                                case 0:
                                    bean.vertical = false;
                                    bean.align = Paint.Align.CENTER;
                                    break;
                                case 1:
                                    bean.vertical = false;
                                    bean.align = Paint.Align.LEFT;
                                    break;
                                case 2:
                                    bean.vertical = false;
                                    bean.align = Paint.Align.RIGHT;
                                    break;
                                case 3:
                                    bean.vertical = true;
                                    bean.align = Paint.Align.CENTER;
                                    break;
                                case 4:
                                    bean.vertical = true;
                                    bean.align = Paint.Align.LEFT;
                                    break;
                                case 5:
                                    bean.vertical = true;
                                    bean.align = Paint.Align.RIGHT;
                                    break;
                            }

                        // Only orientation and alignment are copied here. The item's other style
                        // fields are left as they are.
                        if (null != item) {
                            item.vertical = bean.vertical;
                            item.paint.setTextAlign(bean.align);
                        }

                        if (null != listener) {
                            listener.onAdd(DialogText.this.position, currentItem, CameraSettings.textConfig);
                        }
                    }
                }

                @Override
                public void onRebind(BaseViewHolder holder, int position, Integer integer) {
                }
            };
            // A span of 6 puts all six icons in one row.
            view.spanCount = 6;
            view.setAdapter(adapter.adapter);
            adapter.adapter.list.add(R.drawable.juzhongduiqi);
            adapter.adapter.list.add(R.drawable.zuoduiqi);
            adapter.adapter.list.add(R.drawable.youduiqi);
            adapter.adapter.list.add(R.drawable.juzhongduiqi_vertical);
            adapter.adapter.list.add(R.drawable.zuoduiqi_vertical);
            adapter.adapter.list.add(R.drawable.youduiqi_vertical);
            adapter.adapter.notifyDataSetChanged();

            // Restores the saved cell so the highlight matches placeBean.position_align.
            adapter.setSelected(CameraSettings.textConfig.placeBean.position_align);

            TextViewSelector bold = holder.getView(R.id.tv_bold);
            bold.setOnCheckedChangeListener(new TextViewSelector.TextViewSelectorListener() {
                @Override
                public void onCheckedChanged(TextViewSelector buttonView, boolean isChecked) {
                    CameraSettings.textConfig.placeBean.bold = isChecked;
                    // Bold and italic are combined with bitwise OR. Bold alone gives BOLD (1),
                    // italic alone gives ITALIC (2), and both give 3, which equals BOLD_ITALIC.
                    int style = (CameraSettings.textConfig.placeBean.bold ? Typeface.BOLD : Typeface.NORMAL)
                            | (CameraSettings.textConfig.placeBean.italic ? Typeface.ITALIC : Typeface.NORMAL);
                    CameraSettings.textConfig.placeBean.typeface_style = style;

                    if (null != currentItem) {
                        // The same style bits go to the sticker and the edit box, so both show the
                        // same face.
                        currentItem.setTypeface(CameraSettings.textConfig.pathFont, style);
                    }
                    applyTypeface();

                    if (null != listener) {
                        listener.onAdd(DialogText.this.position, currentItem, CameraSettings.textConfig);
                    }
                }
            });
            bold.setChecked(CameraSettings.textConfig.placeBean.bold);

            TextViewSelector italic = holder.getView(R.id.tv_italic);
            italic.setOnCheckedChangeListener(new TextViewSelector.TextViewSelectorListener() {
                @Override
                public void onCheckedChanged(TextViewSelector buttonView, boolean isChecked) {
                    CameraSettings.textConfig.placeBean.italic = isChecked;

                    int style = (CameraSettings.textConfig.placeBean.italic ? Typeface.ITALIC : Typeface.NORMAL)
                            | (CameraSettings.textConfig.placeBean.bold ? Typeface.BOLD : Typeface.NORMAL);
                    CameraSettings.textConfig.placeBean.typeface_style = style;

                    if (null != currentItem) {
                        currentItem.setTypeface(CameraSettings.textConfig.pathFont, style);
                    }
                    applyTypeface();

                    if (null != listener) {
                        listener.onAdd(DialogText.this.position, currentItem, CameraSettings.textConfig);
                    }
                }
            });
            italic.setChecked(CameraSettings.textConfig.placeBean.italic);

            // The four arrow buttons send onEdit with modes 0 left, 1 right, 2 top and 3 bottom.
            // They do not change textConfig.
            holder.setOnClickListener(R.id.iv_left, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onEdit(DialogText.this.position, currentItem, 0);
                    }
                }
            });
            holder.setOnClickListener(R.id.iv_right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onEdit(DialogText.this.position, currentItem, 1);
                    }
                }
            });
            holder.setOnClickListener(R.id.iv_top, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onEdit(DialogText.this.position, currentItem, 2);
                    }
                }
            });
            holder.setOnClickListener(R.id.iv_bottom, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onEdit(DialogText.this.position, currentItem, 3);
                    }
                }
            });

            // 字号范围0.1-10，字间距和行间距按各自的最小/最大值映射到0-100
            final SeekBarSimple[] SeekBars = new SeekBarSimple[]{holder.getView(R.id.SeekBarSimple_scale),
                    holder.getView(R.id.SeekBarSimple_zijianju),
                    holder.getView(R.id.SeekBarSimple_hangjianju)};
            final TextView[] views = new TextView[]{holder.getView(R.id.tv_progress_scale),
                    holder.getView(R.id.tv_progress_zijianju),
                    holder.getView(R.id.tv_progress_hangjianju)};
            for (int i = 0; i < 3; i++) {
                int progress = 0;
                switch (i) {
                    case 0:
                        // Scale maps linearly from 0.1–10 onto 0–100 and is truncated. Example:
                        // scale 1.0 gives (0.9/9.9)×100 = 9.09, so progress is 9.
                        progress = (int) ((CameraSettings.textConfig.placeBean.scale - 0.1F) / 9.9F * 100);
                        break;
                    case 1:
                        // Spacing progress is measured between the bean's own min and max. For
                        // example, a value halfway between min and max gives 50.
                        progress = (int) ((CameraSettings.textConfig.placeBean.letterSpace - CameraSettings.textConfig.placeBean.letterSpace_min) / (CameraSettings.textConfig.placeBean.letterSpace_max - CameraSettings.textConfig.placeBean.letterSpace_min) * 100);
                        break;
                    case 2:
                        progress = (int) ((CameraSettings.textConfig.placeBean.lineSpace - CameraSettings.textConfig.placeBean.lineSpace_min) / (CameraSettings.textConfig.placeBean.lineSpace_max - CameraSettings.textConfig.placeBean.lineSpace_min) * 100);
                        break;
                }

                // A captured copy of i lets each listener know which of the three values its bar
                // controls.
                final int finalI = i;
                SeekBars[i].setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBarSimple seekBar, int progress) {
                        switch (finalI) {
                            case 0:
                                // This is the inverse mapping. Example: progress 9 gives 9.9×0.09
                                // + 0.1 = 0.991, so reopening the panel can shift a value slightly
                                // because progress was truncated to an int.
                                CameraSettings.textConfig.placeBean.scale = (9.9F * progress * 1f / 100 + 0.1F);
                                break;
                            case 1:
                                CameraSettings.textConfig.placeBean.letterSpace = ((CameraSettings.textConfig.placeBean.letterSpace_max - CameraSettings.textConfig.placeBean.letterSpace_min) * progress * 1f / 100 + CameraSettings.textConfig.placeBean.letterSpace_min);
                                break;
                            case 2:
                                CameraSettings.textConfig.placeBean.lineSpace = ((CameraSettings.textConfig.placeBean.lineSpace_max - CameraSettings.textConfig.placeBean.lineSpace_min) * progress * 1f / 100 + CameraSettings.textConfig.placeBean.lineSpace_min);
                                break;
                        }
                        // The label shows the raw 0–100 progress, not the scale or spacing value.
                        views[finalI].setText(String.valueOf(progress));

                        final float sacle = CameraSettings.textConfig.placeBean.scale;
                        // All three values are pushed to the sticker whichever bar moved, which
                        // keeps the sticker in step with placeBean.
                        if (null != currentItem) {
                            currentItem.setScale(CameraSettings.textConfig.placeBean.scale);
                            currentItem.paint.setLetterSpacing(CameraSettings.textConfig.placeBean.letterSpace);// 相对于一个文字的宽度的百分比，即1为宽度的1
                            currentItem.lineSpace = CameraSettings.textConfig.placeBean.lineSpace;
                        }

                        if (null != listener) {
                            listener.onAdd(DialogText.this.position, currentItem, CameraSettings.textConfig);
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarSimple seekBar, int progress) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBarSimple seekBar, int progress) {
                    }
                });
                views[i].setText(String.valueOf(progress));
                SeekBars[i].setProgress(progress);
            }
        }


        /**
         * Binds the shadow page. Four gradient bars hold the R, G, B and alpha fractions, a hex
         * box mirrors them as one colour, and four simple bars set blur radius, x and y offset,
         * and glow radius.
         */
        public final void setupShadowTab(final PageHolder holder) {
            final SeekBarGradient[] SeekBarGradients = new SeekBarGradient[]{
                    holder.getView(R.id.SeekBarGradient_r),
                    holder.getView(R.id.SeekBarGradient_g),
                    holder.getView(R.id.SeekBarGradient_b),
                    holder.getView(R.id.SeekBarGradient_toumingdu),};
            final TextView[] views = new TextView[]{holder.getView(R.id.tv_progress_r),
                    holder.getView(R.id.tv_progress_g),
                    holder.getView(R.id.tv_progress_b),
                    holder.getView(R.id.tv_progress_toumingdu),};
            final EditText colorEt = holder.getView(R.id.EditText);
            // Reset installs a default ShadowStyle and rebinds this holder. replaceColorWatcher
            // keeps the hex box from gaining a second watcher.
            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View v) {
                    CameraSettings.textConfig.shadowBean = new TextConfig.ShadowStyle();
                    setupShadowTab(holder);
                }
            });
            for (int i = 0; i < 4; i++) {
                int progress = 0;
                switch (i) {
                    case 0:
                        // Channel fractions become integer percentages. Example: 0.5 gives 50, and
                        // 0.999 truncates to 99.
                        progress = (int) (CameraSettings.textConfig.shadowBean.r_shadow * 100);
                        break;
                    case 1:
                        progress = (int) (CameraSettings.textConfig.shadowBean.g_shadow * 100);
                        break;
                    case 2:
                        progress = (int) (CameraSettings.textConfig.shadowBean.b_shadow * 100);
                        break;
                    case 3:
                        progress = (int) (CameraSettings.textConfig.shadowBean.a_shadow * 100);
                        break;
                }

                final int finalI = i;
                SeekBarGradients[i].setOnSeekBarChangeListener(new SeekBarGradient.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBarGradient seekBar, int progress) {
                        switch (finalI) {
                            case 0:
                                // Each bar writes only its own channel as progress/100.
                                CameraSettings.textConfig.shadowBean.r_shadow = (progress * 1f / 100);
                                break;
                            case 1:
                                CameraSettings.textConfig.shadowBean.g_shadow = (progress * 1f / 100);
                                break;
                            case 2:
                                CameraSettings.textConfig.shadowBean.b_shadow = (progress * 1f / 100);
                                break;
                            case 3:
                                CameraSettings.textConfig.shadowBean.a_shadow = (progress * 1f / 100);
                                break;
                        }
                        views[finalI].setText(String.valueOf(progress));
                        TextConfig.ShadowStyle bean = CameraSettings.textConfig.shadowBean;
                        int color = ColorUtils.argb(bean.a_shadow, bean.r_shadow, bean.g_shadow, bean.b_shadow);
                        // The hex box is rewritten from the combined colour, so it always shows
                        // all four channels, not just the one that moved.
                        colorEt.setText(ColorUtils.toHex(color));

                        if (null != currentItem) {
                            // The shadow is rebuilt from the current radius, dx and dy with the
                            // new colour.
                            currentItem.setShadow(CameraSettings.textConfig.shadowBean.radius, CameraSettings.textConfig.shadowBean.dx, CameraSettings.textConfig.shadowBean.dy, color);
                        }

                        if (null != listener) {
                            listener.onAdd(DialogText.this.position, currentItem, CameraSettings.textConfig);
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarGradient seekBar, int progress) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBarGradient seekBar, int progress) {
                    }
                });
                views[i].setText(String.valueOf(progress));
                SeekBarGradients[i].setProgress(progress);
            }
            replaceColorWatcher(colorEt, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = colorEt.getText().toString().trim();
                    // Only exactly 8 characters are parsed, as #AARRGGBB. A bad hex digit makes
                    // parseColor throw, and the change is then ignored.
                    if (!TextUtils.isEmpty(text) && text.length() == 8) {
                        int color;
                        try {
                            color = Color.parseColor("#" + text);
                        } catch (IllegalArgumentException e) {
                            return;
                        }

                        // Example: "80FF0000" gives alpha 128/255 ≈ 0.502, red 1, green 0 and blue
                        // 0. The bars then move to 100, 0, 0 and 50.
                        CameraSettings.textConfig.shadowBean.a_shadow = Color.alpha(color) * 1f / 255;
                        CameraSettings.textConfig.shadowBean.r_shadow = Color.red(color) * 1f / 255;
                        CameraSettings.textConfig.shadowBean.g_shadow = Color.green(color) * 1f / 255;
                        CameraSettings.textConfig.shadowBean.b_shadow = Color.blue(color) * 1f / 255;

                        // The bars are moved to the parsed colour. This watcher itself neither
                        // touches currentItem nor calls the listener.
                        for (int i = 0; i < SeekBarGradients.length; i++) {
                            int progress = 0;
                            switch (i) {
                                case 0:
                                    progress = (int) (CameraSettings.textConfig.shadowBean.r_shadow * 100);
                                    break;
                                case 1:
                                    progress = (int) (CameraSettings.textConfig.shadowBean.g_shadow * 100);
                                    break;
                                case 2:
                                    progress = (int) (CameraSettings.textConfig.shadowBean.b_shadow * 100);
                                    break;
                                case 3:
                                    progress = (int) (CameraSettings.textConfig.shadowBean.a_shadow * 100);
                                    break;
                            }
                            SeekBarGradients[i].setProgress(progress);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // 半径范围0-10，偏移范围0-100，发光范围0-50
            final SeekBarSimple[] SeekBars = new SeekBarSimple[]{holder.getView(R.id.SeekBarSimple_radius),
                    holder.getView(R.id.SeekBarSimple_dx),
                    holder.getView(R.id.SeekBarSimple_dy),
                    holder.getView(R.id.SeekBarSimple_faguang)
            };
            final TextView[] shadowViews = new TextView[]{holder.getView(R.id.tv_progress_radius),
                    holder.getView(R.id.tv_progress_dx),
                    holder.getView(R.id.tv_progress_dy),
                    holder.getView(R.id.tv_progress_faguang)
            };
            for (int i = 0; i < 4; i++) {
                int progress = 0;
                switch (i) {
                    case 0:
                        // The blur radius (0–10) is shown as a percentage. Example: radius 2.5
                        // gives progress 25.
                        progress = (int) (CameraSettings.textConfig.shadowBean.radius / 10F * 100);
                        break;
                    case 1:
                        // Offsets span 0–100, so progress equals the offset itself. The y offset
                        // is handled the same way.
                        progress = (int) (CameraSettings.textConfig.shadowBean.dx / 100F * 100);
                        break;
                    case 2:
                        progress = (int) (CameraSettings.textConfig.shadowBean.dy / 100F * 100);
                        break;
                    case 3:
                        // The glow radius (0–50) is shown doubled. Example: glow 10 gives progress
                        // 20.
                        progress = (int) (CameraSettings.textConfig.shadowBean.radius_light / 50F * 100);
                        break;
                }

                final int finalI = i;
                SeekBars[i].setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBarSimple seekBar, int progress) {
                        switch (finalI) {
                            case 0:
                                // progress 25 gives a radius of 10×25/100 = 2.5, which is the
                                // inverse of the mapping above.
                                CameraSettings.textConfig.shadowBean.radius = (10F * progress * 1f / 100);
                                break;
                            case 1:
                                CameraSettings.textConfig.shadowBean.dx = (100F * progress * 1f / 100);
                                break;
                            case 2:
                                CameraSettings.textConfig.shadowBean.dy = (100F * progress * 1f / 100);
                                break;
                            case 3:
                                CameraSettings.textConfig.shadowBean.radius_light = (50F * progress * 1f / 100);
                                break;
                        }
                        shadowViews[finalI].setText(String.valueOf(progress));

                        // The colour is recomputed from shadowBean so that moving a shape bar
                        // keeps the current shadow colour.
                        if (null != currentItem) {
                            TextConfig.ShadowStyle bean = CameraSettings.textConfig.shadowBean;
                            int color = ColorUtils.argb(bean.a_shadow, bean.r_shadow, bean.g_shadow, bean.b_shadow);
                            currentItem.setShadow(CameraSettings.textConfig.shadowBean.radius, CameraSettings.textConfig.shadowBean.dx, CameraSettings.textConfig.shadowBean.dy, color);
                            currentItem.setShadowRadiusLight(CameraSettings.textConfig.shadowBean.radius_light);
                        }

                        if (null != listener) {
                            listener.onAdd(DialogText.this.position, currentItem, CameraSettings.textConfig);
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarSimple seekBar, int progress) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBarSimple seekBar, int progress) {
                    }
                });
                shadowViews[i].setText(String.valueOf(progress));
                SeekBars[i].setProgress(progress);
            }
        }

        /**
         * Binds the text colour page. It works like the shadow page's colour controls, but writes
         * wenbenBean and sets the sticker's paint colour directly.
         */
        public final void setupTextTab(final PageHolder holder) {
            final SeekBarGradient[] SeekBarGradients = new SeekBarGradient[]{
                    holder.getView(R.id.SeekBarGradient_r),
                    holder.getView(R.id.SeekBarGradient_g),
                    holder.getView(R.id.SeekBarGradient_b),
                    holder.getView(R.id.SeekBarGradient_toumingdu),};
            final TextView[] views = new TextView[]{holder.getView(R.id.tv_progress_r),
                    holder.getView(R.id.tv_progress_g),
                    holder.getView(R.id.tv_progress_b),
                    holder.getView(R.id.tv_progress_toumingdu),};
            final EditText colorEt = holder.getView(R.id.EditText);
            // Reset installs a default TextColor and rebinds this holder, which refreshes the
            // bars, the labels and the hex box.
            holder.setOnClickListener(R.id.iv_reset, new ClickStatListener(this) {
                @Override
                public void afterClick(View v) {
                    CameraSettings.textConfig.wenbenBean = new TextConfig.TextColor();
                    setupTextTab(holder);
                }
            });
            for (int i = 0; i < 4; i++) {
                int progress = 0;
                switch (i) {
                    case 0:
                        // Channel fractions become truncated percentages. Example: 0.5 gives 50.
                        progress = (int) (CameraSettings.textConfig.wenbenBean.r_text * 100);
                        break;
                    case 1:
                        progress = (int) (CameraSettings.textConfig.wenbenBean.g_text * 100);
                        break;
                    case 2:
                        progress = (int) (CameraSettings.textConfig.wenbenBean.b_text * 100);
                        break;
                    case 3:
                        progress = (int) (CameraSettings.textConfig.wenbenBean.a_text * 100);
                        break;
                }

                final int finalI = i;
                SeekBarGradients[i].setOnSeekBarChangeListener(new SeekBarGradient.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBarGradient seekBar, int progress) {
                        switch (finalI) {
                            case 0:
                                CameraSettings.textConfig.wenbenBean.r_text = (progress * 1f / 100);
                                break;
                            case 1:
                                CameraSettings.textConfig.wenbenBean.g_text = (progress * 1f / 100);
                                break;
                            case 2:
                                CameraSettings.textConfig.wenbenBean.b_text = (progress * 1f / 100);
                                break;
                            case 3:
                                CameraSettings.textConfig.wenbenBean.a_text = (progress * 1f / 100);
                                break;
                        }
                        views[finalI].setText(String.valueOf(progress));
                        TextConfig.TextColor bean = CameraSettings.textConfig.wenbenBean;
                        int color = ColorUtils.argb(bean.a_text, bean.r_text, bean.g_text, bean.b_text);
                        // The hex box is rewritten from the combined text colour after each bar
                        // change.
                        colorEt.setText(ColorUtils.toHex(color));

                        if (null != currentItem) {
                            // Only the paint colour changes, and the shadow stays as it was.
                            currentItem.paint.setColor(color);
                        }

                        if (null != listener) {
                            listener.onAdd(DialogText.this.position, currentItem, CameraSettings.textConfig);
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBarGradient seekBar, int progress) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBarGradient seekBar, int progress) {
                    }
                });
                views[i].setText(String.valueOf(progress));
                SeekBarGradients[i].setProgress(progress);
            }
            replaceColorWatcher(colorEt, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = colorEt.getText().toString().trim();
                    // This follows the same 8-character #AARRGGBB rule as the shadow box. Invalid
                    // hex is ignored, and a valid colour writes wenbenBean and moves the bars.
                    if (!TextUtils.isEmpty(text) && text.length() == 8) {
                        int color;
                        try {
                            color = Color.parseColor("#" + text);
                        } catch (IllegalArgumentException e) {
                            return;
                        }

                        CameraSettings.textConfig.wenbenBean.a_text = Color.alpha(color) * 1f / 255;
                        CameraSettings.textConfig.wenbenBean.r_text = Color.red(color) * 1f / 255;
                        CameraSettings.textConfig.wenbenBean.g_text = Color.green(color) * 1f / 255;
                        CameraSettings.textConfig.wenbenBean.b_text = Color.blue(color) * 1f / 255;

                        for (int i = 0; i < SeekBarGradients.length; i++) {
                            int progress = 0;
                            switch (i) {
                                case 0:
                                    progress = (int) (CameraSettings.textConfig.wenbenBean.r_text * 100);
                                    break;
                                case 1:
                                    progress = (int) (CameraSettings.textConfig.wenbenBean.g_text * 100);
                                    break;
                                case 2:
                                    progress = (int) (CameraSettings.textConfig.wenbenBean.b_text * 100);
                                    break;
                                case 3:
                                    progress = (int) (CameraSettings.textConfig.wenbenBean.a_text * 100);
                                    break;
                            }
                            SeekBarGradients[i].setProgress(progress);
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
     * Pages of font categories, one per ObjectItem. Each page's grid adapter is kept by page
     * position so it can be refreshed when its page is selected again.
     */
    public class FontTabAdapter extends SimplePageAdapter<ObjectList.ObjectItem> {
        public final DialogText dialog = DialogText.this;
        /**
         * Keyed by page position. Entries are added in bindPage and removed in onPageRemoved, so a
         * lookup can return null.
         */
        public SparseArray<SingleSelectAdapter> holders = new SparseArray<>();

        public FontTabAdapter(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public int getPageLayoutId(int position, ObjectList.ObjectItem objectItem) {
            return R.layout.item_vp_dialog_text_ziti;
        }

        @Override
        public void bindTab(TabViewHolder holder, int position, ObjectList.ObjectItem objectItem, boolean selected) {
            TextView tv = holder.getView(R.id.tv);
            if (selected) {
                ViewTinter.tint(context.getResources(), R.color.white_d9d9d9, tv, 1);
            } else {
                ViewTinter.tint(context.getResources(), R.color.gray_959595, tv, 0);
            }
            tv.setText(objectItem.getName());
        }

        @Override
        public int getTabLayoutId(int i, ObjectList.ObjectItem objectItem) {
            return R.layout.item_tab_dialog_text2;
        }

        @Override
        public void bindPage(PageHolder pageHolder, int position, ObjectList.ObjectItem option) {
            // A new FontListAdapter is built for each bind, and it replaces any earlier entry for
            // the same position.
            SingleSelectAdapter simpleAdapter = new FontListAdapter(this, option, position);
            holders.put(position, simpleAdapter);

            ConcatAdapterHolder adapterHolder = new ConcatAdapterHolder();

            SimpleAdapter adapter = simpleAdapter.adapter;
            adapterHolder.concatAdapter.addAdapter(adapter);

            GridRefreshLayout view = pageHolder.getView(R.id.GridRefreshLayout);
            // The font grid shows four cells per row.
            view.getRecyclerView().spanCount = 4;

            ShimmerLayoutSimple shimmerLayout = pageHolder.getView(R.id.ShimmerLayoutSimple);
            TextView tv_shimmer = pageHolder.getView(R.id.tv_shimmer);
            // The shimmer layout drives the first load and refreshes through FontListLoader, which
            // gets the category, the grid, the concat holder and the page's adapter.
            shimmerLayout.startLoadWithRefresh(view, DialogText.this.getContext().getResources().getColor(R.color.green_17cccb), adapterHolder, new FontListLoader(this, tv_shimmer, shimmerLayout, option, view, adapterHolder, simpleAdapter));
        }

        @Override
        public void onPageSelected(PageHolder pageHolder, int position, @NonNull ObjectList.ObjectItem option) {
            // The adapter may be absent if the page was removed or not yet bound, hence the null
            // check.
            SingleSelectAdapter simpleAdapter = holders.get(position);
            if (null != simpleAdapter) {
                // Rebinds the cell at previousPosition when the page comes back into view.
                simpleAdapter.adapter.notifyItemChanged(simpleAdapter.previousPosition);
            }
        }

        @Override
        public void onPageRemoved(int position, @NonNull ObjectList.ObjectItem option) {
            holders.remove(position);
        }
    }

    /**
     * Pages of template categories, one per ObjectNameItem. Each page shows a TextTemplateAdapter
     * inside a ConcatAdapter and is fed by one TemplateLoadListener.
     */
    public class TemplateTabAdapter extends SimplePageAdapter<ObjectNameListResult.ObjectNameItem> {
        public final DialogText owner = DialogText.this;
        public TemplateTabAdapter(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public int getPageLayoutId(int position, ObjectNameListResult.ObjectNameItem objectNameItem) {
            return R.layout.item_vp_dialog_text_muban;
        }

        @Override
        public void bindTab(TabViewHolder holder, int position, ObjectNameListResult.ObjectNameItem objectNameItem, boolean selected) {
            TextView tv = holder.getView(R.id.tv);
            if (selected) {
                ViewTinter.tint(context.getResources(), R.color.white_d9d9d9, tv, 1);
            } else {
                ViewTinter.tint(context.getResources(), R.color.gray_959595, tv, 0);
            }
            tv.setText(objectNameItem.getName());
        }

        @Override
        public int getTabLayoutId(int i, ObjectNameListResult.ObjectNameItem objectNameItem) {
            return R.layout.item_dialog_text_muban;
        }

        @Override
        public void bindPage(PageHolder pageHolder, int position, ObjectNameListResult.ObjectNameItem option) {
            ConcatAdapterHolder adapterHolder = new ConcatAdapterHolder();

            TextTemplateAdapter adapter = new TextTemplateAdapter(this);
            adapterHolder.concatAdapter.addAdapter(adapter);

            LinearRefreshLayout view = pageHolder.getView(R.id.LinearRefreshLayout);
            ShimmerLayoutSimple shimmerLayout = pageHolder.getView(R.id.ShimmerLayoutSimple);
            TextView tv_shimmer = pageHolder.getView(R.id.tv_shimmer);
            int color = DialogText.this.getContext().getResources().getColor(R.color.green_17cccb);
            // The same listener serves as the shimmer layout's loader, the pull-to-refresh handler
            // and the load-more handler.
            TemplateLoadListener listener = new TemplateLoadListener(this, tv_shimmer, shimmerLayout, option, view, adapterHolder);

            shimmerLayout.setLoadingListener(listener);
            view.setThemeColor(color);
            ShimmerRefreshListener refreshListener = new ShimmerRefreshListener(shimmerLayout, listener);
            // The load-more listener is stored on the shimmer layout and also registered as the
            // list's scroll listener, with 10 and the theme colour passed to it.
            ShimmerLoadMoreListener loadMoreListener = (ShimmerLoadMoreListener) (shimmerLayout.loadMoreListener = new ShimmerLoadMoreListener(shimmerLayout, adapterHolder, 10,
                    color, listener));
            view.getRecyclerView().addOnScrollListener(loadMoreListener);
            view.setOnRefreshListener(refreshListener);
            // The concat adapter is attached after all listeners are wired.
            view.getRecyclerView().setAdapter(adapterHolder.concatAdapter);
        }
    }

}
