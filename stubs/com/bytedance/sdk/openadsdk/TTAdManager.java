// Stand-in for the CSJ ad network SDK, written from the adapter's calls; it keeps the config it is given, no network.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
    /** The CSJ version this stand-in stands in for. */
    public String getSDKVersion() {
        // Fixed here; CSJ reports the linked SDK's own version.
        return "7.6.1.2";
    }
}
