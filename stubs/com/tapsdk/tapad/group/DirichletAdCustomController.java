// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group;

/** The media's own answers on device data; each is null unless the media overrides it. */
public abstract class DirichletAdCustomController {
    public DirichletAdLocation getDirichletAdLocation() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
