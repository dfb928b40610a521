// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ads the stand-in serves, keyed by placement id; the example or a test fills it. */
public final class AdInventory {
    public static final int NO_AD_CODE = 3;
    public static final String NO_AD_MESSAGE = "no ad";

    private static final Map<String, String> levels = new HashMap<>();
    private static final Map<String, List<NativeResponse>> feeds = new HashMap<>();
    private static final Map<String, Integer> errorCodes = new HashMap<>();
    private static final Map<String, String> errorMessages = new HashMap<>();

    /** One splash, video or interstitial ad with its ECPM level. */
    public static void putAd(String placementId, String ecpmLevel) {
        levels.put(placementId, ecpmLevel);
    }

    /** The feed ads one load answers with, in this order. */
    public static void putFeed(String placementId, NativeResponse... responses) {
        feeds.put(placementId, Arrays.asList(responses));
    }

    /** Every load of the placement fails with this code and message. */
    public static void putError(String placementId, int code, String message) {
        errorCodes.put(placementId, code);
        errorMessages.put(placementId, message);
    }

    public static void clear() {
        levels.clear();
        feeds.clear();
        errorCodes.clear();
        errorMessages.clear();
    }

    static String level(String placementId) {
        return failed(placementId) ? null : levels.get(placementId);
    }

    static List<NativeResponse> feed(String placementId) {
        return feeds.get(placementId);
    }

    static boolean failed(String placementId) {
        return errorCodes.containsKey(placementId);
    }

    static int code(String placementId) {
        return failed(placementId) ? errorCodes.get(placementId) : NO_AD_CODE;
    }

    static String message(String placementId) {
        return failed(placementId) ? errorMessages.get(placementId) : NO_AD_MESSAGE;
    }
}
