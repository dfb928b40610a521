/*
 * Loads one Baidu splash ad for a Dirichlet request. After the same init and Activity checks as
 * the reward loader, it builds the request extras and a target size from the loader config and the
 * request. It then creates the SplashAd with a listener and starts loading. onADLoaded wraps the
 * SplashAd together with the request into the inner ad and reports success. Later dismiss, click,
 * skip and exposure events go to that inner ad's listener and are dropped while it does not exist.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.IAdIpc;
import com.tapsdk.tapad.group.ads.DirichletSplashInnerAd;
import com.tapsdk.tapad.group.model.SplashAdLoadRunnable;

import java.util.Collections;

public class TapBDSplashAdLoadRunnable extends SplashAdLoadRunnable {
    /**
     * Set just before load() starts the request; onADLoaded wraps it only when it is non-null.
     */
    SplashAd splashAd = null;
    TapBDSplashInnerAd splashInnerAd = null;

    @Override
    protected void loadAd(Context context, final DirichletAdRequest adRequest, final IAdIpc.IAdLoadListener<DirichletSplashInnerAd> listener) {

        if (!TapBDManagerHolder.initSuccess.get()) {
            listener.onLoadFail(9999, "请初始化SDK");
            return;
        }
        if (!(context instanceof Activity)) {
            listener.onLoadFail(9999,  "context必须是Activity");
            return;
        }
        String adPlacementId = this.config.getNetworkSpaceId();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The loader's configured timeout is sent as a string extra.
        builder.addExtra("timeout", String.valueOf(this.config.getTimeout()));
        // The dialog frame is used only when the space config enables double window.
        builder.addExtra("use_dialog_frame", this.config.getSpaceConfig().isDoubleWindow() ? "true" : "false");
        builder.addExtra("displayDownloadInfo", "true");
        builder.addExtra("loadAfterCacheEnd", "false");

        // 设置开屏请求宽高
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A positive accepted size from the request is used as is; zero or less falls back to the
        // screen's pixel size. For example, a width of 0 on a 1080-pixel-wide screen requests
        // 1080.
        final int w = adRequest.expressViewAcceptedWidth > 0 ? adRequest.expressViewAcceptedWidth : dm.widthPixels;
        final int h = adRequest.expressViewAcceptedHeight > 0 ? adRequest.expressViewAcceptedHeight : dm.heightPixels;
        builder.setWidth(w);
        builder.setHeight(h);

        SplashInteractionListener splashListener = new SplashInteractionListener() {

            @Override
            public void onAdDismissed() {
                // 当广告消失的时候回调这个方法
                if (splashInnerAd != null) {
                    splashInnerAd.getListener().onClose(splashInnerAd);
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // Splash failures use code -1, with a fixed fallback message when Baidu gives no
                // reason.
                listener.onLoadFail(-1, reason != null ? reason : "百度开屏广告加载失败");
            }

            @Override
            public void onAdClick() {
                if (splashInnerAd != null) {
                    splashInnerAd.getListener().onClick(splashInnerAd, null, null);
                }
            }

            @Override
            public void onAdSkip() {
                if (splashInnerAd != null) {
                    splashInnerAd.getListener().onSkip(splashInnerAd);
                }
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdExposed() {
                // 当广告素材首次进入页面的时候回调这个方法
                if (splashInnerAd != null) {
                    splashInnerAd.getListener().onShow(splashInnerAd, null);
                }
            }

            @Override
            public void onAdCacheFailed() {

            }

            @Override
            public void onAdPresent() {

            }

            @Override
            public void onADLoaded() {
                if (splashAd != null) {
                    // The request is handed to the inner ad together with the Baidu object.
                    splashInnerAd = new TapBDSplashInnerAd(splashAd, adRequest);
                    listener.onLoadSuccess(Collections.singletonList(splashInnerAd));
                }
            }

            @Override
            public void onLpClosed() {

            }
        };

        // build & load
        splashAd = new SplashAd(context, adPlacementId, builder.build(), splashListener);
        // Results arrive through splashListener: success is reported only from onADLoaded, and
        // failure only from onAdFailed.
        splashAd.load();
    }
}
