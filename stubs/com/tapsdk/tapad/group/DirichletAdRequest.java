// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group;

public class DirichletAdRequest {
    public int expressViewAcceptedWidth;
    public int expressViewAcceptedHeight;
    public String userId;
    public String extra1;
    public int rewardAmount;
    public String rewardName;
}
