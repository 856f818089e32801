/*
 * Hosts the main screen. After setting the layout, a package name that does not end in .overseas
 * together with a false or missing stored flag makes it show a licence dialog, and the rest of
 * setup waits until the user agrees. initialize stores a device id if none is saved and starts the
 * ad and statistics managers. It then adds or recovers HomeFragment and wires the three bottom tab
 * buttons to listeners that receive this activity. resetTabs puts the first two tab icons and
 * labels back to their normal look, and it needs initialize to have set the view fields first.
 */
package com.cy.albumencryptniubility;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.module_my.MyFragment;
import com.cy.router.base.ApkUpdateHelper;
import com.cy.router.base.BaseActivity;
import com.cy.router.dialog.DialogLicense;
import com.cy.router.utils.PrefsManager;

import tabs.AlbumTabListener;
import tabs.ImageTabListener;
import tabs.MineTabListener;

import license.LicenseListener;

import ads.router.AdManager;

import app.filter.FilterUtils;
import app.stats.StatManager;

public class MainActivity extends BaseActivity {

    public HomeFragment homeFragment;

    public MyFragment myFragment;

    public ImageView firstTabIcon;

    public ImageView secondTabIcon;

    public TextView firstTabLabel;

    public TextView secondTabLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A package name ending in .overseas skips the licence check and goes straight to
        // initialize.
        if (!getPackageName().endsWith(".overseas")) {
            // The return value is unused; this call is made before PrefsManager.prefs is
            // read.
            PrefsManager.getInstance(this);
            // When this flag is false or absent, the dialog's agree callback runs initialize, and
            // the return keeps initialize from also running here.
            if (!PrefsManager.prefs.getBoolean("dfd-r-4-f-g-45--h-fg-h4-", false)) {
                DialogLicense dialog = new DialogLicense(this);
                dialog.licenseListener = new LicenseListener() {
                    @Override
                    public void onAgree() {
                        initialize(savedInstanceState);
                    }
                };
                dialog.show();
                return;
            }
        }
        initialize(savedInstanceState);
    }

    public final void initialize(Bundle savedInstanceState) {
        MyApplication app = MyApplication.instance;
        // The device id the statistics and ad events send, made once after the licence is agreed.
        PrefsManager.getInstance(this);
        // A uuid is written only when none is stored, so the same id is kept across launches.
        if (PrefsManager.prefs.getString("uuid", "").isEmpty()) PrefsManager.editor.putString("uuid", FilterUtils.getDeviceUuid(this)).commit();
        AdManager.Holder.INSTANCE.initialize(app, null);
        StatManager.InstanceHolder.instance.initModules(app, app.configMap, false);
        // After recreation the fragment manager has already restored the fragments, so they are
        // looked up by tag instead of being added again. myFragment stays null if it was never
        // added.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HomeFragment");
            myFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("MyFragment");
        } else {
            // commitAllowingStateLoss does not throw if state has already been saved, which can be
            // the case when initialize runs later from the dialog callback.
            homeFragment = new HomeFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, homeFragment, "HomeFragment")
                    .commitAllowingStateLoss();
        }
        // These fields must be set before resetTabs is called, or it throws on a null view.
        firstTabIcon = findViewById(R.id.iv_tab_bookclass);
        secondTabIcon = findViewById(R.id.iv_tab_camera);
        firstTabLabel = findViewById(R.id.tv_tab_bookclass);
        secondTabLabel = findViewById(R.id.tv_tab_camera);

        findViewById(R.id.ll_tab_bookclass).setOnClickListener(new AlbumTabListener(this, "首页点击tab_相册"));

        findViewById(R.id.ll_tab_camera).setOnClickListener(new ImageTabListener(this, "首页点击tab_相机"));

        findViewById(R.id.ll_tab_my).setOnClickListener(new MineTabListener(this, "首页点击tab我的"));
        AdManager.Holder.INSTANCE.showInterstitialIfDue(this);
        ApkUpdateHelper.checkUpdate(MainActivity.this, false);
    }

    /**
     * It is static and takes the activity as a parameter. Only the first two tabs have fields
     * here, so the third tab's look is never changed.
     */
    public static void resetTabs(MainActivity activity) {
        activity.firstTabIcon.setImageResource(R.drawable.ic_main_bottom_tab_album_normal);
        activity.secondTabIcon.setImageResource(R.drawable.ic_btom_tab_camera_nm);
        activity.firstTabLabel.setTextColor(activity.getResources().getColor(R.color.go_make_sim_normal));
        activity.secondTabLabel.setTextColor(activity.getResources().getColor(R.color.go_make_sim_normal));
    }
}
