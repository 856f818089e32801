/*
 * Binds a folder's file list to RecyclerView rows: a null entry becomes a native-ad row, and any
 * other entry becomes a file row with its name, modified time, size and an icon chosen from the
 * extension. Each row's look depends on the owning activity. While its menuLayout is visible, rows
 * show check boxes backed by the activity's selectedItems, keyed by adapter position. Otherwise
 * each row shows a per-file menu button. A long press enters that selection mode, and a tap opens
 * the file in another app through an ACTION_VIEW intent.
 */
package com.cy.album;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterUtils;
import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.router.utils.FileProviderUtils;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.MimeTypeUtils;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;
import model.FileItem;

import java.io.File;

public class FileAdapter extends SimpleAdapter {

    /**
     * Supplies the menu layout, selection map, count text and package manager that binding reads,
     * so the activity must have created them before the first bind.
     */
    public final FolderFileActivity folderActivity;

    public FileAdapter(FolderFileActivity activity) {
        this.folderActivity = activity;
    }

    @Override
    public int getItemLayoutID(int position, Object item) {
        // The cast passes null through, so the null check below is the only thing that separates
        // ad slots from file entries.
        FileItem fileItem = (FileItem) item;
        // 空条目为原生广告位
        if (fileItem == null) {
            return R.layout.item_ad_native;
        } else {
            return R.layout.item_file_item;
        }
    }

