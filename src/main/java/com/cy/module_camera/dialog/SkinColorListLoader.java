/*
 * Fetches one page of colours for a skin-colour sample item and fills a colour pager and its tabs
 * with the same list. It then opens the colour saved for the owner's object id. The request
 * carries the item's object id and the shimmer view's page number. A failure stops the shimmer and
 * shows the retry text; a success hides the loading view.
 */
package com.cy.module_camera.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import api.AdTracker;
import app.editor.ColorList;
import app.editor.SampleList;
import callback.ResponseHandler;
import com.cy.module_camera.R;
import com.cy.router.sdk.okhttpniubility.HttpRequest;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.tablayoutniubility.SimplePageAdapter;
import com.cy.tablayoutniubility.TabAdapter;
import settings.CameraSettings;
import app.data.BaseResponse;

public class SkinColorListLoader implements ShimmerLayoutSimple.LoadingListener
{
	public final FilterTabPageAdapter owner;
	public final TextView tipView;
	public final ShimmerLayoutSimple loadingView;
	public final SampleList.SampleItem skinColorItem;
	public final SimplePageAdapter pageAdapter;
	public final TabAdapter tabAdapter;
	public final ViewPager viewPager;

	public SkinColorListLoader(FilterTabPageAdapter owner, TextView tipView,
			ShimmerLayoutSimple loadingView, SampleList.SampleItem skinColorItem,
			SimplePageAdapter pageAdapter, TabAdapter tabAdapter,
			ViewPager viewPager)
	{
		this.owner = owner;
		this.tipView = tipView;
		this.loadingView = loadingView;
		this.skinColorItem = skinColorItem;
		this.pageAdapter = pageAdapter;
		this.tabAdapter = tabAdapter;
		this.viewPager = viewPager;
	}

	@Override
	public void onLoad(boolean isRefresh)
	{
		tipView.setText(owner.owner.dialog.getContext().getString(R.string.loding));
		loadingView.startLoading();
		HttpRequest request = AdTracker.createRequest(owner.owner.dialog.getContext(), "getSkinColorList");
		request.params.put("objectId", skinColorItem.getObjectId());
		// The page number comes from the shimmer view, so repeated loads follow its paging state.
		request.params.put("page", loadingView.getPage());
		request.execute(SkinColorListLoader.this, new ResponseHandler(owner.owner.dialog.getContext(),
				ColorList.class)
		{
			@Override
			public void onFailure(int code, String msg)
			{
				loadingView.stopLoading();
				tipView.setText(owner.owner.dialog.getContext().getString(R.string.loding_fail_lick_try));
			}

			@Override
			public void onSuccess(BaseResponse response)
			{
				ColorList result = (ColorList) response;
				loadingView.stopLoading();
				loadingView.setVisibility(View.GONE);
				int currentColor = 0;
				// getTab3 reads the saved colour name for owner.owner.objectId. An empty value
				// skips the search and leaves the first colour.
				String saveColor = CameraSettings.tabConfig.getTab3(owner.owner.objectId);
				if (!TextUtils.isEmpty(saveColor))
				{
					// Takes the first colour whose name equals the saved one. Example: a saved
					// name at index 1 of 4 colours gives currentColor 1.
					for (int i = 0; i < result.data.size(); i++)
					{
						if (saveColor.equals(result.data.get(i).getName()))
						{
							currentColor = i;
							break;
						}
					}
				}
				// Both adapters get the same list, so colour i is page i and tab i.
				pageAdapter.setList(result.data);
				tabAdapter.setList(result.data);
				// A match at index 0 needs no jump. Any later match switches the pager without
				// smooth scrolling.
				if (currentColor > 0)
					viewPager.setCurrentItem(currentColor, false);
			}
		});
	}
}
