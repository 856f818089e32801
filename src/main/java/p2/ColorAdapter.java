/*
 * Shows each colour integer as a swatch. A tap passes the colour to the dialog's pickerHelper,
 * when one is set, and then closes the dialog.
 */
package p2;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.router.R;
import com.cy.router.dialog.DialogColorSelect;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;

/**
 * The colour swatches of DialogColorSelect; a tap hands the colour to the dialog's picker and
 * closes it.
 */
public class ColorAdapter extends SimpleAdapter<Integer> {
    public final DialogColorSelect dialog;

    public ColorAdapter(DialogColorSelect dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getItemLayoutID(int position, Integer item) {
        return R.layout.item_color_select;
    }

    @Override
    public void bindDataToView(RecyclerView.ViewHolder holder, int position, Integer item) {
        // item is an ARGB colour int that is unboxed into setBackgroundColor, so a null item would
        // throw.
        holder.itemView.findViewById(R.id.v_color).setBackgroundColor(item);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, Integer item) {
        if (dialog.pickerHelper != null) {
            dialog.pickerHelper.onColorSelected(item);
        }
        // The dialog closes on every tap, whether or not a pickerHelper received the colour.
        dialog.dismiss();
    }
}
