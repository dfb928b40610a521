// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.config;

/** The media's settings, filled by the media before the host inits the networks. */
public class MediaConfig {
    public String mediaId;
    public String mediaName;
    public String data;
    public int theme;
    public int directDownloadNetworkType;
    public boolean debug;
    public boolean sdkVersionNoLimited;
    public boolean allowShowNotify;
    public boolean supportMultiProcess;
    public boolean personalizedAdEnabled;
    public boolean enableShake;
    public boolean canUseLocation;
    public boolean canUsePhoneState;
    public boolean canUseWifiState;
    public boolean canUseWriteExternal;
    public boolean canUseAndroidId;
    public boolean canUseRecordAudio;
    public boolean canGetInstallList;

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getData() {
        return data;
    }

    public int getTheme() {
        return theme;
    }

    public int getDirectDownloadNetworkType() {
        return directDownloadNetworkType;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isSdkVersionNoLimited() {
        return sdkVersionNoLimited;
    }

    public boolean isAllowShowNotify() {
        return allowShowNotify;
    }

    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    public boolean isPersonalizedAdEnabled() {
        return personalizedAdEnabled;
    }

    public boolean isEnableShake() {
        return enableShake;
    }

    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    public boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    public boolean isCanUseWifiState() {
        return canUseWifiState;
    }

    public boolean isCanUseWriteExternal() {
        return canUseWriteExternal;
    }

    public boolean isCanUseAndroidId() {
        return canUseAndroidId;
    }

    public boolean isCanUseRecordAudio() {
        return canUseRecordAudio;
    }

    public boolean isCanGetInstallList() {
        return canGetInstallList;
    }
}
