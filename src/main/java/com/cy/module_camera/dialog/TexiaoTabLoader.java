/*
 * Loads the effect tab list from the server when the shimmer loading view asks for it, and gives
 * the same list to the effect page adapter and the tab adapter so each page has a matching tab. It
 * then opens the tab saved for this menu in CameraSettings.tabConfig. A failure stops the shimmer
 * and shows the retry text. A success hides the loading view first.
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
import app.editor.NameListResult;
import callback.ResponseHandler;
import settings.CameraSettings;
import app.data.BaseResponse;

public class TexiaoTabLoader implements ShimmerLayoutSimple.LoadingListener
{
	public final FilterEditPageAdapter owner;
	public final TextView tipView;
	public final ShimmerLayoutSimple loadingView;
	public final CameraSettings.MenuItem texiaoItem;
	public final DialogFilterEdit.EffectPageAdapter listener;
	public final TabAdapter tabAdapter;
	public final ViewPager viewPager;

	public TexiaoTabLoader(FilterEditPageAdapter owner, TextView tipView,
			ShimmerLayoutSimple loadingView, CameraSettings.MenuItem texiaoItem,
			DialogFilterEdit.EffectPageAdapter listener, TabAdapter tabAdapter,
			ViewPager viewPager)
	{
		this.owner = owner;
		this.tipView = tipView;
		this.loadingView = loadingView;
		this.texiaoItem = texiaoItem;
		this.listener = listener;
		this.tabAdapter = tabAdapter;
		this.viewPager = viewPager;
	}

	@Override
	public void onLoad(boolean isRefresh)
	{
		// The loading text and shimmer restart on every call; isRefresh is ignored.
		tipView.setText(owner.owner.getContext().getString(R.string.loding));
		loadingView.startLoading();
		AdTracker.createRequest(owner.owner.getContext(), "get_texiao_tab")
				.execute(TexiaoTabLoader.this, new ResponseHandler(owner.context, NameListResult.class)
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
						NameListResult result = (NameListResult) response;
						loadingView.setVisibility(View.GONE);
						loadingView.stopLoading();

						int currentPosition = 0;
						// The key is the localized title of texiaoItem, so the saved tab is found
						// per menu and per display language.
						String menuData = CameraSettings.tabConfig
								.getTab1(owner.owner.getContext().getResources().getString(texiaoItem.titleRes));
						// 获取当前应该展示的界面
						if (!TextUtils.isEmpty(menuData))
						{
							// Picks the first fetched tab whose name equals the saved one. An
							// empty saved name or no match keeps position 0.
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
						// Position 0 is left alone. A later match jumps without animation; for
						// example, a saved effect at index 1 of 3 opens page 1.
						if (currentPosition > 0)
							viewPager.setCurrentItem(currentPosition, false);
					}
				});
	}
}
