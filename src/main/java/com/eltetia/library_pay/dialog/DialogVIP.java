/*
 * Bottom dialog that sells VIP plans. It loads price tiers through VipLoadingListener, lists them
 * in a four-column grid with single selection, and copies the selected tier into price, priceFen
 * and months. A lifecycle observer on the host activity shows DialogQueryOrder when the activity
 * resumes while pendingPay is set. Dismissing the dialog clears pendingPay and cancels the upgrade
 * button's animation.
 */
package com.eltetia.library_pay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.stats.ClickStatListener;

import com.cy.androidview.selectorview.CheckBoxSelector;
import com.cy.androidview.shapeview.FrameLayoutShape;
import com.cy.dialog.BaseDialog;
import com.cy.router.base.WebViewActivity;
import com.cy.router.dialog.DialogLoading;
import com.cy.router.utils.AnimatorUtils;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.recyclerview.VerticalGridRecyclerView;
import com.eltetia.library_pay.R;

import app.model.Result;

import shape.ShapeBackground;

import text.StringResHelper;

import recycler.SingleSelectAdapter;

import java.math.BigDecimal;

public class DialogVIP extends BaseDialog implements DialogQueryOrder.QueryOrderListener {
    public final ShimmerLayoutSimple shimmerLayout;
    public final TextView tvShimmer;
    public final ViewGroup upgradeLayout;
    public final View agreeLayout;
    public final CheckBoxSelector agreeCheckBox;
    public final RadioGroup payGroup;
    /**
     * Single-select adapter over the tiers that VipPriceCallback appends. The selected item's
     * values are copied into price, priceFen and months during convert.
     */
    public final SingleSelectAdapter<Result> adapter;

    public DialogLoading loadingDialog;
    /**
     * Month count of the selected tier, taken from item.code.
     */
    public int months;
    /**
     * Selected price times 100, truncated to an int: a title of 19.9 gives 1990.
     */
    public int priceFen;
    /**
     * Selected price string exactly as shown, without the currency sign.
     */
    public String price = "";
    /**
     * While true, each ON_RESUME of the activity shows the order query dialog; dismissing this
     * dialog resets it to false.
     */
    public boolean pendingPay = false;
    /**
     * Created lazily on the first qualifying resume and reused afterwards.
     */
    public DialogQueryOrder queryOrderDialog;
    public VipDialogListener vipDialogListener;


    public interface VipDialogListener {

    }

    public DialogVIP(final ComponentActivity activity) {
        super(activity, 0);
        loadingDialog = new DialogLoading(activity);
        this.setLayout2(R.layout.dialog_vip);
        this.setAnimationStyle(5);
        this.setGravity2(Gravity.BOTTOM);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().setLayout(params.width, params.height);

        Window window = this.getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); //防止系统栏隐藏时内容区域大小发生变化
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//设置状态栏为透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //适配刘海，当状态栏隐藏的时候，内容区域扩充到刘海里面
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        View decorView = window.getDecorView();
        int option = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN//可以让内容扩充至状态栏
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY  //粘性沉浸式模式
                | View.SYSTEM_UI_FLAG_FULLSCREEN;//隐藏状态栏
        decorView.setSystemUiVisibility(option);

