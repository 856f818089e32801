/*
 * Statistics module contract: StatManager calls init or initAsync with the module's config, then
 * calls track for each reported event.
 */
package app.stats;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface ModuleLifecycle {
    void init(Application application, ModuleConfig config);
    void initAsync(Application application, ModuleConfig config);
    void track(Context context, String content, Map<String, String> properties);
}
