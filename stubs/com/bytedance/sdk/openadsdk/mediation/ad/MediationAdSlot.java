// Stand-in for Pangle's MediationAdSlot.
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Unlike Pangle, setMuted is ignored.
 */
public class MediationAdSlot {

    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
