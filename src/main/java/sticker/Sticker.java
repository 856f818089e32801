/*
 * Base of every sticker: visible, selected and exportMode are plain flags that a subclass's draw()
 * reads to decide whether to draw and whether to add the selection frame.
 */
package sticker;

import android.graphics.Canvas;

/**
 * 画在StickerView上的一个贴纸
 */
public abstract class Sticker {
    public boolean selected;
    public boolean visible = true;
    /**
     * 导出(拍照/录像合成)时不画选中框
     */
    public boolean exportMode;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setExportMode(boolean exportMode) {
        this.exportMode = exportMode;
    }

    public abstract void draw(Canvas canvas, StickerAttr attr);
}
