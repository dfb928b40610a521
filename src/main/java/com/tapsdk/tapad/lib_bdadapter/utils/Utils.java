/*
 * Static helpers for the SplashAd adapter and for TapCSJManagerHolder. getWinInfo and
 * getSecondInfo build insertion-ordered maps for the SDK's bidding-fail and bidding-success calls.
 * getBDPrice reads an ad's ECPM level as a long and turns every missing or unparsable value into
 * 0.
 */
package com.tapsdk.tapad.lib_bdadapter.utils;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;

import java.util.LinkedHashMap;

public class Utils {

    /**
     * TapCSJManagerHolder.init compares this value with the media id only when it is non-empty.
     */
    public static String getAppId(){
        return "";
    }


    public static LinkedHashMap<String, Object> getWinInfo(long usePrice, String rid, String adnName) {
        int adn;
        // Matching is exact and case-sensitive: "GDT" and "CSJ" are upper case, "ks" and "jd"
        // lower case. "KS", for example, falls to the default code 10. A null name throws in the
        // switch.
        switch (adnName) {
            case "GDT":
                adn = 2;
                break;
            case "CSJ":
                adn = 1;
                break;
            case "ks":
                adn = 3;
                break;
            case "jd":
                adn = 8;
                break;
            default:
                adn = 10;
                break;
        }
        // LinkedHashMap keeps the keys in the order they are put.
        LinkedHashMap<String, Object> winInfo = new LinkedHashMap<String, Object>();
        // The price is stored as a decimal string, so 1200 becomes "1200", while the other values
        // are numbers.
        winInfo.put("ecpm", String.valueOf(usePrice));
        // Todo 具体ADN

        winInfo.put("adn", adn);
        winInfo.put("ad_t", 7);
        // This is epoch seconds: 1700000000123 ms becomes 1700000000.
        winInfo.put("ad_time", System.currentTimeMillis() / 1000);
        winInfo.put("bid_t", 3);
        winInfo.put("reason", 203); // 竞败原因
        return winInfo;

    }

    public static LinkedHashMap<String, Object> getSecondInfo(long usePrice, long losePrice) {
        // The layout matches getWinInfo without the "reason" key, and the network code is fixed at
        // the default 10.
        LinkedHashMap<String, Object> secondInfo = new LinkedHashMap<String, Object>();
        secondInfo.put("ecpm", String.valueOf(losePrice));
        // Todo 具体ADN
        secondInfo.put("adn", 10);
        secondInfo.put("ad_t", 7);
        secondInfo.put("ad_time", System.currentTimeMillis() / 1000);
        secondInfo.put("bid_t", 3);
        return secondInfo;
    }

    public static  long getBDPrice(Object ad) {
        if (ad == null) {
            return 0;
        }
        try {
            String price = null;
            // Each known SDK type is checked and cast explicitly before its getECPMLevel is
            // called.
            if (ad instanceof SplashAd)
                price = ((SplashAd) ad).getECPMLevel();
            else if (ad instanceof RewardVideoAd)
                price = ((RewardVideoAd) ad).getECPMLevel();
            else if (ad instanceof FullScreenVideoAd)
                price = ((FullScreenVideoAd) ad).getECPMLevel();
            else if (ad instanceof ExpressResponse)
                price = ((ExpressResponse) ad).getECPMLevel();
            else if (ad instanceof NativeResponse)
                price = ((NativeResponse) ad).getECPMLevel();
            else {
                try {
                    // Any other object is probed for a public no-argument getECPMLevel. A
                    // reflection failure or a non-String result leaves price null.
                    Object result = ad.getClass().getMethod("getECPMLevel").invoke(ad);
                    if (result instanceof String)
                        price = (String) result;
                } catch (Exception e) {
                }
            }
            
            // Null or "" gives 0, and "12" gives 12. Text such as "abc" throws
            // NumberFormatException, which is caught below and also gives 0.
            return TextUtils.isEmpty(price) ? 0 : Long.parseLong(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
