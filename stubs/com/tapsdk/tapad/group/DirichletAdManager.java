// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group;

public class DirichletAdManager {
    private static final DirichletAdManager INSTANCE = new DirichletAdManager();

    /** Set by the media at the host's start; null until then. */
    public DirichletAdConfig dirichletAdConfig;

    public static DirichletAdManager get() {
        return INSTANCE;
    }
}
