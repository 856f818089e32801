/*
 * Lists the fonts of one font group in the text dialog as a single-select list. Row 0 of a group
 * whose name does not contain the fantizi string is a default entry. Selecting that default row
 * clears font_url and pathFont in CameraSettings.textConfig and reapplies the typeface. Other rows
 * show a sample image and a download icon; selecting one starts a FileDownloader download whose
 * FontDownloadCallback applies the font when it finishes. Font changes take effect only when this
 * list's page index equals the tab adapter's current position.
 */
package com.cy.module_camera.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.androidview.progress.VCutProgressView;
import com.cy.module_camera.R;
import com.cy.router.utils.ImageLoader;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import download.FileDownloader;
import app.editor.FontList;
import app.editor.ObjectList;
import app.editor.TextConfig;
import recycler.SingleSelectAdapter;
import settings.CameraSettings;
import sticker.StickerItem;

public class FontListAdapter extends SingleSelectAdapter {
    public final DialogText.FontTabAdapter owner;
    public final ObjectList.ObjectItem fontGroup;
    /**
     * Page index of this list within owner; distinct from the row position parameters of the
     * methods below.
     */
    public final int position;

    public FontListAdapter(DialogText.FontTabAdapter owner, ObjectList.ObjectItem fontGroup, int position) {
        this.owner = owner;
        this.fontGroup = fontGroup;
        this.position = position;
    }

    @Override
    public int getItemViewType(int position, Object itemData) {
        FontList.FontItem item = (FontList.FontItem) itemData;
        // The default row exists only at index 0 and only for groups whose name lacks the fantizi
        // string; other groups show downloadable fonts from row 0.
        if (position == 0 && !fontGroup.getName().contains(owner.dialog.getContext().getResources().getString(R.string.fantizi))) {
            return R.layout.item_dialog_text_ziti_rv_default;
        }
        return R.layout.item_dialog_text_ziti_rv;
    }

    @Override
    public void convert(final BaseViewHolder holder, final int position, Object itemData, boolean isSelected) {
        final FontList.FontItem item = (FontList.FontItem) itemData;
        VCutProgressView progressView = holder.getView(R.id.VCutProgressView);
        // Same test as getItemViewType, so convert treats each row the way it was laid out.
        if (position == 0 && !fontGroup.getName().contains(owner.dialog.getContext().getResources().getString(R.string.fantizi))) {
            if (!isSelected) {
                progressView.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.VISIBLE);
                progressView.setProgress(100);
                // this.position is the constructor's page index, shadowed here by the row
                // parameter. Only the page matching owner.getCurrentPosition() applies the font.
                if (this.position != owner.getCurrentPosition()) {
                    return;
                }
                CameraSettings.textConfig.font_category = fontGroup.getName();
                // Only the category is kept; the empty url and path are what setTypeface and the
                // listener then receive.
                CameraSettings.textConfig.font_url = "";
                CameraSettings.textConfig.pathFont = "";
                if (owner.dialog.currentItem != null) {
                    StickerItem currentItem = owner.dialog.currentItem;
                    TextConfig config = CameraSettings.textConfig;
                    currentItem.setTypeface(config.pathFont, config.placeBean.typeface_style);
                }
                owner.dialog.applyTypeface();
                if (owner.dialog.listener != null) {
                    DialogText dialog = owner.dialog;
                    dialog.listener.onAdd(dialog.position, dialog.currentItem, CameraSettings.textConfig);
                }
            }
        } else {
            ImageView view = (ImageView) holder.getView(R.id.iv);
            ImageLoader.loadInto(owner.dialog.context,
                    item.getFontSample().getUrl(), 0, view);

            FileDownloader downloadProxy = FileDownloader.Holder.INSTANCE;
            // The icon is hidden whenever isDownloaded reports the font URL, whether or not the
            // row is selected.
            if (downloadProxy.isDownloaded(owner.dialog.getContext(), item.getFont().getUrl())) {
                holder.setGone(R.id.iv_download);
            }else{
                holder.setVisible(R.id.iv_download);
            }

            if (!isSelected) {
                progressView.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.VISIBLE);
                progressView.setProgress(0);
                // Every bind of a selected row issues a download request tagged with the dialog's
                // hashCode; the callback receives this row's holder, bar and position.
                downloadProxy.download(owner.dialog.getContext(), String.valueOf(owner.dialog.hashCode()),
                        item.getFont().getUrl(), new FontDownloadCallback(FontListAdapter.this, progressView, holder, position, item));
            }

        }
    }

    @Override
    public void onRebind(RecyclerView.ViewHolder holder, int position, Object o) {
    }
}
