/*
 * Rejects every express (template) feed load request immediately: loadAd never contacts the ad
 * network and reports failure code 10002 with a message saying Baidu template feed support has
 * been withdrawn.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.content.Context;

import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.IAdIpc;
import com.tapsdk.tapad.group.ads.DirichletExpressFeedInnerAd;
import com.tapsdk.tapad.group.model.ExpressFeedAdLoadRunnable;

public class TapBDExpressFeedAdLoadRunnable extends ExpressFeedAdLoadRunnable {
    private static final int ERROR_BD_EXPRESS_FEED_UNSUPPORTED = 10002;

    @Override
    protected void loadAd(Context context, DirichletAdRequest request, IAdIpc.IAdLoadListener<DirichletExpressFeedInnerAd> listener) {
        listener.onLoadFail(ERROR_BD_EXPRESS_FEED_UNSUPPORTED, "百度模板信息流已取消支持");
    }
}
