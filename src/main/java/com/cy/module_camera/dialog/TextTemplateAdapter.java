/*
 * Shows each text template's text in a list row and, when a row is tapped, copies that text into
 * owner.owner.editText.
 */
package com.cy.module_camera.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.TextOnlyListResult;
import com.cy.module_camera.R;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;

public class TextTemplateAdapter extends SimpleAdapter {
    public final DialogText.TemplateTabAdapter owner;

    public TextTemplateAdapter(DialogText.TemplateTabAdapter owner) {
        this.owner = owner;
    }

    @Override
    public int getItemLayoutID(int viewType, Object obj) {
        TextOnlyListResult.TextOnlyItem item = (TextOnlyListResult.TextOnlyItem) obj;
        return R.layout.item_dialog_text_muban_rv;
    }

    @Override
    public void bindDataToView(RecyclerView.ViewHolder viewHolder, int position, Object obj) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        TextOnlyListResult.TextOnlyItem item = (TextOnlyListResult.TextOnlyItem) obj;
        holder.setText(R.id.tv, item.getText());
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, Object obj) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        TextOnlyListResult.TextOnlyItem item = (TextOnlyListResult.TextOnlyItem) obj;
        owner.owner.editText.setText(item.getText());
    }
}