        final TextView tvPricePay = findViewById(R.id.tv_price_pay);
        final TextView tvPriceOld = findViewById(R.id.tv_price_old);
        final TextView tvPriceSheng = findViewById(R.id.tv_price_sheng);
        upgradeLayout = findViewById(R.id.layout_shengji);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs the scale animation on the upgrade button each time the dialog appears. The
                // dismiss listener cancels it so it does not outlive the dialog.
                AnimatorUtils.AnimatorHolder.INSTANCE.scale(upgradeLayout, 1500,-1,1.0f,0.9f,1.0f);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the dialog drops any pending payment check, so a later resume will not
                // open the query dialog.
                pendingPay = false;
                AnimatorUtils.AnimatorHolder.INSTANCE.cancel(upgradeLayout);
            }
        });

        findViewById(R.id.tv_vip_agreement).setOnClickListener(new ClickStatListener(this) {
            @Override
            public void afterClick(View v) {
                Context context = getContext();
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("INTENT_WEBVIEW_URL","https://www.app-vendor.example/lt/vip_agreement.html"));
            }
        });
        // The observer stays registered until ON_DESTROY, so it still fires on resumes after this
        // dialog is dismissed, when pendingPay is false.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    activity.getLifecycle().removeObserver(this);
                } else if (pendingPay && event == Lifecycle.Event.ON_RESUME) {
                    // A single query dialog is reused so repeated resumes do not stack dialogs.
                    // Calling show() on it runs a new query through its OnShowListener.
                    if (queryOrderDialog == null) {
                        queryOrderDialog = new DialogQueryOrder(activity, DialogVIP.this);

                    }
                    queryOrderDialog.show();
                }
            }
        });
        adapter = new SingleSelectAdapter<Result>() {

            @Override
            public int getItemViewType(int position, Result item) {
                if (position == 0) {
                    return R.layout.item_vip_price_forever;
                }
                return R.layout.item_vip_price;
            }

            @Override
            public void convert(BaseViewHolder holder, int position, Result item, boolean isSelect) {
                // Only the selected item updates the summary views and fields, so binding other
                // items never overwrites the chosen price.
                if (isSelect) {
                    price = item.title;
                    // Example: a title of 29.9 gives 2990, and any part below 0.01 is dropped by
                    // intValue.
                    priceFen = new BigDecimal(price).multiply(new BigDecimal(100)).intValue();
                    months = item.code;
                    StringBuilder oldPriceBuilder = new StringBuilder();
                    StringResHelper.appendString(activity.getResources(), R.string.yuanjia, oldPriceBuilder, "¥");
                    tvPriceOld.setText(oldPriceBuilder.append(item.content).toString());
                    tvPriceOld.getPaint().setFlags(tvPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //middle line
                    tvPriceSheng.setText("¥" + item.extra);
                    tvPricePay.setText("¥" + item.title);
                }
                // The item root must be a FrameLayoutShape or this cast fails. Selected and
                // unselected items get different fill and stroke colours.
                FrameLayoutShape frameLayoutShape = (FrameLayoutShape) holder.itemView;
                ShapeBackground shapeBackground = frameLayoutShape.getShapeBackground();
                shapeBackground.setColor(isSelect ? 0xFFFBF2E3 : 0xFFF8F8F8);
                shapeBackground.strokeColor = isSelect ? 0xFFFE9000 : 0xFFE9E9E9;
                shapeBackground.apply();
                TextView tv = (TextView) holder.getView(R.id.tv_price_new);
                tv.setText("¥" + String.valueOf(item.title));
                tv = (TextView) holder.getView(R.id.tv_price_old);
                StringBuilder builder = new StringBuilder();
                StringResHelper.appendString(activity.getResources(), R.string.yuanjia, builder, "¥");
                tv.setText(builder.append(item.content).toString());
                tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //middle line
                // The forever tier shows the saving from item.extra, and monthly tiers show their
                // month count instead.
                if (position == 0) {
                    StringBuilder lishengBuilder = new StringBuilder();
                    StringResHelper.appendString(activity.getResources(), R.string.xianzai_shengji_lisheng, lishengBuilder, "¥");
                    holder.setText(R.id.tv_lisheng, lishengBuilder.append(item.extra).toString());
                } else {
                    holder.setText(R.id.tv_month, item.code + activity.getResources().getString(R.string.month));
                }

            }

            @Override
            public void onRebind(BaseViewHolder holder, int position, Result item) {
            }

        };
        VerticalGridRecyclerView rv = findViewById(R.id.VerticalGridRecyclerView);
        // Four tiers per row.
        rv.spanCount = 4;
        rv.setItemSpacing(0);
        rv.setAdapter(adapter.adapter);

        payGroup = this.findViewById(R.id.rg);
        // rb_wx starts checked, so that payment option is the default.
        payGroup.check(R.id.rb_wx);
        agreeCheckBox = this.findViewById(R.id.cb_agree);
        agreeLayout = findViewById(R.id.layout_agree);
        shimmerLayout = findViewById(R.id.ShimmerLayoutSimple);
        tvShimmer = (TextView) findViewById(R.id.tv_shimmer);
        // The shimmer layout's loading callback fetches the price tiers; see VipLoadingListener.
        shimmerLayout.setLoadingListener(new VipLoadingListener(this,activity));

    }

}
