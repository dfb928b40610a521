// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends InventoryAd {
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String placementId, RequestParameters parameters, SplashInteractionListener listener) {
        super(placementId);
        this.parameters = parameters;
        this.listener = listener;
    }

    public RequestParameters getRequestParameters() {
        return parameters;
    }

    public void load() {
        if (fill()) {
            listener.onADLoaded();
        } else {
            listener.onAdFailed(AdInventory.message(placementId));
        }
    }

    /** Adds the ad's view to the container; a click on it is a click and ends the splash. */
    public void show(ViewGroup container) {
        View view = new View(container.getContext());
        view.setOnClickListener(v -> {
            listener.onAdClick();
            listener.onAdDismissed();
        });
        container.addView(view);
        listener.onAdPresent();
        listener.onAdExposed();
    }

    /**
     * Empty in this stub; the Baidu splash releases its ad here.
     */
    public void destroy() {
    }
}
