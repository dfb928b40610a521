/*
 * Registers the TTAdSdk network with the Dirichlet aggregator. init runs a chain of guards: a
 * conflicting app id, an adapter/aggregator version mismatch, a 16 KB page size, and an
 * unsupported TTAdSdk version. Each guard reports onInitFail and returns before the SDK is
 * touched. If all pass, it builds a TTAdConfig from MediaConfig, including a custom controller
 * that answers privacy and device questions from MediaConfig and the user's
 * DirichletAdCustomController. It then starts the SDK and records the outcome in the static
 * initSuccess flag before notifying the listener.
 */
package com.tapsdk.tapad.lib_csjadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.tapsdk.tapad.group.AdNetworkType;
import com.tapsdk.tapad.group.DirichletAdConfig;
import com.tapsdk.tapad.group.DirichletAdCustomController;
import com.tapsdk.tapad.group.DirichletAdLocation;
import com.tapsdk.tapad.group.DirichletAdManager;
import com.tapsdk.tapad.group.DirichletSdk;
import com.tapsdk.tapad.group.IAdIpc;
import com.tapsdk.tapad.group.IAdNetworkManager;
import com.tapsdk.tapad.group.config.MediaConfig;
import com.tapsdk.tapad.group.utils.UIUtils;
import com.tapsdk.tapad.lib_bdadapter.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class TapCSJManagerHolder implements IAdNetworkManager {

    /**
     * Exact version string the installed TTAdSdk must report, unless the media config lifts
     * version limits.
     */
    private static final String SUPPORTED_CSJ_VERSION = "7.6.1.2";

    private static final int MIN_SUPPORTED_SDK_INT = 24;

    /**
     * Static, so it is shared by every holder instance. It stays false until the start callback
     * succeeds.
     */
    static AtomicBoolean initSuccess = new AtomicBoolean(false);

    @Override
    public void init(final Context context, final MediaConfig mediaConfig, final IAdIpc.IInitListener listener) {
        String appId = Utils.getAppId();
        // A non-empty app id that differs from the media id stops init before any SDK call.
        if (!TextUtils.isEmpty(appId) && !mediaConfig.getMediaId().equals(appId)) {
            Log.e("DirichletAD", "有历史非Dirichlet聚合穿山甲appId，请迁移");
            listener.onInitFail(-1, "有历史非Dirichlet聚合穿山甲appId，请迁移, 历史old app_id:" + appId);
            return;
        }
        // Skipped entirely when isSdkVersionNoLimited is true.
        if (!mediaConfig.isSdkVersionNoLimited() && DirichletSdk.getVersion() != 50102003) {
            Log.e("DirichletAD", "穿山甲 adapter 版本与聚合版本不一致，请更新至最新版本");
            listener.onInitFail(-1, "穿山甲 adapter 版本与聚合版本不一致，请更新至最新版本");
            return;
        }
        // Unlike the version checks, this guard applies even when version limits are lifted.
        if (UIUtils.is16kbPageSizeEnabled()) {
            Log.e("DirichletAD", "当前版本不支持16kb");
            listener.onInitFail(-1, "当前版本不支持16kb");
            return;
        }
        String CSJSDKVersion = TTAdSdk.getAdManager().getSDKVersion();
        // The comparison is exact string equality, so any other version string fails.
        if (!mediaConfig.isSdkVersionNoLimited() && !CSJSDKVersion.equals(SUPPORTED_CSJ_VERSION)) {
            listener.onInitFail(-1, "穿山甲使用版本为:" + CSJSDKVersion + ", 请使用聚合适配版本：" + SUPPORTED_CSJ_VERSION);
            return;
        }
        // The version is reported only after every guard has passed.
        DirichletSdk.sedThirdSdkVersion(AdNetworkType.AD_TT, CSJSDKVersion, "5.1.2.3");

        DirichletAdConfig dirichletAdConfig = DirichletAdManager.get().dirichletAdConfig;
        // With no global config, the controller is null, and the callbacks below return null for
        // location, IMEI and OAID.
        final DirichletAdCustomController userCustomController = dirichletAdConfig == null
                ? null : dirichletAdConfig.mCustomController;

        // Map the media's network flag bits to the CSJ network state codes
        List<Integer> directDownloadNetworkTypeList = new ArrayList<>();
        int mediaDirectDownloadNetworkType = mediaConfig.getDirectDownloadNetworkType();
        // Bits map to codes as follows: 1→1, 2→4, 4→2, 8→3, 0x10→5, 0x20→6. For example, flags 5
        // (bits 1 and 4) give the list [1, 2].
        if ((mediaDirectDownloadNetworkType & 1) != 0) {
            directDownloadNetworkTypeList.add(1);
        }
        if ((mediaDirectDownloadNetworkType & 2) != 0) {
            directDownloadNetworkTypeList.add(4);
        }
        if ((mediaDirectDownloadNetworkType & 4) != 0) {
            directDownloadNetworkTypeList.add(2);
        }
        if ((mediaDirectDownloadNetworkType & 8) != 0) {
            directDownloadNetworkTypeList.add(3);
        }
        if ((mediaDirectDownloadNetworkType & 0x10) != 0) {
            directDownloadNetworkTypeList.add(5);
        }
        if ((mediaDirectDownloadNetworkType & 0x20) != 0) {
            directDownloadNetworkTypeList.add(6);
        }
        // The array always has at least one slot, so an empty list still leaves room for the
        // default below.
        int[] directDownloadNetworkType = new int[directDownloadNetworkTypeList.size() > 0 ?
                directDownloadNetworkTypeList.size() : 1];
        for (int i = 0; i < directDownloadNetworkTypeList.size(); i++) {
            directDownloadNetworkType[i] = directDownloadNetworkTypeList.get(i);
        }

        // With no recognised bits set (for example 0, or only bits above 0x20), a single 4 is
        // used, the same code flag 2 produces.
        if (directDownloadNetworkTypeList.isEmpty()) {
            directDownloadNetworkType[0] = 4;
        }

        // The controller's answers are computed on each call from the captured mediaConfig and
        // userCustomController rather than copied at init.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(mediaConfig.getMediaId())
                .appName(mediaConfig.getMediaName())
                .titleBarTheme(mediaConfig.getTheme())
                .allowShowNotify(mediaConfig.isAllowShowNotify())
                .debug(mediaConfig.isDebug())
                .data(mediaConfig.getData())
                .directDownloadNetworkType(directDownloadNetworkType)
                .supportMultiProcess(mediaConfig.isSupportMultiProcess())
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return mediaConfig.isCanUseLocation();
                    }

                    @Override
                    public LocationProvider getTTLocation() {
                        // Returns null when there is no controller or no location. Otherwise the
                        // provider reads the captured location's fields on every call.
                        DirichletAdLocation location = userCustomController == null ?
                                null : userCustomController.getDirichletAdLocation();
                        if (location == null) return null;
                        return new LocationProvider() {
                            @Override
                            public double getLatitude() {
                                return location.latitude;
                            }

                            @Override
                            public double getLongitude() {
                                return location.longitude;
                            }
                        };
                    }

                    @Override
                    public boolean alist() {
                        return mediaConfig.isCanGetInstallList();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return mediaConfig.isCanUsePhoneState();
                    }

                    @Override
                    public String getDevImei() {
                        return userCustomController == null ? null : userCustomController.getDevImei();
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return mediaConfig.isCanUseWifiState();
                    }

                    @Override
                    public String getMacAddress() {
                        return super.getMacAddress();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return mediaConfig.isCanUseWriteExternal();
                    }

                    @Override
                    public String getDevOaid() {
                        return userCustomController == null ? null : userCustomController.getDevOaid();
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return mediaConfig.isCanUseAndroidId();
                    }

                    @Override
                    public IMediationPrivacyConfig getMediationPrivacyConfig() {
                        return new MediationPrivacyConfig() {
                            @Override
                            public boolean isLimitPersonalAds() {
                                // These two answers are always opposite: enabling personalised ads
                                // unlimits them and turns programmatic recommendation on.
                                return !mediaConfig.isPersonalizedAdEnabled();
                            }

                            @Override
                            public boolean isProgrammaticRecommend() {
                                return mediaConfig.isPersonalizedAdEnabled();
                            }

                            @Override
                            public List<String> getCustomDevImeis() {
                                // A new list is built on each call. It holds the IMEI only when
                                // one is non-empty.
                                List<String> list = new ArrayList<>();
                                String imei = userCustomController == null ? null :
                                        userCustomController.getDevImei();
                                if (!TextUtils.isEmpty(imei)) {
                                    list.add(imei);
                                }
                                return list;
                            }
                        };
                    }

                    @Override
                    public String getAndroidId() {
                        return super.getAndroidId();
                    }

                    @Override
                    public boolean isCanUsePermissionRecordAudio() {
                        return mediaConfig.isCanUseRecordAudio();
                    }

                    @Override
                    public Map<String, Object> userPrivacyConfig() {
                        Map<String, Object> map = new HashMap<String, Object>();
                        // "mcod" is always "0". "motion_info" is "1" only when shake is enabled.
                        map.put("mcod", "0");
                        map.put("motion_info", mediaConfig.isEnableShake() ? "1" : "0");
                        return map;
                    }
                })
                .build());
        // start is called after init has been given the config.
        TTAdSdk.start(new TTAdSdk.Callback() {

            @Override
            public void success() {
                // The flag is set before the listener runs, so the listener already sees the new
                // state.
                initSuccess.set(true);
                listener.onInitSuccess();
            }

            @Override
            public void fail(int code, String message) {
                // A failure resets the flag even after an earlier success.
                initSuccess.set(false);
                listener.onInitFail(code, message);

            }
        });
    }

    public void putMediaGlobalSettings(Context context, MediaConfig mediaConfig,
                                       String northChina, String eastChina) {
            // Only mediaConfig.getData() is rebuilt into the config sent to the SDK. The other
            // parameters are not read.
            TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                    .data(mediaConfig.getData())
                    .build()
            );
    }

    @Override
    public AdNetworkType getAdNetworkType() {
        // The same network type that init uses when reporting the third-party SDK version.
        return AdNetworkType.AD_TT;
    }

}
