// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group;

import com.tapsdk.tapad.group.config.DirichletSdkImpl;

public class DirichletSdk {
    /** The host version the adapters are built for. */
    public static int version = 50102003;

    public static int getVersion() {
        return version;
    }

    public static void sedThirdSdkVersion(AdNetworkType type, String sdkVersion, String adapterVersion) {
        DirichletSdkImpl.getInstance().setThirdSdkVersion(type, sdkVersion, adapterVersion);
    }
}
