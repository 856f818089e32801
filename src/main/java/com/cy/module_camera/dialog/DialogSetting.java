/*
 * Full-screen camera settings page with a capture-mute switch and a shutter sound row. The mute
 * switch reads and writes the KEY_CAPTURE_MUTE boolean through PrefsManager's static prefs and
 * editor. The shutter row opens a DialogShutterAudioList built once in the constructor; its
 * ShutterAudioSelectListener holds the row's name TextView.
 */
package com.cy.module_camera.dialog;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.cy.dialog.BaseDialog;
import com.cy.module_camera.Camera2Holder;
import com.cy.module_camera.R;
import com.cy.router.utils.PrefsManager;
import com.cy.switchbuttonniubility.SimpleSwitchButton;

import app.stats.ClickStatListener;

/**
 * 相机设置
 */
public class DialogSetting extends BaseDialog {
    /**
     * Built once per settings dialog and shown again on each shutter row click, so the same
     * instance serves every opening.
     */
    public DialogShutterAudioList shutterAudioDialog;

    public interface SettingListener {

    }

    /**
     * Shows the chosen shutter sound's name in the settings row.
     */
    public static class ShutterAudioSelectListener implements DialogShutterAudioList.ShutterAudioListener {
        public final TextView audioNameView;

        public ShutterAudioSelectListener(TextView audioNameView) {
            this.audioNameView = audioNameView;
        }
    }


    public DialogSetting(final ComponentActivity activity, final Camera2Holder holder, SettingListener listener) {
        super(activity, 0);
        // Outside touches don't close the page; the iv_back button does.
        setCanceledOnTouchOutside(false);
        setLayout2(R.layout.dialog_setting_camera);
        setGravity2(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setLayout(layoutParams.width, layoutParams.height);
        setAnimationStyle(4);

        Window window = getWindow();
        // Lays the window out under the system bars. The flags are read back below and widened
        // with fullscreen and sticky immersive.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
        View decorView = window.getDecorView();
        int tempFlags = decorView.getSystemUiVisibility();
        tempFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        tempFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        tempFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(tempFlags);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tv_shutter = (TextView) findViewById(R.id.tv_shutter);
        // Built before the click handler that shows it is registered, so the field is already set
        // when any click arrives.
        shutterAudioDialog = new DialogShutterAudioList(activity, holder, new ShutterAudioSelectListener(tv_shutter));
        SimpleSwitchButton sb_photo_mute = (SimpleSwitchButton) findViewById(R.id.sb_photo_mute);
        sb_photo_mute.setOnCheckedChangeListener(new SimpleSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SimpleSwitchButton button, boolean isChecked) {
                // The getInstance result is discarded, but the static editor is used right after
                // it, so this call has to stay first. commit writes the value synchronously on
                // each toggle.
                PrefsManager.getInstance(holder.activity);
                PrefsManager.editor.putBoolean("KEY_CAPTURE_MUTE", isChecked).commit();
            }
        });

        // The same call comes before reading the static prefs. An unsaved key reads as false, so
        // mute starts off.
        PrefsManager.getInstance(holder.activity);
        // The change listener is already attached when this restores the saved value. If the
        // switch reports programmatic changes, it writes the same value back.
        sb_photo_mute.setChecked(PrefsManager.prefs.getBoolean("KEY_CAPTURE_MUTE", false));

        // ClickStatListener is given this dialog, and the click action lives in afterClick.
        findViewById(R.id.layout_shutter).setOnClickListener(new ClickStatListener(DialogSetting.this) {

            @Override
            public void afterClick(View v) {
                shutterAudioDialog.show();
            }
        });
    }

}
