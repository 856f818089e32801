/*
 * Lets the user crop the picture whose path arrives in the "INTENT_KEY_PIC_PATH" extra. onCreate
 * sets up the CropIwaView's zoom limits, applies the aspect ratio and crop mode from the shared
 * CropTemplateStore when a template exists, loads the image and wires the buttons. Confirm builds
 * a CropArea from the image bounds and the overlay's crop rectangle and starts a CropTask in the
 * background. The result returns through CropSaveListener on success or the error listener on
 * failure; both dismiss the loading dialog that confirm showed, then finish. Two buttons switch
 * the overlay between a rectangle and an oval.
 */
package com.eltetia.library_picture_editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

import com.cy.router.base.BaseActivity;
import com.cy.router.utils.FileUtils;
import com.steelkiwi.cropiwa.CropIwaView;
import com.steelkiwi.cropiwa.CropIwaImageView;

import java.io.File;

import com.steelkiwi.cropiwa.AspectRatio;
import com.steelkiwi.cropiwa.CropIwaOverlayView;
import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig;
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;
import com.steelkiwi.cropiwa.image.CropArea;
import com.steelkiwi.cropiwa.image.CropTask;
import com.steelkiwi.cropiwa.shape.CropIwaOvalShape;
import com.steelkiwi.cropiwa.shape.CropIwaRectShape;
import com.steelkiwi.cropiwa.shape.CropIwaShape;
import com.steelkiwi.cropiwa.shape.CropIwaShapeMask;
import bar.BarHelper;

/**
 * @description 裁剪编辑图片Activity
 */
public class PictureCutActivity extends BaseActivity {

    //裁切控件
    public CropIwaView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置系统栏颜色为黑色
        BarHelper.Holder.INSTANCE.setStatusBarColor(this, Color.BLACK);
        BarHelper.Holder.INSTANCE.setNavigationBarColor(this, Color.BLACK);

        //加载视图
        setContentView(R.layout.activity_picture_cut);

        //加载裁切config
        cropView = findViewById(R.id.cropIwaView);
        CropIwaImageViewConfig imageConfig = cropView.imageConfig;
        // The zoom range runs from 0.001x to 100x, so the image can be shrunk or enlarged freely;
        // apply() comes after the assignments, the same pattern used for overlayConfig below.
        imageConfig.minScale = 0.001f;
        imageConfig.maxScale = 100f;
        imageConfig.apply();
        // 若存在裁切模板则按模板设置裁切比例
        CropTemplateStore templateStore = CropTemplateStore.Holder.INSTANCE;
        // Without a template, the overlay keeps its current aspect ratio and crop mode.
        if (templateStore.template != null) {
            // The ratio is read as a two-element array, width at index 0 and height at index 1; a
            // shorter array throws ArrayIndexOutOfBoundsException.
            cropView.overlayConfig.aspectRatio = new AspectRatio(templateStore.template.getRatio()[0], templateStore.template.getRatio()[1]);
            cropView.overlayConfig.cropMode = templateStore.template.getCropMode();
            cropView.overlayConfig.apply();
        }
        //加载待裁切图片
        Uri uri= Uri.fromFile(FileUtils.createFile(getIntent().getStringExtra("INTENT_KEY_PIC_PATH")));

        cropView.setImageUri(uri);

        //设置裁切监听
        cropView.setCropSaveCompleteListener(new CropSaveListener(this));
        // On failure, the exception message is appended to the toast and the activity closes
        // without posting any event.
        cropView.setErrorListener(new CropIwaView.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                showToast(getResources().getString(R.string.edit_failed)+":"+e.getMessage());
                getLoadingDialog().dismiss();
                finish();
            }
        });
        //设置点击确认按钮监听
        findViewById(R.id.iv_check).setOnClickListener(v->{
            // The dialog stays up until CropSaveListener or the error listener dismisses it, or
            // until the null-file check below does.
            getLoadingDialog().show();

            //生成裁切图片文件，将裁切的图片输出至该文件路径下
            File cutFile=FileUtils.createFile(getCacheDir()+"/"+FileUtils.getFileName(getIntent().getStringExtra("INTENT_KEY_PIC_PATH")+".jpg"));

            // No task starts when the file can't be created, so neither crop listener will fire
            // and the dialog has to be dismissed here.
            if (cutFile == null){
                showToast(getResources().getString(R.string.edit_failed));
                getLoadingDialog().dismiss();
                return;
            }

            //以JPEG格式、质量90输出
            CropIwaSaveConfig saveConfig = new CropIwaSaveConfig(Uri.fromFile(cutFile));
            saveConfig.compressFormat = Bitmap.CompressFormat.JPEG;
            saveConfig.quality = 90;
            //计算图片区域与裁切框相对于图片区域的位置
            CropIwaImageView imageView = cropView.imageView;
            imageView.updateImageBounds();
            // Each rectangle is copied with new RectF so later view changes can't alter the values
            // handed to the task.
            RectF coordinateRect = new RectF(imageView.realImageBounds);
            imageView = cropView.imageView;
            imageView.updateImageBounds();
            RectF imageRect = new RectF(imageView.realImageBounds);
            CropIwaOverlayView overlayView = cropView.overlayView;
            RectF cropRect = new RectF(overlayView.cropRect);
            // Both rectangles go through toRelativeRect against the same image bounds, so the crop
            // is described relative to the displayed image rather than in screen pixels.
            CropArea cropArea = new CropArea(CropArea.toRelativeRect(coordinateRect, imageRect), CropArea.toRelativeRect(coordinateRect, cropRect));
            // The mask comes from the current shape, so an oval selection gives oval output.
            CropIwaShapeMask mask = cropView.overlayConfig.cropShape.getMask();
            //后台执行裁切并保存
            new CropTask(cropView.getContext().getApplicationContext(), cropArea, mask, cropView.imageUri, saveConfig).execute();
        });
        //矩形裁切框模式
        findViewById(R.id.iv_crop_rect).setOnClickListener(v->{
            CropIwaOverlayConfig overlayConfig = cropView.overlayConfig;
            CropIwaRectShape rectShape = new CropIwaRectShape(overlayConfig);
            CropIwaShape oldShape = overlayConfig.cropShape;
            if (oldShape != null) {
                // The old shape is removed from the config listeners before it is replaced;
                // otherwise each tap would leave another replaced shape registered.
                overlayConfig.listeners.remove(oldShape);
            }
            overlayConfig.cropShape = rectShape;
            overlayConfig.apply();
        });
        //圆形裁切框模式
        findViewById(R.id.iv_crop_circle).setOnClickListener(v->{
            CropIwaOverlayConfig overlayConfig = cropView.overlayConfig;
            CropIwaOvalShape ovalShape = new CropIwaOvalShape(overlayConfig);
            CropIwaShape oldShape = overlayConfig.cropShape;
            if (oldShape != null) {
                overlayConfig.listeners.remove(oldShape);
            }
            overlayConfig.cropShape = ovalShape;
            overlayConfig.apply();
        });
    }
}
