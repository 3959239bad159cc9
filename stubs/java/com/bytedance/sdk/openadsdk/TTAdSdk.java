/*
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves.
 * Only the members AdSDKHelper calls; it shows plain placeholder ads, not real ones.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new StubAdNative(context);
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }

        @Override
        public String getSDKVersion() {
            // Fixed here; the real SDK returns its version.
            return "stub-1.0";
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
