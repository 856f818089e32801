/*
 * Keeps a static reference to the running application and, at startup, registers one stats module
 * by class name with StatManager through configMap.
 */
package com.cy.albumencryptniubility;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import app.stats.ModuleConfig;
import app.stats.StatManager;

public class MyApplication extends Application {

    public static MyApplication instance;

    /**
     * Keys are the ModuleFactory class names that StatManager creates by reflection.
     */
    public Map<String, ModuleConfig> configMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        configMap.put("com.eltetia.library_umeng.RouterBuilderUmeng", new ModuleConfig());
        StatManager.InstanceHolder.instance.initModules(this, configMap, true);
    }
}
