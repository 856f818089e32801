/*
 * Editing hub: shows the image named in the intent, opens each editor on the latest result, and
 * takes edit results from EventBus. srcPath stays the original while picPath follows each
 * KEY_EDIT_* event, so edits chain one on another and saving can tell whether anything changed.
 */
package com.eltetia.library_picture_editor;

import android.content.Intent;
import android.os.Bundle;

import com.cy.router.base.BaseActivity;
import com.cy.router.utils.BitmapUtils;
import com.cy.router.utils.MediaUtils;
import com.eltetia.library_picture_editor.view.PhotoViewBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.BusEvent;

/**
 * @description 图片编辑主页:显示图片,进入滤镜、调色、裁剪、压缩;各编辑页的结果(KEY_EDIT_*)回到这里显示,
 * 下一次编辑就在它上面做,保存时写进相册(原图旁边)
 */
public class PictureEditMainActivity extends BaseActivity {

    public static final String INTENT_KEY_PIC_PATH = "INTENT_KEY_PIC_PATH";

    //原图路径
    public String srcPath;
    //当前显示(最近一次编辑结果)的图片路径
    public String picPath;
    public PhotoViewBase photoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_edit_main);
        // Registration is what lets onMessageEvent receive the results posted by the editor
        // screens.
        EventBus.getDefault().register(this);
        srcPath = getIntent().getStringExtra(INTENT_KEY_PIC_PATH);
        // Before any edit the current picture is the original, which the save button checks.
        picPath = srcPath;
        photoView = findViewById(R.id.PhotoViewBase);
        photoView.setImageBitmap(BitmapUtils.decodeLimited(picPath));

        findViewById(R.id.tv_filter).setOnClickListener(v -> startEditor(PictureEditFilterActivity.class));
        findViewById(R.id.tv_color).setOnClickListener(v -> startEditor(PictureEditColorActivity.class));
        findViewById(R.id.tv_cut).setOnClickListener(v -> startEditor(PictureCutActivity.class));
        findViewById(R.id.tv_compress).setOnClickListener(v -> startEditor(PicEditCompressActivity.class));
        //保存:编辑过的图片写进相册
        findViewById(R.id.iv_save).setOnClickListener(v -> {
            // Unchanged picture: there is nothing to save, so the screen just closes.
            if (picPath.equals(srcPath)) {
                finish();
                return;
            }
            // Decodes the latest result and writes it at quality 90, under a name
            // MediaUtils.withPrefix builds from the original path. The screen stays open if saving
            // fails.
            boolean saved = MediaUtils.saveBitmapToGallery(this, BitmapUtils.decodeLimited(picPath), 90, MediaUtils.withPrefix(srcPath));
            showToast(getResources().getString(saved ? R.string.saved_successfully : R.string.saved_failed));
            if (saved) finish();
        });
    }

    private void startEditor(Class<?> editor) {
        // Each editor receives picPath, the latest result rather than the original, so its edit
        // builds on earlier ones.
        startActivity(new Intent(this, editor).putExtra(INTENT_KEY_PIC_PATH, picPath));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BusEvent evt) {
        switch (evt.key) {
            case "KEY_EDIT_FILTER":
            case "KEY_EDIT_COLOR":
            case "KEY_EDIT_CUT":
            case "KEY_EDIT_COMPRESS":
                // All four keys carry the new file path as their value; any other key is ignored.
                picPath = (String) evt.value;
                photoView.setImageBitmap(BitmapUtils.decodeLimited(picPath));
                break;
        }
    }
}
