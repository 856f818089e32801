/*
 * Tests the sticker layer of WatermarkStickerView, laid out at 720×1280. A sticker is put straight
 * into its list, then dragged, scaled by its bottom-right handle and removed, with touches sent
 * through a small dispatch helper. Finally the watermark must count as shown only once it has
 * app-name text.
 */
package com.cy.androidview.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import sticker.StickerItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {

    /**
     * Dispatches one synthetic event at (x, y) with the same down and event time, recycles it, and
     * returns whether the view consumed it.
     */
    private static boolean touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        boolean handled = v.dispatchTouchEvent(e);
        e.recycle();
        return handled;
    }

    @Test
    public void addMoveScaleAndRemoveSticker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WatermarkStickerView view = new WatermarkStickerView(activity);
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        final List<Integer> scaled = new ArrayList<>();
        // Records the list index passed to onScale; for the only sticker it must be 0.
        view.setCallback(new StickerView.Callback() {
            @Override
            public void onScale(int position) {
                scaled.add(position);
            }
        });

        // 加:和DialogFilterEdit一样直接放进列表
        StickerItem item = new StickerItem(activity, 0, "hello");
        item.x = 360;
        item.y = 640;
        view.getListSticker().add(item);
        // The view is drawn once onto an off-screen bitmap before any touch is sent.
        view.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));

        // 空白处不接手势
        assertEquals(false, touch(view, MotionEvent.ACTION_DOWN, 20, 20));
        // 拖动贴纸
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, 360, 640));
        // The DOWN on the sticker's centre is consumed and selects it, while the earlier DOWN at
        // (20, 20) on empty space was not consumed.
        assertTrue(item.selected);
        touch(view, MotionEvent.ACTION_MOVE, 400, 700);
        touch(view, MotionEvent.ACTION_UP, 400, 700);
        // A move of 40 right and 60 down shifts the sticker's centre from (360, 640) to (400, 700)
        // one for one.
        assertEquals(400f, item.x, 0.01f);
        assertEquals(700f, item.y, 0.01f);

        // 拖右下角手柄放大
        view.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        // The handle centre is read after redrawing at the moved position. The finger ends at
        // centre + 2 × (handle − centre), twice as far from (400, 700), so scale must become 2; a
        // handle 60 px right and 30 px below the centre ends 120 px right and 60 px below.
        float hx = item.rightBottomRect.centerX(), hy = item.rightBottomRect.centerY();
        touch(view, MotionEvent.ACTION_DOWN, hx, hy);
        touch(view, MotionEvent.ACTION_MOVE, 400 + (hx - 400) * 2, 700 + (hy - 700) * 2);
        touch(view, MotionEvent.ACTION_UP, 400 + (hx - 400) * 2, 700 + (hy - 700) * 2);
        assertEquals(2f, item.scale, 0.01f);
        assertEquals(0, (int) scaled.get(0));

        // 删
        view.removeSticker(0);
        assertEquals(0, view.getListSticker().size());
        // After removal, a DOWN at the sticker's last place is no longer consumed.
        assertEquals(false, touch(view, MotionEvent.ACTION_DOWN, 400, 700));

        // 水印:有文字才算显示
        assertEquals(false, view.isWatermarkShown());
        // Setting the default app-name text and refreshing is what makes isWatermarkShown true.
        view.appNameText = view.getText_appName_default();
        view.refresh();
        assertTrue(view.isWatermarkShown());
    }
}
