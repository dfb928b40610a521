// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.ads;

import android.app.Activity;

public abstract class DirichletInterstitialInnerAd extends DirichletInnerAd {
    protected abstract void innerShow(Activity activity);

    public void show(Activity activity) {
        innerShow(activity);
    }
}
