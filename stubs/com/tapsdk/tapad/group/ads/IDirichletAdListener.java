// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.ads;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface IDirichletAdListener {
    void codebitShow(DirichletInnerAd ad, Activity activity);

    void onShow(DirichletInnerAd ad, View view);

    void onClick(DirichletInnerAd ad, View view, Map<String, Object> extra);

    void onSkip(DirichletInnerAd ad);

    void onClose(DirichletInnerAd ad);

    void onVideoStart(DirichletInnerAd ad);

    void onVideoPause(DirichletInnerAd ad);

    void onVideoResume(DirichletInnerAd ad);

    void onVideoComplete(DirichletInnerAd ad, long duration);

    void onVideoError(DirichletInnerAd ad, int code, String message);

    void onRewardVerify(DirichletInnerAd ad, boolean verified, int rewardAmount, String rewardName, int code, String message);

    void onDownloadStart(DirichletInnerAd ad, long totalBytes, String appName, String fileName);

    void onDownloadProgress(DirichletInnerAd ad, long totalBytes, long currentBytes, int progress, String appName);

    void onDownloadPause(DirichletInnerAd ad, long totalBytes, long fileBytes, long currentBytes, String appName, String fileName);

    void onDownloadError(DirichletInnerAd ad, long totalBytes, long fileBytes, long currentBytes, String appName, String fileName, int code, String message);

    void onDownloadComplete(DirichletInnerAd ad, long totalBytes, long currentBytes, String appName, String fileName);

    void onInstalled(DirichletInnerAd ad, long totalBytes, String appName, String fileName);
}
