// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group;

import android.content.Context;

import com.tapsdk.tapad.group.config.MediaConfig;

public interface IAdNetworkManager {
    void init(Context context, MediaConfig config, IAdIpc.IInitListener listener);

    AdNetworkType getAdNetworkType();
}
