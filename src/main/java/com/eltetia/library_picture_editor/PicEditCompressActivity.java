/*
 * Lets the user shrink one image, either by decoding it through decodeSampled at a chosen value
 * (pixel mode) or by compressing a decodeLimited copy at a chosen quality (size mode). The radio
 * group switches modes, the slider picks the value, and the preview is rebuilt when the slider is
 * released. Both paths leave the result at compressedPath. The compressTasks counter links
 * background compress tasks to the shared previewBitmap: while any task is running, the bitmap is
 * not recycled and size-mode confirmation is ignored. The check button then either copies the file
 * into shared media or reports its path through EventBus and the edit callback.
 */
package com.eltetia.library_picture_editor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import ads.router.AdManager;

import com.cy.router.base.BaseActivity;
import com.cy.router.base.SlidingMenuVerticalAd;
import com.cy.router.utils.BitmapUtils;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.MediaUtils;
import com.cy.seekbarniubility.SeekBarSimple;
import com.eltetia.library_picture_editor.view.PhotoViewBase;

import org.greenrobot.eventbus.EventBus;

import permission.PermissionDeniedHandler;
import permission.PermissionUtils;

import event.BusEvent;

import bar.BarHelper;

import java.io.File;

public class PicEditCompressActivity extends BaseActivity {

