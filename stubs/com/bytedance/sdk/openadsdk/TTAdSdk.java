// Stand-in for the CSJ ad network SDK, written from the adapter's calls; it keeps the config it is given, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    public static final int APP_ID_MISSING = 4000;

    private static final TTAdManager adManager = new TTAdManager();
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Succeeds when the kept config holds an app id. */
    public static void start(Callback callback) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            callback.fail(APP_ID_MISSING, "app id is empty");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static TTAdConfig getAdConfig() {
        return config;
    }

    public static void updateAdConfig(TTAdConfig update) {
        if (config == null) {
            config = update;
        } else {
            config.data = update.data;
        }
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }
}
