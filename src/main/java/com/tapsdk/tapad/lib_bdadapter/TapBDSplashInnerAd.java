/*
 * Adapts a loaded SplashAd, together with its DirichletAdRequest, to the DirichletSplashInnerAd
 * contract. The base class calls the overrides below: innerShow reports the show with the hosting
 * Activity and then hands the container to the SDK. getAAA turns the SDK's ECPM level into a long
 * price. innerWin and innerLoss pass auction results back to the SDK as key/value maps built by
 * Utils.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.ads.DirichletSplashInnerAd;
import com.tapsdk.tapad.lib_bdadapter.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class TapBDSplashInnerAd extends DirichletSplashInnerAd {


    private SplashAd ad;
    private DirichletAdRequest adRequest;

    /**
     * Keeps the SDK splash object that the overrides below delegate to.
     */
    TapBDSplashInnerAd(SplashAd ad, DirichletAdRequest adRequest) {
        this.ad = ad;
        this.adRequest = adRequest;
    }

    @Override
    protected Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> mediaExtraInfo = new HashMap<>();
        // The SDK's "request_id" value is exposed under the base class's ADN_TRACK_ID key.
        mediaExtraInfo.put(ADN_TRACK_ID, ad.getAdDataForKey("request_id"));
        return mediaExtraInfo;
    }

    @Override
    protected void innerShow(ViewGroup viewGroup) {
        // With no SDK ad, nothing is reported to the listener and nothing is rendered.
        if (ad == null) {
            return;
        }
        Activity activity = resolveActivity(viewGroup);
        // The show is reported before the SDK renders into the container. activity is null when
        // the view's context chain holds no Activity.
        getListener().codebitShow(this, activity);
        ad.show(viewGroup);
    }

    @Override
    public void destroy() {
        // Base-class cleanup runs first, then the SDK object is released.
        super.destroy();
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public boolean isValid() {
        return ad.isReady();
    }

    @Override
    protected long getAAA() {
        try {
            // An ECPM level of "350" yields 350. A null or non-numeric level throws and falls
            // through to 0.
            return Long.parseLong(ad.getECPMLevel());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void innerWin(long usePrice, long losePrice, String dirichletRequestId) {
        // Only losePrice goes into the map's "ecpm" entry.
        ad.biddingSuccess(Utils.getSecondInfo(usePrice,losePrice), null);
    }

    @Override
    public void innerLoss(long winPrice, String dirichletRequestId, String adNetworkId) {
        // The winning price, request id and network name are packed into the map the SDK expects
        // for a lost bid.
        ad.biddingFail(Utils.getWinInfo(winPrice,dirichletRequestId,adNetworkId),null);
    }

    @Override
    public long getExpirationTimestamp() {
        return 0;
    }

    // Walks the ContextWrapper chain of the view's context to find the hosting Activity.
    private Activity resolveActivity(View view) {
        
        if (view == null) return null;
        
        Context context = view.getContext();
        
        while (true) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else if (context instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                // A wrapper whose base context is itself ends the walk, which prevents an endless
                // loop.
                if (baseContext != context) {
                    context = baseContext;
                } else {
                    return null;
                }
            } else {
                // A null context also lands here, because instanceof is false for null.
                return null;
            }
        }
    }


}
