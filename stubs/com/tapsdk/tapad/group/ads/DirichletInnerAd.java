// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group.ads;

import java.util.Map;

/** What the host keeps of every network's ad: the listener it sets, price, extra info and bid reports. */
public abstract class DirichletInnerAd {
    public static final String ADN_TRACK_ID = "adn_track_id";

    private IDirichletAdListener listener;

    public IDirichletAdListener getListener() {
        return listener;
    }

    public void setListener(IDirichletAdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
    }

    public abstract boolean isValid();

    protected abstract long getAAA();

    protected abstract Map<String, Object> getMediaExtraInfo();

    public abstract void innerWin(long usePrice, long losePrice, String requestId);

    public abstract void innerLoss(long winPrice, String requestId, String adNetworkName);

    public long getPrice() {
        return getAAA();
    }

    public Map<String, Object> getExtraInfo() {
        return getMediaExtraInfo();
    }
}
