/*
 * Binds each folder row of the picker's folder sheet and reacts to a row choice. convert draws a
 * cover chosen by folder kind, plus the name, the count and a check mark on the selected row.
 * onRebind marks the given position selected, dismisses the sheet and passes the folder path to
 * the sheet's folderListener.
 */
package helper;

import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import com.cy.androidalbumniubility.R;
import com.cy.androidalbumniubility.selector.DialogFolder;
import com.cy.router.utils.ImageLoader;
import com.cy.rvadapterniubility.adapter.BaseViewHolder;

import app.album.MediaLoader;
import model.AlbumFolder;
import model.AudioFolder;
import model.MediaFolder;
import recycler.SingleSelectAdapter;

/**
 * The picker's folder sheet: one row per folder (cover, name, count); tapping a row selects it,
 * closes the sheet and tells the sheet's listener its path.
 */
public class FolderAdapter extends SingleSelectAdapter<MediaFolder> {
    public final DialogFolder dialog;
    public final ComponentActivity activity;

    public FolderAdapter(DialogFolder dialog, ComponentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position, MediaFolder target) {
        // Every row uses the same layout, so the view type is the layout id whatever the folder
        // kind.
        return R.layout.item_dialog_folder;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, MediaFolder folder, boolean selected) {
        ImageView cover = holder.getView(R.id.iv);
        // Audio folders load their cover from the album-art Uri. Picture and video folders go
        // through the media loader's thumbnail call, which needs the path, the id and the video
        // flag. Any other folder kind gets no cover load here.
        if (folder instanceof AudioFolder) {
            ImageLoader.loadUri(activity, ((AudioFolder) folder).coverUri, R.drawable.album_default, cover);
        } else if (folder instanceof AlbumFolder) {
            AlbumFolder album = (AlbumFolder) folder;
            MediaLoader.InstanceHolder.instance.displayThumbnail(activity, album.path, album.id, album.isVideo, R.drawable.default_pic, cover);
        }
        holder.setText(R.id.tv_name, folder.name);
        holder.setText(R.id.tv_count, String.valueOf(folder.count));
        // Visibility is set in both branches because holders are reused, and a recycled row would
        // otherwise keep another folder's check mark.
        if (selected) {
            holder.setVisible(R.id.iv_check);
        } else {
            holder.setGone(R.id.iv_check);
        }
    }

    @Override
    public void onRebind(BaseViewHolder holder, int position, MediaFolder folder) {
        // Selection is updated before the sheet closes, so the new folder is already marked when
        // the listener runs.
        setSelected(position);
        dialog.dismiss();
        // folderListener is used without a null check, so it must be set before a row is chosen.
        dialog.folderListener.onFolderSelected(folder.path);
    }
}
