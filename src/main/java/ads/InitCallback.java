/*
 * Sets the shared initialized flag when SDK startup succeeds. A failure leaves the flag unchanged.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class InitCallback implements TTAdSdk.Callback {
    @Override
    public void success() {
        AdSdkState.initialized = true;
    }

    @Override
    public void fail(int code, String msg) {

    }
}
