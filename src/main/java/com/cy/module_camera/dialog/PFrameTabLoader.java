/*
 * Loads the photo-frame tab list from the server when the shimmer loading view asks for it, then
 * gives the same list to the frame page adapter and the tab adapter so pages and tabs match. It
 * then opens the tab saved for this menu in CameraSettings.tabConfig. A failure stops the shimmer
 * and shows the retry text. A success hides the loading view before the lists are set.
 */
package com.cy.module_camera.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.TabAdapter;
import com.eltetia.library_pay.R;

import api.AdTracker;
import app.editor.TemplateList;
import callback.ResponseHandler;
import settings.CameraSettings;
import app.data.BaseResponse;

public class PFrameTabLoader implements ShimmerLayoutSimple.LoadingListener
{
	public final FilterEditPageAdapter owner;
	public final TextView tipView;
	public final ShimmerLayoutSimple loadingView;
	public final CameraSettings.MenuItem frameItem;
	public final DialogFilterEdit.PhotoFramePageAdapter listener;
	public final TabAdapter tabAdapter;
	public final ViewPager viewPager;

	public PFrameTabLoader(FilterEditPageAdapter owner, TextView tipView,
			ShimmerLayoutSimple loadingView, CameraSettings.MenuItem frameItem,
			DialogFilterEdit.PhotoFramePageAdapter listener, TabAdapter tabAdapter,
			ViewPager viewPager)
	{
		this.owner = owner;
		this.tipView = tipView;
		this.loadingView = loadingView;
		this.frameItem = frameItem;
		this.listener = listener;
		this.tabAdapter = tabAdapter;
		this.viewPager = viewPager;
	}

	@Override
	public void onLoad(boolean isRefresh)
	{
		// Each call shows the loading text and restarts the shimmer whether or not it is a
		// refresh; isRefresh is not used.
		tipView.setText(owner.owner.getContext().getString(R.string.loding));
		loadingView.startLoading();
		AdTracker.createRequest(owner.owner.getContext(), "get_pframe_tab")
				.execute(PFrameTabLoader.this, new ResponseHandler(owner.context, TemplateList.class)
				{
					@Override
					public void onFailure(int code, String msg)
					{
						loadingView.stopLoading();
						tipView.setText(owner.owner.getContext().getString(R.string.loding_fail_lick_try));
					}

					@Override
					public void onSuccess(BaseResponse response)
					{
						TemplateList result = (TemplateList) response;
						loadingView.setVisibility(View.GONE);
						loadingView.stopLoading();

						int currentPosition = 0;
						// The saved tab name is looked up by the localized title of frameItem, the
						// same key the tab config uses for this menu.
						String menuData = CameraSettings.tabConfig
								.getTab1(owner.owner.getContext().getResources().getString(frameItem.titleRes));
						// 获取当前应该展示的界面
						if (!TextUtils.isEmpty(menuData))
						{
							// Finds the first fetched tab whose name equals the saved one. If
							// nothing matches, or the saved name is empty, the position stays 0.
							for (int i = 0; i < result.data.size(); i++)
							{
								if (menuData.equals(result.data.get(i).getName()))
								{
									currentPosition = i;
									break;
								}
							}
						}

						listener.setList(result.data);
						tabAdapter.setList(result.data);
						// Index 0 needs no jump. Any later match switches the pager without
						// animation, e.g. a saved frame tab at index 4 opens page 4.
						if (currentPosition > 0)
							viewPager.setCurrentItem(currentPosition, false);
					}
				});
	}
}
