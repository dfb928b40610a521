/*
 * Loads one Baidu interstitial and wraps it as a DirichletInterstitialInnerAd for the aggregation
 * layer. loadAd refuses the request unless the Baidu SDK init flag is set and the context is an
 * Activity. It then takes the full-screen video path or the express interstitial path, based on
 * the configured insert style. Each path builds a Baidu ad and a listener. The listener sends load
 * results to the caller's load listener and sends show, click and close events to the wrapper's
 * own listener. Single-element final arrays let that anonymous listener reach the Baidu ad and the
 * wrapper, which are only assigned after the listener object exists.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.IAdIpc;
import com.tapsdk.tapad.group.ads.DirichletInterstitialInnerAd;
import com.tapsdk.tapad.group.model.InterstitialAdLoadRunnable;

import java.util.Collections;

public class TapBDInterstitialAdLoadRunnable extends InterstitialAdLoadRunnable {
    @Override
    protected void loadAd(Context context, DirichletAdRequest request, IAdIpc.IAdLoadListener<DirichletInterstitialInnerAd> listener) {
        // The flag is set only by the Baidu init success callback in TapBDManagerHolder, so a load
        // before init finishes, or after init failed, fails with 9999.
        if (!TapBDManagerHolder.initSuccess.get()) {
            listener.onLoadFail(9999, "请初始化SDK");
            return;
        }
        // Required even though only the full-screen path passes this context to Baidu; the express
        // path uses the application context.
        if (!(context instanceof Activity)) {
            listener.onLoadFail(9999, "context必须是Activity");
            return;
        }
        // Style 0 is the full-screen video interstitial, anything else the express (half) interstitial
        if (config.getInsertStyle() == 0) {
            loadFullScreenAd(context, listener);
        } else {
            loadExpressInterstitialAd(context, listener);
        }
    }

    /**
     * Ad events arrive through adListener; results reach the caller only through its callbacks,
     * never as a return value.
     */
    private void loadFullScreenAd(Context context, IAdIpc.IAdLoadListener<DirichletInterstitialInnerAd> listener) {
        final String networkSpaceId = this.config.getNetworkSpaceId();
        // adHolder is filled after the listener is built but before load(), so onAdLoaded can read
        // it; innerAdHolder stays null until a successful load.
        final FullScreenVideoAd[] adHolder = new FullScreenVideoAd[1];
        final TapBDInterstitialFullInnerAd[] innerAdHolder = new TapBDInterstitialFullInnerAd[1];
        FullScreenVideoAd.FullScreenVideoAdListener adListener = new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                // Events that arrive before onAdLoaded has created the wrapper find a null holder
                // and are dropped.
                TapBDInterstitialFullInnerAd ad = innerAdHolder[0];
                if (ad != null) {
                    ad.getListener().onShow(ad, null);
                }
            }

            @Override
            public void onAdClick() {
                TapBDInterstitialFullInnerAd ad = innerAdHolder[0];
                if (ad != null) {
                    ad.getListener().onClick(ad, null, null);
                }
            }

            @Override
            public void onAdClose(float playScale) {
                TapBDInterstitialFullInnerAd ad = innerAdHolder[0];
                if (ad != null) {
                    ad.getListener().onClose(ad);
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void playCompletion() {
                TapBDInterstitialFullInnerAd ad = innerAdHolder[0];
                if (ad != null) {
                    // The completion callback gives no play position, so 0 is passed along.
                    ad.getListener().onVideoComplete(ad, 0);
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                TapBDInterstitialFullInnerAd ad = innerAdHolder[0];
                if (ad != null) {
                    ad.getListener().onSkip(ad);
                }
            }

            @Override
            public void onAdLoaded() {
                FullScreenVideoAd ad = adHolder[0];
                if (ad != null) {
                    TapBDInterstitialFullInnerAd innerAd = new TapBDInterstitialFullInnerAd(ad);
                    innerAdHolder[0] = innerAd;
                    // A successful load always yields exactly one wrapper.
                    listener.onLoadSuccess(Collections.singletonList(innerAd));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // Failure code is fixed at -1; a null reason is replaced by a default Chinese
                // message.
                listener.onLoadFail(-1, reason == null ? "百度全屏视频广告加载失败" : reason);
            }
        };
        FullScreenVideoAd ad = new FullScreenVideoAd(context, networkSpaceId, adListener);
        // Must be stored before load() so the load callback sees the ad.
        adHolder[0] = ad;
        ad.load();
    }

    /**
     * Mirrors loadFullScreenAd, but the Baidu ad is built with the application context and gets
     * its listener through setLoadListener.
     */
    private void loadExpressInterstitialAd(Context context, IAdIpc.IAdLoadListener<DirichletInterstitialInnerAd> listener) {
        final String networkSpaceId = this.config.getNetworkSpaceId();
        final ExpressInterstitialAd[] adHolder = new ExpressInterstitialAd[1];
        final TapBDInterstitialHalfInnerAd[] innerAdHolder = new TapBDInterstitialHalfInnerAd[1];
        ExpressInterstitialListener adListener = new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                ExpressInterstitialAd expressInterstitialAd = adHolder[0];
                if (expressInterstitialAd != null) {
                    TapBDInterstitialHalfInnerAd innerAd = new TapBDInterstitialHalfInnerAd(expressInterstitialAd);
                    innerAdHolder[0] = innerAd;
                    listener.onLoadSuccess(Collections.singletonList(innerAd));
                }
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdFailed(int what, String message) {
                // Both onAdFailed and onNoAd end the load the same way: Baidu's code is passed
                // through unchanged, and a null message becomes a default.
                listener.onLoadFail(what, message == null ? "百度插屏广告加载失败" : message);
            }

            @Override
            public void onAdClick() {
                TapBDInterstitialHalfInnerAd innerAd = innerAdHolder[0];
                if (innerAd != null) {
                    innerAd.getListener().onClick(innerAd, null, null);
                }
            }

            @Override
            public void onAdClose() {
                TapBDInterstitialHalfInnerAd innerAd = innerAdHolder[0];
                if (innerAd != null) {
                    innerAd.getListener().onClose(innerAd);
                }

            }

            @Override
            public void onADExposed() {
                TapBDInterstitialHalfInnerAd innerAd = innerAdHolder[0];
                if (innerAd != null) {
                    // Exposure, not a show call, is what counts as the show event for this ad
                    // type.
                    innerAd.getListener().onShow(innerAd, null);
                }
            }

            @Override
            public void onADExposureFailed() {
            }

            @Override
            public void onNoAd(int what, String message) {
                listener.onLoadFail(what, message == null ? "百度插屏广告加载失败" : message);
            }

            @Override
            public void onLpClosed() {
            }
        };
        // The listener is attached before load() so that no load result is missed; adHolder is set
        // first for the same reason as in the full-screen path.
        ExpressInterstitialAd ad = new ExpressInterstitialAd(context.getApplicationContext(), networkSpaceId);
        adHolder[0] = ad;
        ad.setLoadListener(adListener);
        ad.load();
    }
}
