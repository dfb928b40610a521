// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

import java.util.Map;
import java.util.UUID;

/** What every ad of the stand-in shares: its level, its request id and the bid reports it was given. */
public abstract class InventoryAd {
    final String placementId;
    public String ecpmLevel;
    public Map<String, Object> biddingSuccessInfo;
    public Map<String, Object> biddingFailInfo;
    private String requestId;
    private boolean ready;

    InventoryAd(String placementId) {
        this.placementId = placementId;
    }

    /** Takes the placement's ad from the inventory; false when there is none. */
    boolean fill() {
        String level = AdInventory.level(placementId);
        if (level == null) {
            return false;
        }
        ecpmLevel = level;
        loaded();
        return true;
    }

    void loaded() {
        requestId = UUID.randomUUID().toString();
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public String getAdDataForKey(String key) {
        return "request_id".equals(key) ? requestId : null;
    }

    /**
     * Only stores the report; the Baidu SDK sends it on, and the listener argument is ignored
     * here.
     */
    public void biddingSuccess(Map<String, Object> info, Object listener) {
        biddingSuccessInfo = info;
    }

    public void biddingFail(Map<String, Object> info, Object listener) {
        biddingFailInfo = info;
    }
}
