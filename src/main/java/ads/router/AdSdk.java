/*
 * Channel SDK hooks: preloaded when its builder is created, initialized with the fetched config.
 */
package ads.router;

import android.app.Application;

import ads.model.AdConfig;

/**
 * 注意这是sdk而不是native ad
 */
public interface AdSdk {

    void preload(Application application);

    void initialize(Application application, AdConfig config);
}
