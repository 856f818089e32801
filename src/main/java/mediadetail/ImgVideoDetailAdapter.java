/*
 * Adapter for the detail dialog's list. A null item is the ad slot. An entry labelled "audio" gets
 * the audio layout and binds nothing here. Other entries show an icon, a string resolved from
 * iconResSelected and the label. Clicks do nothing.
 */
package mediadetail;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.album.R;
import com.cy.album.dialog.DialogImgVideoDetail;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;

import iconmodel.IconEntry;

public class ImgVideoDetailAdapter extends SimpleAdapter {

    public final DialogImgVideoDetail detail;
    public final Context context;

    public ImgVideoDetailAdapter(DialogImgVideoDetail detail, Context context) {
        this.detail = detail;
        this.context = context;
    }

    @Override
    public int getItemLayoutID(int position, Object o) {
        IconEntry entry = (IconEntry) o;
        // Null has to be checked before reading label, which would otherwise throw.
        if (entry == null) {
            return R.layout.item_ad_dialog_img_video_detail;
        }
        if (entry.label.equals("audio")) {
            return R.layout.item_tv_audio;
        }
        return R.layout.item_dialog_img_video_detail;
    }

    @Override
    public void bindDataToView(RecyclerView.ViewHolder holder, int position, Object o) {
        BaseViewHolder vh = (BaseViewHolder) holder;
        IconEntry entry = (IconEntry) o;
        if (entry == null) {
            // a null item marks the ad slot
            DialogImgVideoDetail.loadAd(detail, detail.activity, vh);
        }else {
            if (entry.label.equals("audio")) {

            }else {
                vh.setImageResource(R.id.iv, entry.iconRes);
                // iconResSelected is resolved here as a string resource for tv_item, so it must
                // hold a string id.
                vh.setText(R.id.tv_item, context.getResources().getString(entry.iconResSelected));
                vh.setText(R.id.tv_result, entry.label);
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, Object o) {
        BaseViewHolder vh = (BaseViewHolder) holder;
        IconEntry entry = (IconEntry) o;
    }
}
