// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.model;

import com.tapsdk.tapad.group.ads.DirichletExpressFeedInnerAd;

public abstract class ExpressFeedAdLoadRunnable extends AdLoadRunnable<DirichletExpressFeedInnerAd> {
}
