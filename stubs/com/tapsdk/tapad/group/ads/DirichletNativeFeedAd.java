// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.ads;

/** The media's side of a feed ad. */
public interface DirichletNativeFeedAd {
    interface AdInteractionListener {
    }
}
