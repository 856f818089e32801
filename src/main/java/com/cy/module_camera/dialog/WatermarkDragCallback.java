/*
 * Handles drag and swipe on the watermark list. A dragged row turns dark grey and goes back to
 * transparent when released. A move reorders the sticker view's list to match the rows. A swipe
 * removes the sticker at that row and passes the row's position to the adapter's
 * setCurrentPosition.
 */
package com.cy.module_camera.dialog;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.androidview.shapeview.LinearLayoutShape;
import com.cy.androidview.sticker.WatermarkStickerView;
import com.cy.module_camera.R;
import com.cy.rvadapterniubility.adapter.ItemAnimCallback;
import com.cy.rvadapterniubility.adapter.SimpleAdapter;

import shape.ShapeBackground;

public class WatermarkDragCallback extends ItemAnimCallback {
    public final FilterEditPageAdapter filterEdit;

    public WatermarkDragCallback(FilterEditPageAdapter filterEdit, SimpleAdapter adapter) {
        super(adapter);
        this.filterEdit = filterEdit;
    }

    @Override
    public void onItemSelected(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // The cast requires every row's root view to be a LinearLayoutShape.
        LinearLayoutShape shape = (LinearLayoutShape) viewHolder.itemView;
        ShapeBackground bg = shape.getShapeBackground();
        bg.setColor(filterEdit.context.getResources().getColor(R.color.gray_252525));
        bg.apply();
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 恢复透明背景
        LinearLayoutShape shape = (LinearLayoutShape) viewHolder.itemView;
        ShapeBackground bg = shape.getShapeBackground();
        bg.setColor(Color.TRANSPARENT);
        bg.apply();
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, 
                       int fromPos, @NonNull RecyclerView.ViewHolder viewHolder1, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, viewHolder1, toPos, x, y);
        // 移动水印顺序
        WatermarkStickerView stickerView = filterEdit.stickerView;
        // The sticker is moved only when both positions are valid sticker indexes. This keeps
        // the drawing order matched to the row order without going out of bounds.
        if (fromPos >= 0 && fromPos < stickerView.stickerList.size() && toPos >= 0 && toPos < stickerView.stickerList.size()) {
            // remove returns the moved sticker, which is then inserted at toPos. For example,
            // moving 0 to 2 in [A,B,C] gives [B,C,A].
            stickerView.stickerList.add(toPos, stickerView.stickerList.remove(fromPos));
            // Redraws so the new drawing order shows right away.
            stickerView.invalidate();
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 删除水印
        filterEdit.stickerView.removeSticker(viewHolder.getBindingAdapterPosition());
        adapter.setCurrentPosition(viewHolder.getBindingAdapterPosition());
    }
}
