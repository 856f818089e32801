/*
 * Single-select font grid for one font category, one of the pages of
 * DialogShuiyin.FontPageAdapter. Row 0 is a built-in default entry unless the category name
 * contains the fantizi string, and selecting it clears the custom font. Other rows show a sample
 * image and a download icon while the font is not on disk. Selecting one of them starts a
 * download, and FontDownloadCallback2 applies the font when it completes. Settings and the
 * watermark change only when this page's position equals the owner's current position.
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
import app.editor.AppTextConfig;
import app.editor.FontList;
import app.editor.ObjectList;
import recycler.SingleSelectAdapter;
import settings.CameraSettings;

public class FontListAdapter2 extends SingleSelectAdapter {
    // 字体来源与字体父列表
    public final ObjectList.ObjectItem fontList;
    public final DialogShuiyin.FontPageAdapter shuiyinOwner;
    /**
     * 当前字体在上一层中的位置
     * **/
    public final int position;
    public FontListAdapter2(DialogShuiyin.FontPageAdapter shuiyinOwner, ObjectList.ObjectItem fontList,int position) {
        this.shuiyinOwner = shuiyinOwner;
        this.fontList = fontList;
        this.position = position;
    }

    @Override
    public int getItemViewType(int position, Object o) {
        FontList.FontItem fontItem = (FontList.FontItem) o;
        // Uses the same rule as convert and FontListLoader2, which puts an empty FontItem at index
        // 0 for such categories.
        if(position == 0 && !fontList.getName()
                .contains(shuiyinOwner.dialog.getContext().getResources().getString(R.string.fantizi))){
            return R.layout.item_dialog_text_ziti_rv_default;

        } else{
            return R.layout.item_dialog_text_ziti_rv;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, int position, Object o, boolean bool) {
        FontList.FontItem fontItem = (FontList.FontItem) o;
        VCutProgressView progressView = (VCutProgressView) holder.getView(R.id.VCutProgressView);
        if(position == 0 && !fontList.getName()
                .contains(shuiyinOwner.dialog.getContext().getResources().getString(R.string.fantizi))){
            // Selecting the default row clears font_url and pathFont and redraws the watermark
            // with an empty path, but only when this adapter's position equals shuiyinOwner.getCurrentPosition().
            if (!bool) {
                // A default row that is not selected hides its bar.
                progressView.setVisibility(View.GONE);
            } else {
                    progressView.setVisibility(View.VISIBLE);
                    // The default row has nothing to download, so its bar is filled at once.
                    progressView.setProgress(100);
                    if(FontListAdapter2.this.position == shuiyinOwner.getCurrentPosition()){
                        CameraSettings.appTextConfig.font_category = fontList.getName();
                        AppTextConfig config = CameraSettings.appTextConfig;
                        config.font_url = "";
                        config.pathFont = "";
                        shuiyinOwner.dialog.watermarkView.setTypeface("",
                                config.placeBean.typeface_style);
                        shuiyinOwner.dialog.watermarkView.invalidate();
                    }
            }
        } else{
            ImageLoader.loadInto(shuiyinOwner.dialog.getContext(), fontItem.getFontSample().getUrl(),
                    0, (ImageView) holder.getView(R.id.iv));

            FileDownloader downloader = FileDownloader.Holder.INSTANCE;
            // The icon reflects only whether the file for this url is on disk.
            if(downloader.isDownloaded(shuiyinOwner.dialog.getContext(),
                    fontItem.getFont().getUrl())){
                holder.setGone(R.id.iv_download);
            } else{
                holder.setVisible(R.id.iv_download);
            }

            if (!bool) {
                progressView.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.VISIBLE);
                // A download is requested on every bind of the selected row, whether or not
                // isDownloaded was true, and this adapter's hashCode string is passed as its id.
                progressView.setProgress(0);
                downloader.download(shuiyinOwner.dialog.getContext(), String.valueOf(hashCode()),
                        fontItem.getFont().getUrl(),
                        new FontDownloadCallback2(this, progressView, holder, position,
                                fontItem));
            }
        }
    }

    @Override
    public void onRebind(RecyclerView.ViewHolder holder, int position, Object o) {
        BaseViewHolder holder1 = (BaseViewHolder) holder;
        FontList.FontItem fontItem = (FontList.FontItem) o;

    }
}
