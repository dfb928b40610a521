// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class BDAdConfig {
    private final String appsid;
    private final BDAdInitListener listener;

    private BDAdConfig(String appsid, BDAdInitListener listener) {
        this.appsid = appsid;
        this.listener = listener;
    }

    /** Succeeds for a non-empty app id, else fails. */
    public void init() {
        if (TextUtils.isEmpty(appsid)) {
            listener.fail();
        } else {
            listener.success();
        }
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static class Builder {
        private String appsid;
        private BDAdInitListener listener;

        /**
         * These setters drop their argument, and build keeps only the app id and listener, where
         * the Baidu builder puts each into its config.
         */
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setMtjSwitch(boolean on) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid, listener);
        }
    }
}
