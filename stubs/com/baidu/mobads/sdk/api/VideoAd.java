// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

import java.util.Collections;

/** A full-screen video: shown, played to its end, then closed. */
public abstract class VideoAd extends InventoryAd {
    private final Listener listener;

    VideoAd(String placementId, Listener listener) {
        super(placementId);
        this.listener = listener;
    }

    public void load() {
        if (fill()) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailed(AdInventory.message(placementId));
        }
    }

    /**
     * Nothing plays here: show, completion, reward and close fire at once and no skip occurs,
     * unlike in the Baidu SDK.
     */
    public void show() {
        listener.onAdShow();
        listener.playCompletion();
        if (listener instanceof RewardVideoAd.RewardVideoAdListener) {
            ((RewardVideoAd.RewardVideoAdListener) listener).onRewardVerify(true, Collections.emptyMap());
        }
        listener.onAdClose(1f);
    }

    public interface Listener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdClose(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
