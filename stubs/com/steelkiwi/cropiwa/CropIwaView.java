// Stand-in for CropIwa's CropIwaView (com.steelkiwi:cropiwa, not served from Maven Central): the
// picture fitted in the view, a crop frame over it, and a save that crops the picture for real
// (CropTask) and reports to the listeners of the views on screen.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.shape.CropIwaRectShape;

import java.util.ArrayList;
import java.util.List;

public class CropIwaView extends FrameLayout {

    private static final List<CropIwaView> attached = new ArrayList<>();

    public CropIwaImageView imageView;
    public CropIwaOverlayView overlayView;
    public CropIwaOverlayConfig overlayConfig = new CropIwaOverlayConfig();
    public CropIwaImageViewConfig imageConfig = new CropIwaImageViewConfig();
    public Uri imageUri;
    private CropSaveCompleteListener saveListener;
    private ErrorListener errorListener;

    public CropIwaView(Context context) {
        this(context, null);
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayConfig.cropShape = new CropIwaRectShape(overlayConfig);
        imageView = new CropIwaImageView(context);
        overlayView = new CropIwaOverlayView(context, imageView, overlayConfig);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
        // Loaded after this call returns, as the library does, so the listeners set next hear of it;
        // the frame is then set on the loaded picture.
        post(() -> {
            try {
                imageView.setImageUri(uri);
                overlayView.onConfigChanged();
            } catch (Exception e) {
                if (errorListener != null) errorListener.onError(e);
            }
        });
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        saveListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        attached.remove(this);
        super.onDetachedFromWindow();
    }

    /** 裁切任务结束(主线程):通知屏幕上的裁切视图 */
    public static void onCropDone(Uri saved, Throwable error) {
        for (CropIwaView view : new ArrayList<>(attached)) {
            if (error == null && view.saveListener != null) view.saveListener.onCroppedRegionSaved(saved);
            if (error != null && view.errorListener != null) view.errorListener.onError(error);
        }
    }

    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri bitmapUri);
    }

    public interface ErrorListener {
        void onError(Throwable e);
    }
}
