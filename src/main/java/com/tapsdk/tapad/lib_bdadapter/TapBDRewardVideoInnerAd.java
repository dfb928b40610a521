/*
 * Wraps a loaded Baidu reward video so the Dirichlet layer can check readiness, show it and report
 * bidding results. destroy() drops the Baidu ad, after which isValid is false and show, win and
 * loss calls do nothing.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.tapsdk.tapad.group.ads.DirichletRewardVideoInnerAd;
import com.tapsdk.tapad.lib_bdadapter.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class TapBDRewardVideoInnerAd extends DirichletRewardVideoInnerAd {
    private RewardVideoAd ad;

    public TapBDRewardVideoInnerAd(RewardVideoAd ad) {
        this.ad = ad;
    }

    public void destroy() {
        super.destroy();
        this.ad = null;
    }

    @Override
    public boolean isValid() {
        // To count as valid, the Baidu ad must be present and also report itself ready.
        return this.ad != null && this.ad.isReady();
    }

    protected Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put(ADN_TRACK_ID, ad.getAdDataForKey("request_id"));
        return extra;
    }

    @Override
    protected void innerShowRewardVideoAd(Activity activity) {
        if (this.ad == null) {
            return;
        }
        // The show event goes to the listener before Baidu's show() is called.
        this.getListener().codebitShow(this, activity);
        this.ad.show();
    }

    @Override
    protected long getAAA() {
        return Utils.getBDPrice(ad);
    }

    @Override
    public void innerWin(long usePrice, long losePrice, String dirichletRequestId) {
        // Win and loss are forwarded to Baidu only while the ad is held.
        if (ad != null) {
            ad.biddingSuccess(Utils.getSecondInfo(usePrice, losePrice),  null);
        }
    }

    @Override
    public void innerLoss(long winPrice, String dirichletRequestId, String adNetworkId) {
        if (ad != null) {
            ad.biddingFail(Utils.getWinInfo(winPrice, dirichletRequestId, adNetworkId),  null);
        }
    }


}
