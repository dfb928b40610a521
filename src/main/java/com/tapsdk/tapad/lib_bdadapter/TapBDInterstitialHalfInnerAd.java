/*
 * Adapts a loaded Baidu express (half-screen) interstitial to the aggregation layer's interstitial
 * contract, with the same structure as the full-screen wrapper. It is created only in the express
 * load callback. Until destroy() clears the Baidu reference, it shows the ad, reports readiness
 * and price, and forwards bid wins and losses. After destroy(), isValid is false and show and bid
 * calls do nothing.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.app.Activity;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.tapsdk.tapad.group.ads.DirichletInterstitialInnerAd;
import com.tapsdk.tapad.lib_bdadapter.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class TapBDInterstitialHalfInnerAd extends DirichletInterstitialInnerAd {
    private ExpressInterstitialAd ad;

    TapBDInterstitialHalfInnerAd(ExpressInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    protected Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        // The tracking id is Baidu's request_id ad data value, not the object's string form as in
        // the full-screen wrapper.
        extra.put(ADN_TRACK_ID, this.ad.getAdDataForKey("request_id"));
        return extra;
    }

    @Override
    protected void innerShow(Activity activity) {
        if (ad == null) return;

        // The aggregation layer is notified before the Baidu ad is shown.
        getListener().codebitShow(this, activity);
        ad.show();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the reference turns isValid false and makes show, win and loss no-ops.
        this.ad = null;
    }

    @Override
    public boolean isValid() {
        return ad != null && ad.isReady();
    }

    @Override
    protected long getAAA() {
        // Returns 0 after destroy() or for an empty or non-numeric ECPM level.
        return Utils.getBDPrice(ad);
    }

    @Override
    public void innerWin(long usePrice, long losePrice, String dirichletRequestId) {
        if (this.ad != null) {
            // The win info is built from the used and losing prices; the loss path below builds it
            // from the winning price, request id and network id.
            ad.biddingSuccess(Utils.getSecondInfo(usePrice, losePrice), null);
        }
    }

    @Override
    public void innerLoss(long winPrice, String dirichletRequestId, String adNetworkId) {
        if (this.ad != null) {
            ad.biddingFail(Utils.getWinInfo(winPrice, dirichletRequestId, adNetworkId), null);
        }
    }
}
