/*
 * Single-choice grid of export container names for DialogExport. SingleSelectAdapter supplies the
 * selected flag, and convert draws the chosen cell with a blue fill and white text and the others
 * grey with dark text.
 */
package editor;

import android.widget.TextView;

import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.eltetia.module_media_editor.R;
import com.eltetia.module_media_editor.dialog.DialogExport;

import recycler.SingleSelectAdapter;

/**
 * The export dialog's container grid (mp4, gif, ... or mp3, m4a, ...): one cell checked at a time.
 */
public class FormatAdapter extends SingleSelectAdapter<String> {
    public final DialogExport dialog;

    public FormatAdapter(DialogExport dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getItemViewType(int position, String item) {
        // Every cell uses the same layout, so there is one view type.
        return R.layout.item_export_format;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, String format, boolean selected) {
        TextView tv = (TextView) holder.getView(R.id.tv);
        tv.setText(format);
        // setSelected on the TextView also drives any selected-state drawables in the item layout,
        // alongside the explicit colours below.
        tv.setSelected(selected);
        tv.setBackgroundColor(selected ? 0xFF0090FF : 0xFFF0F0F0);
        tv.setTextColor(selected ? 0xFFFFFFFF : 0xFF222222);
    }

    @Override
    public void onBind(BaseViewHolder holder, int position, String item) {
    }

    @Override
    public void onRebind(BaseViewHolder holder, int position, String item) {
        // Selects this item's position through the superclass's setSelected whenever onRebind is
        // called for it.
        setSelected(position);
    }
}
