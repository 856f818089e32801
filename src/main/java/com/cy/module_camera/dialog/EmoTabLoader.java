/*
 * Loads the emoticon tab list from the server when the shimmer loading view asks for it, fills the
 * page adapter and the tab adapter with the same list, and opens the tab last saved for this menu.
 * On failure the shimmer stops and the tip text changes to the retry message. On success the
 * loading view is hidden. The saved tab name comes from CameraSettings.tabConfig, keyed by the
 * menu item's title string.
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
import app.editor.VipNameListResult;
import callback.ResponseHandler;
import settings.CameraSettings;
import app.data.BaseResponse;

public class EmoTabLoader implements ShimmerLayoutSimple.LoadingListener
{
	public final FilterEditPageAdapter owner;
	public final TextView tipView;
	public final ShimmerLayoutSimple loadingView;
	public final CameraSettings.MenuItem emoItem;
	public final DialogFilterEdit.EmoticonPageAdapter listener;
	public final TabAdapter tabAdapter;
	public final ViewPager viewPager;

	public EmoTabLoader(FilterEditPageAdapter owner, TextView tipView,
			ShimmerLayoutSimple loadingView, CameraSettings.MenuItem emoItem,
			DialogFilterEdit.EmoticonPageAdapter listener, TabAdapter tabAdapter,
			ViewPager viewPager)
	{
		this.owner = owner;
		this.tipView = tipView;
		this.loadingView = loadingView;
		this.emoItem = emoItem;
		this.listener = listener;
		this.tabAdapter = tabAdapter;
		this.viewPager = viewPager;
	}

	@Override
	public void onLoad(boolean isRefresh)
	{
		// Every call, refresh or not, shows the loading text and restarts the shimmer; isRefresh
		// is not read here.
		tipView.setText(owner.owner.getContext().getString(R.string.loding));
		loadingView.startLoading();
		AdTracker.createRequest(owner.owner.getContext(), "get_emo_tab")
				.execute(EmoTabLoader.this, new ResponseHandler(owner.context, VipNameListResult.class)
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
						VipNameListResult result = (VipNameListResult) response;
						loadingView.setVisibility(View.GONE);
						loadingView.stopLoading();


						int currentPosition = 0;
						// getTab1 is keyed by the localized title of emoItem, so the saved-tab
						// lookup depends on the string the current locale gives for titleRes.
						String menuData = CameraSettings.tabConfig
								.getTab1(owner.owner.getContext().getResources().getString(emoItem.titleRes));
						// 获取当前应该展示的界面
						if (!TextUtils.isEmpty(menuData))
						{
							// Linear search for the first tab whose name equals the saved one; an
							// empty saved name or no match leaves the position at 0.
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
						// No jump is made for index 0. For any later match the pager switches
						// without smooth scrolling; for example, a saved name at index 2 of 5 tabs
						// opens page 2 directly.
						if (currentPosition > 0)
							viewPager.setCurrentItem(currentPosition, false);
					}
				});
	}
}
