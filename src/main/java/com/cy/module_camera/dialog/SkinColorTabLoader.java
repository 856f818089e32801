/*
 * Builds the beauty pager's tabs from the server: the fixed skin-colour item goes at index 0 in
 * both the page adapter and the tab adapter, followed by the fetched tabs. It then restores the
 * tab saved under the owner's object id, and falls back to a stored tab index when the saved name
 * is not among the fetched tabs. The shimmer loading view starts the request. A failure only stops
 * the shimmer and shows the retry text.
 */
package com.cy.module_camera.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;
import com.eltetia.library_pay.R;

import api.AdTracker;
import app.editor.SampleList;
import callback.ResponseHandler;
import settings.CameraSettings;
import app.data.BaseResponse;

public class SkinColorTabLoader implements ShimmerLayoutSimple.LoadingListener
{
	public final DialogFilterEdit.BeautyPageAdapter owner;
	public final TextView tipView;
	public final ShimmerLayoutSimple loadingView;
	public final SimplePageAdapter pageAdapter;
	public final SampleList.SampleItem skinColorItem;
	public final TabAdapter tabAdapter;
	public final ViewPager viewPager;

	public SkinColorTabLoader(DialogFilterEdit.BeautyPageAdapter owner, TextView tipView,
			ShimmerLayoutSimple loadingView, SimplePageAdapter pageAdapter,
			SampleList.SampleItem skinColorItem, TabAdapter tabAdapter,
			ViewPager viewPager)
	{
		this.owner = owner;
		this.tipView = tipView;
		this.loadingView = loadingView;
		this.pageAdapter = pageAdapter;
		this.skinColorItem = skinColorItem;
		this.tabAdapter = tabAdapter;
		this.viewPager = viewPager;
	}

	@Override
	public void onLoad(boolean isRefresh)
	{
		tipView.setText(owner.dialog.getContext().getString(R.string.loding));
		loadingView.startLoading();
		AdTracker.createRequest(owner.dialog.getContext(), "getSkinColorTab")
				.execute(SkinColorTabLoader.this, new ResponseHandler(owner.dialog.getContext(), SampleList.class)
				{
					@Override
					public void onFailure(int code, String msg)
					{
						loadingView.stopLoading();
						tipView.setText(owner.dialog.getContext().getString(R.string.loding_fail_lick_try));
					}

					@Override
					public void onSuccess(BaseResponse response)
					{
						SampleList result = (SampleList) response;
						loadingView.setVisibility(View.GONE);
						loadingView.stopLoading();
						int currentPosition = 0;
						// getTab2 gives the saved tab name for owner.objectId; an empty value
						// skips the search.
						String menuData = CameraSettings.tabConfig
								.getTab2(owner.objectId);
						// 获取当前应该展示的界面
						if (!TextUtils.isEmpty(menuData))
						{
							for (int i = 0; i < result.data.size(); i++)
							{
								if (menuData.equals(result.data.get(i).getName()))
								{
									// 第0页固定为皮肤色项，所以位置加1
									currentPosition = i + 1;
									break;
								}
							}
						}
						// Both lists are cleared and reseeded with skinColorItem before the
						// fetched data is added, so a repeated load does not duplicate tabs and
						// index 0 holds the skin-colour item.
						pageAdapter.list.clear();
						pageAdapter.list.add(skinColorItem);
						pageAdapter.notifyDataSetChanged();
						pageAdapter.notifyDataSetChanged();
						tabAdapter.list.clear();
						tabAdapter.list.add(skinColorItem);
						tabAdapter.notifyItemInserted(tabAdapter.list.size() - 1);
						tabAdapter.notifyDataSetChanged();
						// addAll appends after the fixed item, so fetched tab i sits at pager
						// index i + 1. Example: 3 fetched tabs give 4 pages, and a saved match at
						// i = 2 opens page 3.
						pageAdapter.addAll(result.data);
						tabAdapter.addAll(result.data);
						// A match always gives at least 1 here, so 0 means the saved name was
						// empty or not found.
						if (currentPosition > 0)
							viewPager.setCurrentItem(currentPosition, false);
						else
						{
							// 选中的不是皮肤色
							if (!CameraSettings.tabConfig.getTab2(owner.objectId)
									.equals(skinColorItem.getName()))
							{
								// No fetched tab matched. Unless the saved tab is the skin-colour
								// item itself, fall back to the saved tab index. The equals above
								// is called on getTab2's result, so a null there throws.
								int item = CameraSettings.tabConfig.getTabPosition(owner.objectId);
								// The stored index is passed to the pager as-is, without
								// animation.
								viewPager.setCurrentItem(item, false);
							}
						}
					}
				});
	}
}
