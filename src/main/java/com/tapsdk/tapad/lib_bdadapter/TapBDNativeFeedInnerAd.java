/*
 * Adapts one Baidu native feed response to the Dirichlet native feed ad contract. The getters read
 * the wrapped NativeResponse, and once destroy() has cleared it they fall back to empty strings,
 * zero or default modes. getInternalAdView builds the media view, and registerViewForInteraction
 * binds the host container for clicks and exposure. Both forward Baidu callbacks to getListener(),
 * and the download status callback turns Baidu's single status value into start, progress and
 * terminal events. innerWin and innerLoss report the bidding outcome back to the Baidu response.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.tapsdk.tapad.group.ads.DirichletNativeFeedAd;
import com.tapsdk.tapad.group.ads.DirichletNativeFeedInnerAd;
import com.tapsdk.tapad.group.ads.IDirichletAdListener;
import com.tapsdk.tapad.group.ads.entities.ComplianceInfo;
import com.tapsdk.tapad.group.ads.entities.ImageInfo;
import com.tapsdk.tapad.group.views.DirichletAdNativeContainer;
import com.tapsdk.tapad.lib_bdadapter.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class TapBDNativeFeedInnerAd extends DirichletNativeFeedInnerAd {
    /**
     * Held weakly so this ad never keeps the context reachable. The empty initial reference is
     * replaced in the constructor, and getInternalAdView returns null once the context has been
     * collected.
     */
    WeakReference<Context> conRef = new WeakReference<>(null);
    /**
     * Cleared by destroy(). The null checks on it below are what make most calls after destroy
     * return defaults or do nothing.
     */
    private NativeResponse ad;

    TapBDNativeFeedInnerAd(NativeResponse ad, Context context) {
        this.ad = ad;
        conRef = new WeakReference<>(context);
    }

    @Override
    protected long getAAA() {
        // Returns 0 when there is no response, for example after destroy(), or no numeric level.
        return Utils.getBDPrice(ad);
    }

    @Override
    protected Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put(ADN_TRACK_ID, ad.getAdDataForKey("request_id"));
        return extra;
    }

    @Override
    public String getIconUrl() {
        return ad != null ? ad.getIconUrl() : "";
    }

    @Override
    public List<ImageInfo> getImageInfoList() {
        // The list holds at most one entry, the main picture with its reported width and height;
        // it is empty once the response has been destroyed.
        List<ImageInfo> list = new ArrayList<>();
        if (ad != null) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.imageUrl = ad.getImageUrl();
            imageInfo.width = ad.getMainPicWidth();
            imageInfo.height = ad.getMainPicHeight();
            list.add(imageInfo);
        }
        return list;
    }

    @Override
    public String getTitle() {
        return ad != null ? ad.getTitle() : "";
    }

    @Override
    public String getDescription() {
        return ad != null ? ad.getDesc() : "";
    }

    @Override
    public float getScore() {
        // Constant zero, because no rating is read from the Baidu response.
        return 0;
    }

    @Override
    public long getApkSizeBytes() {
        return ad != null ? ad.getAppSize() : 0;
    }

    @Override
    public String getApkSize() {
        return "";
    }

    @Override
    public int getInteractionType() {
        if (ad == null) {
            return 0;
        }
        // Only Baidu action type 2 maps to interaction type 1; any other action type maps to 0.
        return ad.getAdActionType() == 2 ? 1 : 0;
    }

    @Override
    public int getImageMode() {
        // Video material reports mode 2; image material, and a destroyed response, report mode 1.
        if (ad != null && ad.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public boolean isValid() {
        // Valid until destroy() clears the response; unlike the reward video ad, no readiness
        // check is made here.
        return ad != null;
    }

    @Override
    protected View getInternalAdView() {
        Context con = conRef.get();
        if (con == null){
            return null;
        }
        // Each call builds a new XNativeView bound to the response. It is muted, shows a 1 dp
        // progress bar, uses Baidu's download frame, and starts rendering before it is returned.
        XNativeView xNativeView = new XNativeView(con);
        xNativeView.setShowProgress(true);
        xNativeView.setProgressBarColor(0xFF888888);
        xNativeView.setProgressBackgroundColor(0xFF000000);
        xNativeView.setProgressHeightInDp(1);
        xNativeView.setNativeItem(ad);
        xNativeView.setUseDownloadFrame(true);
        xNativeView.setVideoMute(true);
        // Video events from this view are forwarded to the shared listener, with this ad as the
        // source.
        xNativeView.setNativeVideoListener(new INativeVideoListener() {
            @Override
            public void onRenderingStart() {
                getListener().onVideoStart(TapBDNativeFeedInnerAd.this);
            }

            @Override
            public void onPause() {
                getListener().onVideoPause(TapBDNativeFeedInnerAd.this);
            }

            @Override
            public void onResume() {
                getListener().onVideoResume(TapBDNativeFeedInnerAd.this);
            }

            @Override
            public void onCompletion() {
                // Completion reports the duration taken from the response.
                getListener().onVideoComplete(TapBDNativeFeedInnerAd.this, ad.getDuration());
            }

            @Override
            public void onError() {
                // Baidu's error callback carries no detail, so a fixed code 0 and a fixed message
                // are reported.
                getListener().onVideoError(TapBDNativeFeedInnerAd.this, 0, "native video error");
            }
        });
        xNativeView.render();
        return xNativeView;
    }

    @Override
    public ComplianceInfo getComplianceInfo() {
        // The returned object reads the response on every call instead of copying values. After
        // destroy() each getter yields an empty string, and a null field from Baidu is also mapped
        // to an empty string.
        return new ComplianceInfo() {
            @Override
            public String getAppName() {
                return (ad != null && ad.getBrandName() != null) ? ad.getBrandName() : "";
            }
            @Override
            public String getAppVersion() {
                return (ad != null && ad.getAppVersion() != null) ? ad.getAppVersion() : "";
            }
            @Override
            public String getDeveloperName() {
                return (ad != null && ad.getPublisher() != null) ? ad.getPublisher() : "";
            }
            @Override
            public String getPrivacyUrl() {
                return (ad != null && ad.getAppPrivacyLink() != null) ? ad.getAppPrivacyLink() : "";
            }
            @Override
            public String getFunctionDescUrl() {
                return (ad != null && ad.getAppFunctionLink() != null) ? ad.getAppFunctionLink() : "";
            }
            @Override
            public String getPermissionUrl() {
                return (ad != null && ad.getAppPermissionLink() != null) ? ad.getAppPermissionLink() : "";
            }
            @Override
            public String getAdLogIconUrl() {
                return (ad != null && ad.getAdLogoUrl() != null) ? ad.getAdLogoUrl() : "";
            }
        };
    }

    @Override
    public void innerWin(long usePrice, long losePrice, String dirichletRequestId) {
        if (ad != null) {
            // Tells Baidu it won, passing the info that Utils.getSecondInfo builds from the used
            // and losing prices; this does nothing after destroy().
            ad.biddingSuccess(Utils.getSecondInfo(usePrice, losePrice),  null);
        }
    }

    @Override
    public void innerLoss(long winPrice, String dirichletRequestId, String adNetworkId) {
        if (ad != null) {
            // Tells Baidu it lost, passing the winning price, the request id and the winning
            // network id through Utils.getWinInfo.
            ad.biddingFail(Utils.getWinInfo(winPrice, dirichletRequestId, adNetworkId),  null);
        }
    }

    @Override
    public synchronized void registerViewForInteraction(Activity activity, DirichletAdNativeContainer container, List<View> clickViews, List<View> creativeViews, DirichletNativeFeedAd.AdInteractionListener listener) {
        // The base registration runs before the null checks, so it happens even when the response
        // is gone or no container is given.
        super.registerViewForInteraction(activity, container, clickViews, creativeViews, listener);
        if (ad == null || container == null) {
            return;
        }
        // A new FrameLayout is handed to the container on each registration; the container itself,
        // not this frame, is the root view passed to Baidu.
        FrameLayout containerView = new FrameLayout(activity);
        container.initContainer(containerView);

        ad.registerViewForInteraction(container , clickViews, creativeViews, new NativeResponse.AdInteractionListener() {
            // downloadStart makes onDownloadStart fire once per run of progress statuses. Any
            // status outside 0-100 resets it, so a download that resumes after a pause reports a
            // start again. curBytes keeps the last progress estimate for pause and error reports.
            final AtomicBoolean downloadStart = new AtomicBoolean(false);
            long curBytes;

            @Override
            public void adActReward(int i) {

            }

            @Override
            public void adActRewardSuccess() {

            }

            @Override
            public void onADExposed() {
                // Exposure reports the Dirichlet container as the shown view.
                getListener().onShow(TapBDNativeFeedInnerAd.this, container);
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onAdClick() {
                getListener().onClick(TapBDNativeFeedInnerAd.this, null, null);
            }

            @Override
            public void onAdUnionClick() {

            }

            @Override
            public void onADStatusChanged() {
                if (ad == null) {
                    // Nothing is reported after destroy().
                    return;
                }
                // 0-100 is download progress, 101-104 are terminal download states
                int progress = ad.getDownloadStatus();
                // Negative statuses only reset the start flag, and statuses above 104 also report
                // nothing.
                if (progress < 0 || progress > 100) {
                    downloadStart.set(false);
                    if (progress == 101) {
                        getListener().onDownloadComplete(TapBDNativeFeedInnerAd.this, ad.getAppSize(), ad.getAppSize(), ad.getBrandName(), "");
                    }
                    if (progress == 102) {
                        // Pause and error report curBytes, which is the last estimate made in the
                        // progress branch, or 0 if no progress was seen.
                        getListener().onDownloadPause(TapBDNativeFeedInnerAd.this, ad.getAppSize(), ad.getAppSize(), curBytes, ad.getBrandName(), "");
                    }
                    if (progress == 103) {
                        getListener().onInstalled(TapBDNativeFeedInnerAd.this, ad.getAppSize(), ad.getBrandName(), "");
                    }
                    if (progress == 104) {
                        getListener().onDownloadError(TapBDNativeFeedInnerAd.this, ad.getAppSize(), ad.getAppSize(), curBytes, ad.getBrandName(), "", 0, "");
                    }
                } else {
                    if (downloadStart.compareAndSet(false, true)) {
                        getListener().onDownloadStart(TapBDNativeFeedInnerAd.this, ad.getAppSize(), ad.getBrandName(), "");
                    }
                    // The division is done first in integer math: an app size of 250 bytes at 40
                    // percent gives 250 / 100 * 40 = 80, not 100.
                    curBytes = ad.getAppSize() / 100 * progress;
                    // The app size is passed for both size arguments, and the percentage is passed
                    // separately.
                    getListener().onDownloadProgress(TapBDNativeFeedInnerAd.this, ad.getAppSize(), ad.getAppSize(), progress, ad.getBrandName());
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // After this the getters return empty defaults, isValid is false, and the bidding and
        // download callbacks do nothing.
        ad = null;
    }
}
