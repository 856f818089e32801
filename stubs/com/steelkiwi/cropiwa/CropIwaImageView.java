// Stand-in for CropIwa's CropIwaImageView: the picture fitted (centred) in the view;
// realImageBounds is where it is drawn.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Unlike CropIwa, the picture cannot be zoomed or moved: it is fit-centred, so a 200×100 picture
 * in a 400×400 view fills (0,100)-(400,300).
 */
public class CropIwaImageView extends ImageView {

    public RectF realImageBounds = new RectF();

    public CropIwaImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    void setImageUri(Uri uri) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("cannot decode " + uri);
            setImageBitmap(bitmap);
        }
    }

    public void updateImageBounds() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            realImageBounds.setEmpty();
            return;
        }
        float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
        float scale = Math.min(getWidth() / w, getHeight() / h);
        float left = (getWidth() - w * scale) / 2, top = (getHeight() - h * scale) / 2;
        realImageBounds.set(left, top, left + w * scale, top + h * scale);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateImageBounds();
    }
}
