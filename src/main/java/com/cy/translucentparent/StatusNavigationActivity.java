/*
 * Base activity that paints the status bar and navigation bar white during onCreate through the
 * shared BarHelper instance, and offers two opt-in calls that subclasses can make: one installs an
 * insets listener, and the other makes the navigation bar translucent.
 */
package com.cy.translucentparent;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import bar.BarHelper;
import bar.InsetsCallback;

public abstract class StatusNavigationActivity extends AppCompatActivity {
    /**
     * 为状态栏和导航栏设置窗口插入监听
     */
    public void setupWindowInsets() {
        BarHelper helper = BarHelper.Holder.INSTANCE;
        // prepare runs on the shared helper before the insets listener is installed, and the
        // callback gets both the helper and this activity.
        helper.prepare(this);
        helper.setInsetsListener(this,new InsetsCallback(helper,this));
    }

    /**
     * 添加半透明导航栏的Flag
     */
    public void setTranslucentNavigation(){
        // Throws NullPointerException before any flag is set if the shared helper instance is
        // null.
        Objects.requireNonNull(BarHelper.Holder.INSTANCE);
        // This window flag makes the navigation bar translucent and lets the content draw behind
        // it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
    /**
     * 设置状态栏和导航栏为白色
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarHelper.Holder.INSTANCE.setStatusBarColor(this, Color.WHITE);
        BarHelper.Holder.INSTANCE.setNavigationBarColor(this ,Color.WHITE);
    }
}
