/*
 * Process-wide registry that loads statistics modules by factory class name and sends reported
 * events to them. initModules fills three maps keyed by that name, creating each factory by
 * reflection and each module once, then runs the module's sync or async init. report and
 * reportMonkey reach only the modules registered so far, so events sent before initModules reach
 * none.
 */
package app.stats;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.cy.router.utils.PrefsManager;
import com.cy.router.utils.ReflectUtils;

import app.filter.FilterUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StatManager {

    public Map<String, ModuleFactory> factories = new HashMap<>();
    public Map<String, ModuleLifecycle> modules = new HashMap<>();
    public Map<String, ModuleConfig> configs = new HashMap<>();

    public static class InstanceHolder {
        /**
         * Single shared instance, created when InstanceHolder is first loaded; the constructor is
         * private.
         */
        public static StatManager instance = new StatManager();
    }

    private StatManager() {

    }

    public final void initModules(Application application, Map<String, ModuleConfig> moduleConfigMap, boolean isSync) {
        for (String factoriesClassName : moduleConfigMap.keySet()) {
            ModuleFactory factory = factories.get(factoriesClassName);
            if (factory == null) {
                // Unknown names are built through a no-arg constructor, and a null result skips
                // the entry. A class that is not a ModuleFactory throws ClassCastException.
                factory = (ModuleFactory) ReflectUtils.newInstance(factoriesClassName, new Class[0], new Object[0]);
                if (factory == null) {
                    continue;
                } else {
                    factories.put(factoriesClassName, factory);
                    // configs keeps the config from the call that first created the factory. Later
                    // calls pass their own config to init but leave this entry unchanged.
                    configs.put(factoriesClassName, moduleConfigMap.get(factoriesClassName));
                }
            }

            ModuleLifecycle module = modules.get(factoriesClassName);
            if (module == null) {
                module = factory.create();
                modules.put(factoriesClassName, module);
            }

            // Init runs on every call, even for cached modules. For example, two calls for name
            // a.B, the first with isSync true and the second false, create one module and call
            // init and then initAsync on it.
            if (isSync)
                module.init(application, moduleConfigMap.get(factoriesClassName));
            else
                module.initAsync(application, moduleConfigMap.get(factoriesClassName));
        }
    }

    public void report(Context context, String content, Map<String, String> properties) {
        // HashMap order is unspecified, so modules receive events in no fixed order, and they all
        // share the same properties map.
        for (String classn : factories.keySet()) {
            ModuleFactory factory = factories.get(classn);
            if (factory == null) continue;
            ModuleLifecycle module = modules.get(classn);
            if (module == null) continue;
            module.track(context, content, properties);
        }
    }

    /**
     * Sends the same device, uuid, time and channel fields as a click event, without content and
     * event_type, plus isMonkey=true, under monkey_statistics.
     */
    public void reportMonkey(Context context) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("brand", Build.BRAND);
        map.put("product", Build.PRODUCT);
        map.put("version_system", Build.VERSION.RELEASE);
        map.put("cpu_abi", Build.SUPPORTED_ABIS[0]);
        PrefsManager.getInstance(context);
        map.put("uuid", PrefsManager.prefs.getString("uuid", ""));
        map.put("time", FilterUtils.formatTimestamp(FilterUtils.currentTimeSeconds()));
        map.put("channel", FilterUtils.getChannel(context));
        map.put("isMonkey", "true");
        report(context, "monkey_statistics", map);
    }
}
