// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static String getSDKVersion() {
        return "9.3";
    }
}
