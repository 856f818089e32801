/*
 * Bottom-anchored dialog that lists media folders for single selection. The constructor inflates
 * the layout, sizes the window to the full screen width and 60% of the screen height, and shifts
 * it by the title bar height. It then puts a FolderAdapter into the vertical list with 1dp row
 * spacing. Owners set folderListener and fill adapter's list; SelectorAudioFragment does both.
 */
package com.cy.androidalbumniubility.selector;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;

import com.cy.androidalbumniubility.R;
import com.cy.dialog.BaseDialog;
import com.cy.router.utils.ScreenUtils;
import com.cy.rvadapterniubility.recyclerview.LinearItemDecoration;
import com.cy.rvadapterniubility.recyclerview.VerticalRecyclerView;
import helper.FolderAdapter;
import helper.FolderListener;
import model.MediaFolder;
import recycler.SingleSelectAdapter;

public class DialogFolder extends BaseDialog {
    public FolderListener folderListener;
    public SingleSelectAdapter<MediaFolder> adapter;

    public DialogFolder(ComponentActivity activity) {
        super(activity, 0);
        setLayout2(R.layout.dialog_folder);
        setGravity2(Gravity.BOTTOM);
        setAnimationStyle(5);
        int titleHeight = getContext().getResources().getDimensionPixelSize(R.dimen.height_title);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.x = 0;
        // Moves the window vertically by the title-bar height taken from resources, with x left at
        // 0.
        attributes.y = titleHeight;
        // The height is truncated to an int: a 1920 px tall screen gives a 1152 px dialog.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(getContext()), (int) (ScreenUtils.getScreenHeight(getContext()) * 0.6));//宽高可设置具体大小
        getWindow().setLayout(params.width, params.height);
        adapter = new FolderAdapter(this, activity);
        VerticalRecyclerView vrv = (VerticalRecyclerView) findViewById(R.id.vrv);
        LinearItemDecoration decoration = new LinearItemDecoration();
        decoration.spacing = ScreenUtils.dpToPx(getContext(), 1.0F);
        vrv.addItemDecoration(decoration);
        // The RecyclerView gets the inner adapter wrapped by SingleSelectAdapter, which is the one
        // that keeps the list.
        vrv.setAdapter(adapter.adapter);
    }
}
