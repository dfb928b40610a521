// Stand-in for the ad aggregation host's type, written from the adapters' calls; not the host itself.
package com.tapsdk.tapad.group;

public class DirichletAdLocation {
    public double latitude;
    public double longitude;
}