    /**
     * Output file for both modes: the cache directory plus the source file name, overwritten by
     * each compress or save.
     */
    public String compressedPath;
    public String picPath = "";
    public PhotoViewBase photoView;
    public Bitmap previewBitmap;
    public TextView afterText, beforeText;
    /**
     * Chooses which range the slider maps onto and whether confirmation must write previewBitmap
     * itself.
     */
    public boolean isPxMode = true;
    /**
     * targetPx and targetSize hold the last slider result for each mode; they start at 1 and 100
     * until the slider moves.
     */
    public int imageWidth = 0, imageHeight = 0, minPx, maxPx, targetPx = 1, targetSize = 100;
    /**
     * Bounds of the size-mode slider; maxSize is also the quality used when size mode is first
     * selected.
     */
    public int minSize = 10, maxSize = 90;
    public SeekBarSimple seekBar;
    /**
     * Incremented before each compress task starts and decremented in both its success and error
     * callbacks.
     */
    private int compressTasks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarHelper.Holder.INSTANCE.setStatusBarColor(this, Color.BLACK);
        BarHelper.Holder.INSTANCE.setNavigationBarColor(this, Color.BLACK);
        setContentView(R.layout.activity_pic_edit_compress);
        picPath = getIntent().getStringExtra("INTENT_KEY_PIC_PATH");
        photoView = findViewById(R.id.PhotoViewBase);
        int[] size = BitmapUtils.getImageSize(picPath);
        imageWidth = size[0];
        imageHeight = size[1];
        seekBar = findViewById(R.id.SeekBarSimple);
        compressedPath = getCacheDir() + "/" + FileUtils.getFileName(getIntent().getStringExtra("INTENT_KEY_PIC_PATH"));
        RadioGroup rgType = findViewById(R.id.rg_type);
        // minPx is at least 2; if the second value comes out below it, both collapse to 1, the
        // slider range becomes empty, and every position gives targetPx 1.
        minPx = Math.max(2, BitmapUtils.calculateSampleSize(imageWidth, imageHeight, 9000000));
        maxPx = BitmapUtils.calculateSampleSize(imageWidth, imageHeight, 40_000);
        if (maxPx < minPx) {
            maxPx = minPx = 1;
        }
        TextView tvProgress = findViewById(R.id.tv_progress);
        tvProgress.setText(String.valueOf(minPx));
        // The listener uses beforeText and afterText, which are assigned further down; this works
        // because it only fires on later user changes.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each mode starts from progress 0, matching the minPx or minSize label set below.
                seekBar.setProgress(0);
                // The old preview is recycled before a new bitmap is decoded, unless a compress
                // task may still be using it.
                photoView.setImageBitmap(null);
                if (previewBitmap != null && compressTasks == 0) {
                    previewBitmap.recycle();
                }
                // The field is cleared even when recycling was skipped; a running task still holds
                // its bitmap through its own CompressParams.
                previewBitmap = null;
                if (checkedId == R.id.rb_compress_px) {
                    isPxMode = true;
                    tvProgress.setText(String.valueOf(minPx));
                    photoView.setImageBitmap(previewBitmap = BitmapUtils.decodeSampled(picPath, minPx));
                    beforeText.setText(getResources().getString(R.string.pic_edit_compress_px_before) + ":" + imageWidth + "x" + imageHeight);
                    if (previewBitmap != null) {
                        afterText.setText(getResources().getString(R.string.pic_edit_compress_px_after) + ":" + previewBitmap.getWidth() + "x" + previewBitmap.getHeight());
                    }
                } else {
                    isPxMode = false;
                    beforeText.setText(getResources().getString(R.string.pic_edit_compress_px_before) + ":" + imageWidth + "x" + imageHeight + "  " + getResources().getString(R.string.daxiao) + ":" + FileUtils.getFormattedFileSize(picPath));
                    tvProgress.setText(String.valueOf(minSize));
                    // Compresses at maxSize, which is the quality that progress 0 maps to after
                    // inversion: point 10 gives 90+10-10 = 90.
                    previewBitmap = BitmapUtils.decodeLimited(picPath);
                    BitmapUtils.CompressParams compressParams = new BitmapUtils.CompressParams();
                    compressParams.bitmap = previewBitmap;
                    compressParams.quality = compressParams.minQuality = maxSize;
                    compressParams.path = compressedPath;
                    // Counted before start, so the recycle checks and the check button see the
                    // task as running at once.
                    compressTasks++;
                    new BitmapUtils.CompressTask(compressParams, new BitmapUtils.CompressCallback() {
                        @Override
                        public void onSuccess(File result, int finalWidth, int finalHeight) {
                            compressTasks--;
                            afterText.setText(getResources().getString(R.string.pic_edit_compress_px_after) + ":" + finalWidth + "x" + finalHeight + "  " + getResources().getString(R.string.daxiao) + ":" + FileUtils.getFormattedFileSize(compressedPath));
                            // Shows whatever bitmap the field holds when the task reports back.
                            photoView.setImageBitmap(previewBitmap);
                        }

                        @Override
                        public void onError(String e) {
                            compressTasks--;
                            showToast(getResources().getString(R.string.edit_failed) + ":" + e);
                        }
                    }).start();
                }
            }
        });
        beforeText = findViewById(R.id.tv_compress_before);
        afterText = findViewById(R.id.tv_compress_after);
        beforeText.setText(getResources().getString(R.string.pic_edit_compress_px_before) + ":" + imageWidth + "x" + imageHeight);
        // The screen opens in pixel mode at minPx, matching the default of isPxMode.
        photoView.setImageBitmap(previewBitmap = BitmapUtils.decodeSampled(picPath, minPx));
        if (previewBitmap != null) {
            afterText.setText(getResources().getString(R.string.pic_edit_compress_px_after) + ":" + previewBitmap.getWidth() + "x" + previewBitmap.getHeight());
        }
        seekBar.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarSimple seekBar, int progress) {
                // Progress 0..100 maps linearly onto the active range
                if (isPxMode) {
                    // Example: minPx 2, maxPx 8, progress 50 gives 6/100*50+2 = 5; the cast
                    // truncates, so progress 49 gives 4.94, shown as 4.
                    tvProgress.setText(String.valueOf(targetPx = (int) ((1.0f * (maxPx - minPx) / 100) * progress + minPx)));
                } else {
                    int point = (int) ((1.0f * (maxSize - minSize) / 100) * progress + minSize);
                    tvProgress.setText(String.valueOf(point));
                    // The shown value is inverted into a quality. With 10..90, progress 25 shows
                    // 30 and sets targetSize to 90+10-30 = 70, so a larger shown number means a
                    // lower quality.
                    targetSize = maxSize + minSize - point;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBarSimple seekBar, int progress) {
                photoView.setImageBitmap(null);
                if (previewBitmap != null && compressTasks == 0) {
                    previewBitmap.recycle();
                }
                previewBitmap = null;
                if (isPxMode) {
                    // Pixel mode decodes on this thread, and the after text reports the decoded
                    // bitmap's own size; a null decode leaves the text unchanged.
                    photoView.setImageBitmap(previewBitmap = BitmapUtils.decodeSampled(picPath, targetPx));
                    if (previewBitmap != null) {
                        afterText.setText(getResources().getString(R.string.pic_edit_compress_px_after) + ":" + previewBitmap.getWidth() + "x" + previewBitmap.getHeight());
                    }
                } else {
                    previewBitmap = BitmapUtils.decodeLimited(picPath);
                    BitmapUtils.CompressParams compressParams = new BitmapUtils.CompressParams();
                    compressParams.bitmap = previewBitmap;
                    compressParams.quality = compressParams.minQuality = targetSize;
                    compressParams.path = compressedPath;
                    compressTasks++;
                    new BitmapUtils.CompressTask(compressParams, new BitmapUtils.CompressCallback() {
                        @Override
                        public void onSuccess(File result, int finalWidth, int finalHeight) {
                            compressTasks--;
                            afterText.setText(getResources().getString(R.string.pic_edit_compress_px_after) + ":" + finalWidth + "x" + finalHeight + "  " + getResources().getString(R.string.daxiao) + ":" + FileUtils.getFormattedFileSize(compressedPath));
                            photoView.setImageBitmap(previewBitmap);
                        }

                        @Override
                        public void onError(String e) {
                            compressTasks--;
                            showToast(getResources().getString(R.string.edit_failed) + ":" + e);
                        }
                    }).start();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBarSimple seekBar, int progress) {

            }
        });
        findViewById(R.id.iv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In size mode the output file comes from the compress task, so taps are ignored
                // until every started task has reported back.
                if (!isPxMode && compressTasks > 0) {
                    return;
                }
                if (isPxMode) {
                    // Pixel mode has no file yet, so the preview is written here at quality 90; a
                    // failed save stops before any copy or result is reported.
                    if (!BitmapUtils.saveBitmap(previewBitmap, FileUtils.createFile(compressedPath), 90)) {
                        showToast(getResources().getString(R.string.edit_failed));
                        return;
                    }
                }
                // With KEY_SAVE the cached file is copied into shared media once storage
                // permission is granted; without it the cache path itself is handed back.
                if (getIntent().getBooleanExtra("KEY_SAVE", false)) {
                    PermissionUtils.requestStorageManagerPermission(PicEditCompressActivity.this, new PermissionDeniedHandler(PicEditCompressActivity.this) {
                        @Override
                        public void onGranted() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The copy runs off the main thread, and every UI step below
                                    // goes back through runOnUiThread.
                                    final String writePath = MediaUtils.withPrefix(getIntent().getStringExtra("INTENT_KEY_PIC_PATH"));
                                    try {
                                        FileUtils.copyFile(compressedPath, writePath);
                                    } catch (final Exception e) {
                                        e.printStackTrace();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getLoadingDialog().dismiss();
                                                showToast(getResources().getString(R.string.saved_failed) + ":" + e.getMessage());
                                            }
                                        });
                                        // On a failed copy the cached file is kept and the screen
                                        // stays open.
                                        return;
                                    }
                                    MediaUtils.insertImageFile(PicEditCompressActivity.this, writePath);
                                    // The cache file is removed only after both the copy and the
                                    // media insert have run.
                                    FileUtils.deleteRecursively(compressedPath);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AdManager.Holder.INSTANCE.showInterstitialIfDue(PicEditCompressActivity.this);
                                            getLoadingDialog().dismiss();
                                            showToast(getResources().getString(R.string.saved_successfully));
                                            finish();
                                        }
                                    });
                                }
                            }).start();
                        }
                    });
                } else {
                    showToast(getResources().getString(R.string.edit_successfully));
                    // Without KEY_SAVE the cached file remains, and its path is delivered as a
                    // KEY_EDIT_COMPRESS event and, when set, through the shared PicEditManager
                    // callback.
                    EventBus.getDefault().post(new BusEvent<>("KEY_EDIT_COMPRESS", compressedPath));
                    getLoadingDialog().dismiss();
                    PicEditCallback callback = PicEditManager.Holder.instance.callback;
                    if (callback != null) {
                        callback.onEditResult(compressedPath);
                    }
                    finish();
                }
            }
        });
        ((SlidingMenuVerticalAd) findViewById(R.id.SlidingMenuVerticalAd)).setOnSwitchListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last preview bitmap is released when the screen is destroyed, unless a compress task
        // may still be using it.
        if (previewBitmap != null && compressTasks == 0) {
            previewBitmap.recycle();
        }
        previewBitmap = null;
    }
}
