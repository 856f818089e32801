/*
 * Runs when the shimmer view finishes a non-refresh font load and appends the fetched fonts to the
 * loader's first held adapter, which must be a SimpleAdapter or the cast throws.
 */
package com.cy.module_camera.dialog;

import com.cy.rvadapterniubility.adapter.SimpleAdapter;

import app.editor.FontList;
import com.cy.router.view.ShimmerLayoutSimple;

public class FontAdapterUpdater implements ShimmerLayoutSimple.FinishCallback
{
	public final FontListLoader owner;
	public final FontList fontList;

	public FontAdapterUpdater(FontListLoader owner, FontList data)
	{
		this.owner = owner;
		fontList = data;
	}

	@Override
	public void onDone()
	{
		SimpleAdapter simpleAdapter = (SimpleAdapter) owner.adapterHolder.getAdapter(0);
		simpleAdapter.addAll(fontList.data);
	}
}
