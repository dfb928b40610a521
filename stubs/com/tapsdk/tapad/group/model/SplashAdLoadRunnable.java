// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.model;

import com.tapsdk.tapad.group.ads.DirichletSplashInnerAd;

public abstract class SplashAdLoadRunnable extends AdLoadRunnable<DirichletSplashInnerAd> {
}
