/*
 * Rejects every banner load request immediately: loadAd never contacts the ad network and reports
 * failure code 10001 with a message saying Baidu banner support has been withdrawn.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.content.Context;

import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.IAdIpc;
import com.tapsdk.tapad.group.ads.DirichletBannerInnerAd;
import com.tapsdk.tapad.group.model.BannerAdLoadRunnable;

public class TapBDBannerLoadRunnable extends BannerAdLoadRunnable {
    private static final int ERROR_BD_BANNER_UNSUPPORTED = 10001;

    @Override
    protected void loadAd(Context context, DirichletAdRequest dirichletAdRequest, IAdIpc.IAdLoadListener<DirichletBannerInnerAd> listener) {
        listener.onLoadFail(ERROR_BD_BANNER_UNSUPPORTED, "百度横幅广告已取消支持");
    }
}
