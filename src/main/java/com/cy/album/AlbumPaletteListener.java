/*
 * Colours an album header from a cover image's palette once it has been generated asynchronously.
 * It picks one swatch colour, paints the menu layout with it, and sets a gradient on the shape
 * view that runs from that colour to its fully transparent form.
 */
package com.cy.album;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.cy.androidview.shapeview.TextViewShape;

import shape.ShapeBackground;

public class AlbumPaletteListener implements Palette.PaletteAsyncListener {
    public final AlbumCoverLoader outerRef;

    public AlbumPaletteListener(AlbumCoverLoader outerRef) {
        this.outerRef = outerRef;
    }

    @Override
    public void onGenerated(@Nullable Palette palette) {
        // Fallback used when there is no palette or no target yields a swatch.
        int recommendedColor = 0xFF401820;
        if (palette != null) {
            // Targets are tried in this order and the first present swatch wins, so both dark
            // targets are preferred to the light and plain ones.
            Target[] targets = {Target.DARK_VIBRANT, Target.DARK_MUTED, Target.LIGHT_VIBRANT, Target.LIGHT_MUTED, Target.VIBRANT, Target.MUTED};
            for (Target target : targets) {
                Palette.Swatch swatch = palette.getSwatchForTarget(target);
                if (swatch != null) {
                    recommendedColor = swatch.getRgb();
                    break;
                }
            }
        }
        outerRef.holder.getView(R.id.layout_menu).setBackgroundColor(recommendedColor);
        TextViewShape shape = (TextViewShape) outerRef.holder.getView(R.id.tv_album_gradietn);
        int startColor = recommendedColor;
        // Same RGB with alpha 0, so the gradient fades out; for example, the fallback 0xFF401820
        // ends at 0x00401820.
        int endColor = Color.argb(0, Color.red(recommendedColor), Color.green(recommendedColor), Color.blue(recommendedColor));
        ShapeBackground shapeBackground = shape.getShapeBackground();
        shapeBackground.gradientColors = new int[]{startColor, endColor};
        shapeBackground.apply();
        ShapeBackground shapeBackground1 = shape.getShapeBackground();
        shapeBackground1.orientation = 4;
        shapeBackground1.apply();
    }
}
