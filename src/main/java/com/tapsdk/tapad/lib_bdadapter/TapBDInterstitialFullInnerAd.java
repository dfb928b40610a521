/*
 * Adapts a loaded Baidu full-screen video ad to the aggregation layer's interstitial contract:
 * showing, validity, price reporting and bidding outcome. The load runnable creates it only inside
 * onAdLoaded. destroy() clears the Baidu reference, so later validity checks return false and
 * later show and bid calls do nothing.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.app.Activity;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.tapsdk.tapad.group.ads.DirichletInterstitialInnerAd;
import com.tapsdk.tapad.lib_bdadapter.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class TapBDInterstitialFullInnerAd extends DirichletInterstitialInnerAd {
    private FullScreenVideoAd ad;

    TapBDInterstitialFullInnerAd(FullScreenVideoAd ad) {
        this.ad = ad;
    }

    @Override
    protected Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extraInfo = new HashMap<>();
        // Uses the Baidu ad object's string form as the network tracking id.
        extraInfo.put(ADN_TRACK_ID, this.ad.toString());
        return extraInfo;
    }

    @Override
    protected void innerShow(Activity activity) {
        if (this.ad == null) {
            return;
        }
        // The aggregation listener is notified before Baidu's show() is called.
        getListener().codebitShow(this, activity);
        this.ad.show();
    }

    @Override
    public void destroy() {
        super.destroy();
        // After this, isValid returns false and the innerShow, innerWin and innerLoss calls do
        // nothing.
        this.ad = null;
    }

    @Override
    public boolean isValid() {
        return this.ad != null && this.ad.isReady();
    }

    @Override
    protected long getAAA() {
        // Price comes from the Baidu ad through the shared Utils helper.
        return Utils.getBDPrice(this.ad);
    }

    @Override
    public void innerWin(long usePrice, long losePrice, String dirichletRequestId) {
        if (this.ad != null) {
            // Reports the bid win to Baidu with the price pair built by Utils.getSecondInfo; the
            // second argument is passed as null.
            this.ad.biddingSuccess(Utils.getSecondInfo(usePrice, losePrice), null);
        }
    }

    @Override
    public void innerLoss(long winPrice, String dirichletRequestId, String adNetworkId) {
        if (this.ad != null) {
            this.ad.biddingFail(Utils.getWinInfo(winPrice, dirichletRequestId, adNetworkId), null);
        }
    }
}
