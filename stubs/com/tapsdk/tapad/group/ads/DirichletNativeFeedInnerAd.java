// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.ads;

import android.app.Activity;
import android.view.View;

import com.tapsdk.tapad.group.ads.entities.ComplianceInfo;
import com.tapsdk.tapad.group.ads.entities.ImageInfo;
import com.tapsdk.tapad.group.views.DirichletAdNativeContainer;

import java.util.List;

public abstract class DirichletNativeFeedInnerAd extends DirichletInnerAd {
    public abstract String getIconUrl();

    public abstract List<ImageInfo> getImageInfoList();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract float getScore();

    public abstract long getApkSizeBytes();

    public abstract String getApkSize();

    public abstract int getInteractionType();

    public abstract int getImageMode();

    public abstract ComplianceInfo getComplianceInfo();

    protected abstract View getInternalAdView();

    public View getAdView() {
        return getInternalAdView();
    }

    public void registerViewForInteraction(Activity activity, DirichletAdNativeContainer container, List<View> clickViews,
                                           List<View> creativeViews, DirichletNativeFeedAd.AdInteractionListener listener) {
    }
}
