// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class ExpressInterstitialAd extends InventoryAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (fill()) {
            listener.onADLoaded();
        } else if (AdInventory.failed(placementId)) {
            listener.onAdFailed(AdInventory.code(placementId), AdInventory.message(placementId));
        } else {
            listener.onNoAd(AdInventory.NO_AD_CODE, AdInventory.NO_AD_MESSAGE);
        }
    }

    /**
     * Exposed and closed at once here; Baidu's stays open until the user closes it.
     */
    public void show() {
        listener.onADExposed();
        listener.onAdClose();
    }
}
