// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final String placementId;

    public BaiduNativeManager(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Answers with all of the placement's feed ads, in order, each with a new request id. */
    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        // Unlike the Baidu SDK, which answers after a network request, every callback here runs
        // before loadFeedAd returns, and the request parameters are ignored.
        List<NativeResponse> feed = AdInventory.feed(placementId);
        if (AdInventory.failed(placementId)) {
            listener.onNativeFail(AdInventory.code(placementId), AdInventory.message(placementId), null);
        } else if (feed == null) {
            listener.onNoAd(AdInventory.NO_AD_CODE, AdInventory.NO_AD_MESSAGE, null);
        } else {
            for (NativeResponse response : feed) {
                response.loaded();
            }
            listener.onNativeLoad(new ArrayList<>(feed));
        }
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> responses);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
