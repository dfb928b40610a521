// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Map;

public class RewardVideoAd extends VideoAd {
    private String userId;
    private String extraInfo;

    public RewardVideoAd(Context context, String placementId, RewardVideoAdListener listener) {
        super(placementId, listener);
    }

    /**
     * Ignored here; the Baidu SDK uses it to choose whether a dialog asks before a skip.
     */
    public void setShowDialogOnSkip(boolean show) {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public interface RewardVideoAdListener extends VideoAd.Listener {
        void onRewardVerify(boolean verified, Map<String, Object> extra);
    }
}
