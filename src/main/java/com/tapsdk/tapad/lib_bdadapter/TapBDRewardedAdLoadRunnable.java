/*
 * Loads one Baidu reward video for a Dirichlet request. loadAd fails early with code 9999 when the
 * Baidu SDK is not initialized or the context is not an Activity; otherwise it creates the
 * RewardVideoAd and starts loading. The inner ad wrapper exists only after onAdLoaded, so playback
 * callbacks that arrive earlier are dropped by their null checks. Each later event is forwarded to
 * that wrapper's listener.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.IAdIpc;
import com.tapsdk.tapad.group.ads.DirichletRewardVideoInnerAd;
import com.tapsdk.tapad.group.model.RewardVideoAdLoadRunnable;

import java.util.Collections;
import java.util.Map;

public class TapBDRewardedAdLoadRunnable extends RewardVideoAdLoadRunnable {
    /**
     * Set in onAdLoaded and read by every later callback, so one runnable instance tracks a single
     * load.
     */
    TapBDRewardVideoInnerAd ad;
    /**
     * Assigned before load() is called, so onAdLoaded can wrap it.
     */
    RewardVideoAd bdAd;

    @Override
    protected void loadAd(Context context, final DirichletAdRequest adRequest, final IAdIpc.IAdLoadListener<DirichletRewardVideoInnerAd> listener) {
        if (!TapBDManagerHolder.initSuccess.get()) {
            listener.onLoadFail(9999,  "请初始化SDK");
            return;
        }
        if (!(context instanceof Activity)) {
            listener.onLoadFail(9999,  "context必须是Activity");
            return;
        }
        String adPlacementId = this.config.getNetworkSpaceId();

        RewardVideoAd.RewardVideoAdListener videoAdListener = new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                if (ad != null) {
                    ad.getListener().onShow(ad, null);
                }
            }

            @Override
            public void onAdClick() {
                if (ad != null) {
                    ad.getListener().onClick(ad, null, null);
                }
            }

            @Override
            public void playCompletion() {
                if (ad != null) {
                    // Completion reports a fixed duration of 0.
                    ad.getListener().onVideoComplete(ad, 0L);
                }
            }

            // 百度广告关闭回调
            @Override
            public void onAdClose(float playScale) {
                if (ad != null) {
                    ad.getListener().onClose(ad);
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                if (ad != null) {
                    ad.getListener().onSkip(ad);
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // Load failures use code -1, with a fixed fallback message when Baidu gives no
                // reason.
                listener.onLoadFail(-1, reason != null ? reason : "百度激励视频广告加载失败");
            }

            @Override
            public void onAdLoaded() {
                ad = new TapBDRewardVideoInnerAd(bdAd);
                listener.onLoadSuccess(Collections.singletonList(ad));
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, Map<String, Object> map) {
                // The reward amount and name come from the original request; Baidu's map argument
                // is not forwarded.
                forwardRewardVerify(ad, adRequest, rewardVerify);
            }
        };


        bdAd = new RewardVideoAd(context, adPlacementId, videoAdListener);

        bdAd.setShowDialogOnSkip(false);
        // 设置第三方参数
        if (adRequest.userId != null && !adRequest.userId.isEmpty()) {
            // The user id and the extra info are set only when they are non-null and non-empty.
            bdAd.setUserId(adRequest.userId);
        }
        if (adRequest.extra1 != null && !adRequest.extra1.isEmpty()) {
            bdAd.setExtraInfo(adRequest.extra1);
        }
        bdAd.load();
    }

    static void forwardRewardVerify(TapBDRewardVideoInnerAd ad, DirichletAdRequest adRequest, boolean rewardVerify) {
        if (ad != null) {
            // The reward payload ends with a fixed 0 and an empty string, and nothing is sent if
            // the ad has not loaded.
            ad.getListener().onRewardVerify(ad, rewardVerify, adRequest.rewardAmount, adRequest.rewardName, 0, "");
        }
    }
}
