// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.config;

import com.tapsdk.tapad.group.AdNetworkType;

import java.util.EnumMap;
import java.util.Map;

public class DirichletSdkImpl {
    private static final DirichletSdkImpl INSTANCE = new DirichletSdkImpl();

    private final Map<AdNetworkType, String> thirdSdkVersions = new EnumMap<>(AdNetworkType.class);

    public static DirichletSdkImpl getInstance() {
        return INSTANCE;
    }

    public void setThirdSdkVersion(AdNetworkType type, String sdkVersion, String adapterVersion) {
        thirdSdkVersions.put(type, sdkVersion);
    }

    public String getThirdSdkVersion(AdNetworkType type) {
        return thirdSdkVersions.get(type);
    }
}