    @Override
    public void bindDataToView(final RecyclerView.ViewHolder holder, int position, Object object) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        final FileItem fileItem = (FileItem) object;
        if (fileItem == null) {
            // The activity is passed both as the owner and as the ComponentActivity the ad is
            // requested with; the ad request also receives the position and the row's root view.
            FolderFileActivity.loadNativeAd(folderActivity, folderActivity, position, (ViewGroup) viewHolder.itemView);
        } else {
            viewHolder.setText(R.id.tv_name, FileUtils.getFileName(fileItem.path));
            // The last-modified time in milliseconds is divided by 1000 before formatting, so 5000
            // ms is passed as "5"; five spaces then separate it from the formatted size.
            viewHolder.setText(R.id.tv_time, FilterUtils.formatTimestamp(String.valueOf(FileUtils.getLastModified(fileItem.path) / 1000L)) + "     " + FileUtils.getFormattedFileSize(fileItem.path));
            viewHolder.setOnClickListener(R.id.iv_menu, new FileMenuClickListener2(this, fileItem, position));

            // Views are recycled, so both branches set the visibility of both the check box and
            // the menu button; otherwise a reused row could keep the other mode's controls.
            if (folderActivity.menuLayout.getVisibility() == View.VISIBLE) {
                //显示选择按钮
                ImageViewSelector selector = (ImageViewSelector) viewHolder.getView(R.id.ivs_check);
                selector.setVisibility(View.VISIBLE);
                //隐藏menu
                viewHolder.setGone(R.id.iv_menu);

                // A row counts as checked when selectedItems holds its position as a key; the
                // stored value is only an empty-string placeholder.
                selector.setOnCheckedChangeListener(new FolderFileSelectListener(this, position));
                //设置状态
                selector.setChecked(folderActivity.selectedItems.get(position) != null);
            } else {
                viewHolder.setGone(R.id.ivs_check);
                viewHolder.setVisible(R.id.iv_menu);
            }

            // Lowercasing lets upper-case extensions match the same cases, and any extension not
            // listed keeps the file_unknown icon.
            String ext = FileUtils.getFileExtension(fileItem.path).toLowerCase();
            int resId = R.drawable.file_unknown;
            switch (ext) {
                case "txt":
                    resId = R.drawable.txt;
                    break;
                case "doc":
                    resId = R.drawable.doc;
                    break;
                case "docx":
                    resId = R.drawable.docx;
                    break;
                case "xlsx":
                    resId = R.drawable.xlsx;
                    break;
                case "xlsm":
                    resId = R.drawable.xlsm;
                    break;
                case "xltx":
                    resId = R.drawable.xltx;
                    break;
                case "xls":
                    resId = R.drawable.xls;
                    break;
                case "csv":
                    resId = R.drawable.csv;
                    break;
                case "ppt":
                    resId = R.drawable.ppt;
                    break;
                case "pptx":
                    resId = R.drawable.pptx;
                    break;
                case "pdf":
                    resId = R.drawable.pdf;
                    break;
                case "rtf":
                    resId = R.drawable.rtf;
                    break;
                case "dot":
                    resId = R.drawable.dot;
                    break;
                case "wps":
                    resId = R.drawable.wps;
                    break;
                case "apk":
                    // 安装包显示其应用图标
                    ImageView backdrop = (ImageView) viewHolder.getView(R.id.iv);
                    String path = fileItem.path;
                    PackageManager pm = folderActivity.getPackageManager();
                    // getPackageArchiveInfo returns null when the file cannot be parsed as a
                    // package; that case falls through to the generic icon.
                    PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                    Drawable icon = null;
                    if (info != null) {
                        ApplicationInfo appInfo = info.applicationInfo;
                        // An uninstalled archive has no install location, so both source paths are
                        // pointed at the file for loadIcon to read its resources; any exception
                        // from loadIcon leaves icon null.
                        appInfo.sourceDir = path;
                        appInfo.publicSourceDir = path;
                        try {
                            icon = appInfo.loadIcon(pm);
                        } catch (Exception e) {
                        }
                    }
                    if (icon != null) {
                        backdrop.setImageDrawable(icon);
                    } else {
                        backdrop.setImageResource(R.drawable.file_unknown);
                    }
                    // Returning here skips the shared setImageResource below, which would
                    // otherwise overwrite the app icon with file_unknown.
                    return;
                case "7z":
                    resId = R.drawable.file_7z;
                    break;
                case "zip":
                    resId = R.drawable.zip;
                    break;
                case "rar":
                    resId = R.drawable.rar;
                    break;
                case "xml":
                    resId = R.drawable.xml;
                    break;
                case "log":
                    resId = R.drawable.log;
                    break;
                case "lrc":
                    resId = R.drawable.lrc;
                    break;
                case "torrent":
                    resId = R.drawable.file_bt;
                    break;
            }

            viewHolder.setImageResource(R.id.iv, resId);

        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, Object object) {
        // A null entry is an ad row, so taps on it do nothing.
        FileItem file = (FileItem) object;
        if (file != null) {
            Context context = folderActivity;
            String selected = file.path;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProviderUtils.getUriForFile(context, new File(selected));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(new File(selected));
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The MIME type is looked up in the document, image, video and audio maps in that
            // order, and the first hit wins; an extension found in none of them opens as
            // text/plain.
            String type = MimeTypeUtils.documentMimeTypes.get(FileUtils.getFileExtension(selected));
            if (type == null) {
                type = MimeTypeUtils.imageMimeTypes.get(FileUtils.getFileExtension(selected));
                if (type == null) {
                    type = MimeTypeUtils.videoMimeTypes.get(FileUtils.getFileExtension(selected));
                    if (type == null) {
                        type = MimeTypeUtils.audioMimeTypes.get(FileUtils.getFileExtension(selected));
                        if (type == null) {
                            type = "text/plain";
                        }
                    }
                }
            }
            intent.setDataAndType(uri, type);

            // If no app handles the chosen type, startActivity throws, and the intent is retried
            // once as text/plain; a second failure propagates out of the click handler.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                type = "text/plain";
                intent.setDataAndType(uri, type);
                context.startActivity(intent);
            }
        }
    }


    @Override
    public void onItemLongClick(BaseViewHolder viewHolder, int position, Object object) {
        final FileItem fileItem = (FileItem) object;
        // Long presses on ad rows are ignored, as are long presses while selection mode is already
        // on, so a row cannot be re-added or re-vibrated.
        if (fileItem == null) {
            return;
        }

        if (folderActivity.menuLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        // 震动反馈（长按选文件时）
        FilterUtils.vibrate(folderActivity);

        // Showing menuLayout is what switches the adapter into selection mode, and the pressed row
        // becomes the first selected key.
        folderActivity.menuLayout.setVisibility(View.VISIBLE);
        folderActivity.selectedItems.put(position, "");
        // The count shows as the "chosen" string, then the number, then the "item" string; after
        // the first long press the number is 1.
        folderActivity.countText.setText(folderActivity.getResources().getString(R.string.chosen) + folderActivity.selectedItems.size() + folderActivity.getResources().getString(R.string.item));
        // A full rebind is needed because every row, not just the pressed one, must swap its menu
        // button for a check box.
        notifyDataSetChanged();
    }

    @Override
    public void onItemRecycled(BaseViewHolder holder, int i, Object object) {
    }
}
