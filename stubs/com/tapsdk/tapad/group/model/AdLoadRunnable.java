// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.model;

import android.content.Context;

import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.IAdIpc;

/** One load of one ad space on one network: the host sets config, then calls load. */
public abstract class AdLoadRunnable<T> {
    public Config config;

    protected abstract void loadAd(Context context, DirichletAdRequest request, IAdIpc.IAdLoadListener<T> listener);

    public void load(Context context, DirichletAdRequest request, IAdIpc.IAdLoadListener<T> listener) {
        loadAd(context, request, listener);
    }

    public static class Config {
        private final String networkSpaceId;
        private final int timeout;
        private final int insertStyle;
        private final SpaceConfig spaceConfig;

        public Config(String networkSpaceId, int timeout, int insertStyle, boolean doubleWindow) {
            this.networkSpaceId = networkSpaceId;
            this.timeout = timeout;
            this.insertStyle = insertStyle;
            this.spaceConfig = new SpaceConfig(doubleWindow);
        }

        public String getNetworkSpaceId() {
            return networkSpaceId;
        }

        public int getTimeout() {
            return timeout;
        }

        public int getInsertStyle() {
            return insertStyle;
        }

        public SpaceConfig getSpaceConfig() {
            return spaceConfig;
        }
    }

    public static class SpaceConfig {
        private final boolean doubleWindow;

        SpaceConfig(boolean doubleWindow) {
            this.doubleWindow = doubleWindow;
        }

        public boolean isDoubleWindow() {
            return doubleWindow;
        }
    }
}
