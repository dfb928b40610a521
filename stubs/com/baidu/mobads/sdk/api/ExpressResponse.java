// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

/** An express feed ad; the adapter only reads its level. */
public class ExpressResponse extends InventoryAd {
    public ExpressResponse() {
        super(null);
    }
}
