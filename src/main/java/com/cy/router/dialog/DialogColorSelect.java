/*
 * Bottom-anchored color picker showing colors in an 8-column grid. The eleven fixed colors are
 * appended each time the dialog is shown and cleared each time it is dismissed.
 */
package com.cy.router.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import com.cy.dialog.BaseDialog;
import com.cy.router.R;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import com.cy.rvadapterniubility.recyclerview.VerticalGridRecyclerView;

import p2.ColorAdapter;
import p2.ColorPickerHelper;

public class DialogColorSelect extends BaseDialog {

    public ColorPickerHelper pickerHelper;
    public SimpleAdapter<Integer> colorAdapter;

    public DialogColorSelect(Context context) {
        super(context, 0);
        setLayout2(R.layout.dialog_color_select);
        setGravity2(Gravity.BOTTOM);
        setAnimationStyle(5);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setLayout(layoutParams.width, layoutParams.height);

        VerticalGridRecyclerView colorRecycler = findViewById(R.id.vgrv);
        colorRecycler.spanCount = 8;
        colorAdapter = new ColorAdapter(this);
        colorRecycler.setAdapter(colorAdapter);
    }

    @Override
    public void dismiss() {
        // Show and dismiss must alternate: only this clear removes colors, so two shows in a row
        // would list 22.
        colorAdapter.clear();
        super.dismiss();
    }

    @Override
    public void show() {
        // Example: eleven colors in 8 columns fill one full row and three cells of a second.
        colorAdapter.list.add(Color.BLACK);
        colorAdapter.list.add(Color.WHITE);
        colorAdapter.list.add(Color.RED);
        colorAdapter.list.add(Color.BLUE);
        colorAdapter.list.add(Color.YELLOW);
        colorAdapter.list.add(Color.GRAY);
        colorAdapter.list.add(Color.GREEN);
        colorAdapter.list.add(Color.DKGRAY);
        colorAdapter.list.add(Color.LTGRAY);
        colorAdapter.list.add(Color.CYAN);
        colorAdapter.list.add(Color.MAGENTA);
        colorAdapter.notifyDataSetChanged();
        super.show();
    }
}
