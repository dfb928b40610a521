// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.ads;

import android.app.Activity;

public abstract class DirichletRewardVideoInnerAd extends DirichletInnerAd {
    protected abstract void innerShowRewardVideoAd(Activity activity);

    public void showRewardVideoAd(Activity activity) {
        innerShowRewardVideoAd(activity);
    }
}
