/*
 * Checks the bidding report maps and the price reader in Utils. getWinInfo and getSecondInfo must
 * build maps whose keys keep insertion order and whose values have exact types. getBDPrice must
 * read every Baidu ad type, or any object with a public getECPMLevel through reflection, and must
 * fall back to 0.
 */
package com.tapsdk.tapad.lib_bdadapter;

import static org.junit.Assert.assertEquals;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.InventoryAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.tapsdk.tapad.lib_bdadapter.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void winInfoNamesTheWinnersNetworkAndSecondInfoIsOther() {
        Map<String, Object> win = Utils.getWinInfo(1500, "request", "GDT");
        // The key order is asserted, so the map must keep insertion order.
        assertEquals(Arrays.asList("ecpm", "adn", "ad_t", "ad_time", "bid_t", "reason"), Arrays.asList(win.keySet().toArray()));
        // The ecpm is stored as the string "1500" while the codes are integers; "GDT" maps to adn
        // 2.
        assertEquals(Arrays.asList("1500", 2, 7, 3, 203), Arrays.asList(win.get("ecpm"), win.get("adn"),
                win.get("ad_t"), win.get("bid_t"), win.get("reason")));
        // ad_time is in seconds, so it may differ from the clock read here by up to 2.
        assertEquals(System.currentTimeMillis() / 1000, (long) win.get("ad_time"), 2);
        // These cases expect "CSJ" to give adn 1, "ks" 3, "jd" 8, and any unknown name 10.
        assertEquals(Arrays.asList(1, 3, 8, 10), Arrays.asList(Utils.getWinInfo(1, "r", "CSJ").get("adn"),
                Utils.getWinInfo(1, "r", "ks").get("adn"), Utils.getWinInfo(1, "r", "jd").get("adn"),
                Utils.getWinInfo(1, "r", "other").get("adn")));

        // The second-price report takes its ecpm from the second argument, "800", always uses adn
        // 10 and has no reason key.
        Map<String, Object> second = Utils.getSecondInfo(900, 800);
        assertEquals(Arrays.asList("ecpm", "adn", "ad_t", "ad_time", "bid_t"), Arrays.asList(second.keySet().toArray()));
        assertEquals(Arrays.asList("800", 10), Arrays.asList(second.get("ecpm"), second.get("adn")));
    }

    @Test
    public void bdPriceReadsEachBaiduTypeAndAnyGetEcpmLevel() {
        InventoryAd[] ads = {new SplashAd(null, "s", null, null), new RewardVideoAd(null, "r", null),
                new FullScreenVideoAd(null, "f", null), new ExpressResponse(), new NativeResponse()};
        for (int i = 0; i < ads.length; i++) {
            // Each ad gets a different level, 1 to 5, so a reader that picks the wrong field fails
            // here.
            ads[i].ecpmLevel = String.valueOf(i + 1);
            assertEquals(i + 1, Utils.getBDPrice(ads[i]));
        }
        assertEquals(42, Utils.getBDPrice(new Priced("42")));
    }

    @Test
    public void bdPriceIsZeroForNullEmptyOrNonNumeric() {
        ExpressResponse empty = new ExpressResponse();
        empty.ecpmLevel = "";
        // Null, an empty level, a level that is not a number, and an object without getECPMLevel
        // all read as 0 and do not throw.
        assertEquals(Arrays.asList(0L, 0L, 0L, 0L), Arrays.asList(Utils.getBDPrice(null), Utils.getBDPrice(empty),
                Utils.getBDPrice(new Priced("high")), Utils.getBDPrice(new Object())));
    }

    /** Another network's ad, read by reflection. */
    public static class Priced {
        private final String level;

        Priced(String level) {
            this.level = level;
        }

        public String getECPMLevel() {
            return level;
        }
    }
}
