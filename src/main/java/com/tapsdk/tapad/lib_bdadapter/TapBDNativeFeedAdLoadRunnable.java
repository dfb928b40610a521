/*
 * Loads Baidu self-rendered native feed ads and wraps each returned response as a
 * DirichletNativeFeedInnerAd. The request is rejected with 9999 when Baidu init has not succeeded.
 * Otherwise a BaiduNativeManager is built on the application context and a feed ad load is
 * started. The Baidu callbacks end the load in exactly one of three ways: success with one wrapper
 * per response, failure on an empty list, or failure passed through from onNativeFail or onNoAd.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.IAdIpc;
import com.tapsdk.tapad.group.ads.DirichletNativeFeedInnerAd;
import com.tapsdk.tapad.group.model.NativeFeedAdLoadRunnable;

import java.util.ArrayList;
import java.util.List;

public class TapBDNativeFeedAdLoadRunnable extends NativeFeedAdLoadRunnable {
    @Override
    protected void loadAd(final Context context, DirichletAdRequest request, final IAdIpc.IAdLoadListener<DirichletNativeFeedInnerAd> listener) {
        // The same init gate as the interstitial loader, reading the flag that TapBDManagerHolder
        // sets.
        if (!TapBDManagerHolder.initSuccess.get()) {
            listener.onLoadFail(9999, "请初始化SDK");
            return;
        }
        String networkSpaceId = this.config.getNetworkSpaceId();
        // Default request parameters are used; nothing from the DirichletAdRequest is applied.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        BaiduNativeManager nativeManager = new BaiduNativeManager(context.getApplicationContext(), networkSpaceId);
        //自渲染信息流广告
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty list counts as a failure with code -1, so the caller never
                // receives an empty success list.
                if (list != null && !list.isEmpty()) {
                    List<DirichletNativeFeedInnerAd> dirichletNativeFeedInnerAds = new ArrayList<>();
                    for (NativeResponse res : list) {
                        // Each wrapper receives the original context passed to loadAd, not the
                        // application context used by the manager; for example, three responses
                        // give a list of three wrappers.
                        TapBDNativeFeedInnerAd innerAd = new TapBDNativeFeedInnerAd(res, context);
                        dirichletNativeFeedInnerAds.add(innerAd);
                    }
                    listener.onLoadSuccess(dirichletNativeFeedInnerAds);
                } else {
                    listener.onLoadFail(-1, "百度原生信息流广告加载失败：无广告返回");
                }
            }

            @Override
            public void onNativeFail(int reason, String msg, NativeResponse nativeResponse) {
                // Baidu's reason code is passed through; a null message becomes a default Chinese
                // text. The failed NativeResponse is ignored.
                listener.onLoadFail(reason, msg == null ? "百度原生信息流广告加载失败" : msg);
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNoAd(int reason, String msg, NativeResponse nativeResponse) {
                // A no-fill result is reported as a load failure, with its own default message
                // when msg is null.
                listener.onLoadFail(reason, msg == null ? "百度原生信息流广告无广告填充" : msg);
            }
        });
    }
}
