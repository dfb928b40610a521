// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group;

public class DirichletAdConfig {
    public DirichletAdCustomController mCustomController;
}
