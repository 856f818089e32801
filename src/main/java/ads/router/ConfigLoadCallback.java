/*
 * Continues a requestAd call once config is loaded: with no channel builders it fails with code
 * 80, otherwise it starts channel selection at attempt 0 with no previous router.
 */
package ads.router;

import androidx.activity.ComponentActivity;

import ads.model.AdConfig;
import com.cy.router.sdk.request.RequestCallback;
import com.cy.router.sdk.request.RequestOptions;

/**
 * Bridges config loading to channel selection for one requestAd call.
 */
public class ConfigLoadCallback implements AdManager.ConfigCallback {
    public final AdManager manager;
    public final RequestCallback callback;
    public final ComponentActivity activity;
    public final RequestOptions params;

    public ConfigLoadCallback(AdManager manager, RequestCallback callback, ComponentActivity activity, RequestOptions params) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onLoaded(AdConfig config) {
        if (manager.builders.isEmpty()) {
            callback.onFail(80, ErrorMessages.messageFor(80));
            return;
        }
        // The empty last router is read only on later attempts in mode 3, where RetryCallback
        // supplies the real one.
        manager.loadWithFallback(activity, config, 0, "", params, callback);
    }
}
