/*
 * Fetches one page of fonts for a font category and shows them in a grid whose first held adapter
 * is a SimpleAdapter. A refresh replaces the grid contents and, when the category matches the
 * saved text settings, selects the saved font. Later pages are appended through FontAdapterUpdater
 * once the shimmer view finishes. A failure stops the shimmer, ends the grid refresh and shows the
 * retry text.
 */
package com.cy.module_camera.dialog;

import android.view.View;
import android.widget.TextView;

import com.cy.module_camera.R;
import com.cy.router.sdk.okhttpniubility.HttpRequest;
import com.cy.router.view.ShimmerLayoutSimple;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.refreshrv.GridRefreshLayout;

import api.AdTracker;
import app.editor.FontList;
import app.editor.ObjectList;
import callback.ResponseHandler;
import settings.CameraSettings;
import app.data.BaseResponse;
import recycler.ConcatAdapterHolder;
import recycler.SingleSelectAdapter;

public class FontListLoader implements ShimmerLayoutSimple.LoadingListener
{
	public final DialogText.FontTabAdapter owner;
	public final TextView tipView;
	public final ShimmerLayoutSimple loadingView;
	public final ObjectList.ObjectItem fontItem;
	public final GridRefreshLayout gridLayout;
	public final ConcatAdapterHolder adapterHolder;
	public final SingleSelectAdapter frameHolder;

	public FontListLoader(DialogText.FontTabAdapter owner, TextView tipView,
			ShimmerLayoutSimple loadingView, ObjectList.ObjectItem fontItem,
			GridRefreshLayout gridLayout, ConcatAdapterHolder adapterHolder, SingleSelectAdapter frameHolder)
	{
		this.owner = owner;
		this.tipView = tipView;
		this.loadingView = loadingView;
		this.fontItem = fontItem;
		this.gridLayout = gridLayout;
		this.adapterHolder = adapterHolder;
		this.frameHolder = frameHolder;
	}

	@Override
	public void onLoad(final boolean isRefresh)
	{
		tipView.setText(owner.dialog.getContext().getString(R.string.loding));
		loadingView.startLoading();
		HttpRequest request = AdTracker.createRequest(owner.dialog.getContext(), "get_font_list");
		// The category's object id and the shimmer view's current page number go with the request,
		// so paging state is kept in loadingView.
		request.params.put("objectId", fontItem.getObjectId());
		request.params.put("page", loadingView.getPage());
		request.execute(FontListLoader.this, new ResponseHandler(owner.dialog.getContext(), FontList.class)
		{
			@Override
			public void onFailure(int code, String msg)
			{
				loadingView.stopLoading();
				tipView.setText(owner.dialog.getContext().getString(R.string.loding_fail_lick_try));

				gridLayout.finishRefresh();
				// On failure finish gets an empty callback, so no items are added or removed.
				loadingView.finish(new ShimmerLayoutSimple.FinishCallback()
				{
					@Override
					public void onDone()
					{

					}
				});
			}

			@Override
			public void onSuccess(BaseResponse response)
			{
				FontList result = (FontList) response;
				loadingView.stopLoading();
				loadingView.setVisibility(View.GONE);
				// A refresh clears the existing items and rebuilds the list in place instead of
				// appending.
				if (isRefresh)
				{
					gridLayout.finishRefresh();
					SimpleAdapter simpleAdapter = (SimpleAdapter) adapterHolder.getAdapter(0);
					simpleAdapter.list.clear();
					// Categories whose name does not contain the fantizi string get one empty
					// FontItem placed ahead of the fetched fonts.
					if (!fontItem.getName().contains(owner.dialog.getContext().getResources().getString(R.string.fantizi)))
					{
						simpleAdapter = (SimpleAdapter) adapterHolder.getAdapter(0);
						// This local shadows the fontItem field only inside this block; the
						// getName calls further down read the field again.
						FontList.FontItem fontItem = new FontList.FontItem();
						simpleAdapter.list.add(fontItem);
					}
					simpleAdapter = (SimpleAdapter) adapterHolder.getAdapter(0);
					simpleAdapter.addAll(result.data);
					// The selection is restored only when the saved font category is this one. The
					// saved font URL is then matched against each fetched font.
					if (CameraSettings.textConfig.font_category
							.equals(fontItem.getName()))
					{
						for (int i = 0; i < result.data.size(); i++)
						{
							if (CameraSettings.textConfig.font_url
									.equals(result.data.get(i).getFont()
											.getUrl()))
							{
								int position = i;
								// The index moves up by one when the empty leading item was added,
								// so it still points at the same font. Example: a saved font at i
								// = 3 in a category without fantizi selects position 4.
								if (!fontItem.getName()
										.contains(owner.dialog.getContext().getResources()
												.getString(R.string.fantizi)))
									position = i + 1;
								frameHolder.setSelected(position);
								break;
							}
						}
					}
				} else
				{
					// Results of a non-refresh load are appended only when the shimmer view calls
					// back through FontAdapterUpdater.onDone.
					loadingView.finish(new FontAdapterUpdater(FontListLoader.this, result));
				}
			}
		});
	}
}
