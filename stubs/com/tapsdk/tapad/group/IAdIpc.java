// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group;

import java.util.List;

public interface IAdIpc {
    interface IInitListener {
        void onInitSuccess();

        void onInitFail(int code, String message);
    }

    interface IAdLoadListener<T> {
        void onLoadSuccess(List<T> ads);

        void onLoadFail(int code, String message);
    }
}
