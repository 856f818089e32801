/*
 * Module factory whose create returns a new UmengAnalytics on every call, cast unchecked to
 * whatever ModuleLifecycle type the caller expects.
 */
package com.eltetia.library_umeng;

import app.stats.ModuleFactory;
import app.stats.ModuleLifecycle;

import analytics.UmengAnalytics;

public final class RouterBuilderUmeng implements ModuleFactory {
    @Override
    public <T extends ModuleLifecycle> T create() {
        return (T) new UmengAnalytics();
    }
}
