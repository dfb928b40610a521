/*
 * Initializes the Baidu ad SDK from the aggregation layer's media config and reports the outcome
 * to the caller's init listener. The shared initSuccess flag is written only by Baidu's init
 * callbacks. The load runnables read it to reject requests made before a successful init. Version
 * mismatches with the aggregation SDK are only logged and never stop initialization.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.tapsdk.tapad.group.AdNetworkType;
import com.tapsdk.tapad.group.DirichletSdk;
import com.tapsdk.tapad.group.IAdIpc;
import com.tapsdk.tapad.group.IAdNetworkManager;
import com.tapsdk.tapad.group.config.DirichletSdkImpl;
import com.tapsdk.tapad.group.config.MediaConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public class TapBDManagerHolder implements IAdNetworkManager {
    private static final String TAG = "DirichletAD";

    /**
     * Package-visible and static, so every load runnable sees the same flag; it stays false until
     * Baidu reports success.
     */
    static AtomicBoolean initSuccess = new AtomicBoolean(false);

    @Override
    public void init(Context context, MediaConfig config, final IAdIpc.IInitListener listener) {
        int version = DirichletSdk.getVersion();
        // The adapter is built against aggregation SDK version 50102003
        if (version > 50102003) {
            // A newer aggregation SDK means this adapter is older than expected; when the versions
            // are equal, neither message is logged.
            Log.d(TAG, "Adapter版本过低，请更新");
        }
        if (version < 50102003) {
            Log.d(TAG, "聚合SDK版本过低，请更新");
        }
        // Both download dialog settings are set to 0, and the Mtj switch is turned off.
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName(config.getMediaName())
                .setAppsid(config.getMediaId())
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0).build())
                .setDebug(config.isDebug())
                .setMtjSwitch(false).setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        initSuccess.set(true);
                        Log.d(TAG, "百度SDK初始化成功");
                        listener.onInitSuccess();
                    }

                    @Override
                    public void fail() {
                        // Resetting to false means a failed init after an earlier success blocks
                        // further loads.
                        initSuccess.set(false);
                        Log.e(TAG, "百度SDK初始化失败");
                        listener.onInitFail(-1, "百度SDK初始化失败");

                    }
                }).build(context);
        // Records Baidu's runtime SDK version with the adapter's version string for the network,
        // before init starts.
        DirichletSdkImpl.getInstance().setThirdSdkVersion(AdNetworkType.AD_BD, AdSettings.getSDKVersion(), "5.1.2.3");
        bdAdConfig.init();

        // These permission switches are set after init() is called and copy the media config's
        // consent flags for device id, location, storage and app list.
        MobadsPermissionSettings.setPermissionReadDeviceID(config.isCanUsePhoneState());
        MobadsPermissionSettings.setPermissionLocation(config.isCanUseLocation());
        MobadsPermissionSettings.setPermissionStorage(config.isCanUseWriteExternal());
        MobadsPermissionSettings.setPermissionAppList(config.isCanGetInstallList());
    }

    @Override
    public AdNetworkType getAdNetworkType() {
        return AdNetworkType.AD_BD;
    }
}
