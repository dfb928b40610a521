// Stand-in for the CSJ ad network SDK, written from the adapter's calls; it keeps the config it is given, no network.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
