// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.ads;

import android.view.ViewGroup;

public abstract class DirichletSplashInnerAd extends DirichletInnerAd {
    protected abstract void innerShow(ViewGroup container);

    public abstract long getExpirationTimestamp();

    public void show(ViewGroup container) {
        innerShow(container);
    }
}
