/*
 * Loading listener for the text-template category tabs. When the shimmer asks to load, it shows a
 * loading title, starts the shimmer and sends a "get_text_tem_tab" request through AdTracker,
 * parsing the reply as ObjectNameListResult. On success it hides the shimmer and puts the items
 * into both the page adapter and the tab adapter; unlike the font loader, it restores no saved
 * selection. On failure it stops the shimmer and shows a retry message.
 */
package com.cy.module_camera.dialog;

import android.view.View;
import android.widget.TextView;

import api.AdTracker;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;
import com.eltetia.library_pay.R;
import callback.ResponseHandler;
import app.editor.ObjectNameListResult;
import app.data.BaseResponse;

import java.util.List;

public class TextTabLoader implements ShimmerLayoutSimple.LoadingListener {

    public final TabPagerAdapter dialogText;
    public final TextView titleView;
    public final ShimmerLayoutSimple shimmer;
    public final SimplePageAdapter pageAdapter;
    public final TabAdapter tabAdapter;

    public TextTabLoader(TabPagerAdapter dialogText, TextView titleView, ShimmerLayoutSimple shimmer, SimplePageAdapter pageAdapter, TabAdapter tabAdapter) {
        this.dialogText = dialogText;
        this.titleView = titleView;
        this.shimmer = shimmer;
        this.pageAdapter = pageAdapter;
        this.tabAdapter = tabAdapter;
    }

    @Override
    public void onLoad(boolean errorRety) {
        titleView.setText(dialogText.dialogText.getContext().getString(R.string.loding));
        shimmer.startLoading();
        // The title text and the shimmer state are both reset in the response, on either outcome.
        AdTracker.createRequest(dialogText.dialogText.getContext(), "get_text_tem_tab").execute(this,
                new ResponseHandler(dialogText.dialogText.getContext(), ObjectNameListResult.class) {

                    @Override
                    public void onFailure(int code, String msg) {
                        shimmer.stopLoading();
                        titleView.setText(dialogText.dialogText.getContext().getString(R.string.loding_fail_lick_try));
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        ObjectNameListResult list = (ObjectNameListResult) data;
                        shimmer.setVisibility(View.GONE);
                        shimmer.stopLoading();
                        // Pages and tabs receive the same list, which keeps a tab's index equal to
                        // its page's index.
                        pageAdapter.setList((List) list.data);
                        tabAdapter.setList((List) list.data);
                    }
                });
    }
}
