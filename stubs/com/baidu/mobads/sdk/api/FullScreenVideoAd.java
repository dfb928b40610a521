// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends VideoAd {
    public FullScreenVideoAd(Context context, String placementId, FullScreenVideoAdListener listener) {
        super(placementId, listener);
    }

    public interface FullScreenVideoAdListener extends VideoAd.Listener {
    }
}
