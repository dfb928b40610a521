/*
 * Tests CSJ init: the media config and the host's custom controller must both reach TTAdConfig,
 * the host version must match unless the media lifts the limit, and a later settings call must
 * replace only the data. Each init is checked through TTAdSdk.getAdConfig and the init listener's
 * events. Global state is reset around each test: the host's ad config before it and
 * DirichletSdk.version after it.
 */
package com.tapsdk.tapad.lib_csjadapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.tapsdk.tapad.Recorder;
import com.tapsdk.tapad.group.AdNetworkType;
import com.tapsdk.tapad.group.DirichletAdConfig;
import com.tapsdk.tapad.group.DirichletAdCustomController;
import com.tapsdk.tapad.group.DirichletAdLocation;
import com.tapsdk.tapad.group.DirichletAdManager;
import com.tapsdk.tapad.group.DirichletSdk;
import com.tapsdk.tapad.group.IAdIpc;
import com.tapsdk.tapad.group.config.DirichletSdkImpl;
import com.tapsdk.tapad.group.config.MediaConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TapCSJManagerHolderTest {
    /**
     * An application context is enough here, unlike Baidu loads, which need an Activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final MediaConfig media = new MediaConfig();
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        media.mediaId = "5001";
        media.mediaName = "media";
        media.data = "data";
        media.personalizedAdEnabled = true;
        media.enableShake = true;
        media.canUseLocation = true;
        // Clearing the global ad config stops a custom controller set by an earlier test from
        // reaching this one.
        DirichletAdManager.get().dirichletAdConfig = null;
    }

    @After
    public void tearDown() {
        // One test changes the host version, so it is restored here to the value the other tests
        // expect to match.
        DirichletSdk.version = 50102003;
    }

    private TTAdConfig init() {
        new TapCSJManagerHolder().init(context, media, recorder.listener(IAdIpc.IInitListener.class));
        return TTAdSdk.getAdConfig();
    }

    @Test
    public void initGivesCsjTheMediaConfigAndStarts() {
        media.directDownloadNetworkType = 0x06;
        DirichletAdConfig adConfig = new DirichletAdConfig();
        adConfig.mCustomController = new DirichletAdCustomController() {
            @Override
            public DirichletAdLocation getDirichletAdLocation() {
                DirichletAdLocation location = new DirichletAdLocation();
                location.latitude = 31.2;
                location.longitude = 121.5;
                return location;
            }

            @Override
            public String getDevImei() {
                return "imei";
            }

            @Override
            public String getDevOaid() {
                return "oaid";
            }
        };
        DirichletAdManager.get().dirichletAdConfig = adConfig;

        TTAdConfig config = init();

        assertEquals(Collections.singletonList("onInitSuccess()"), recorder.events);
        assertTrue(TapCSJManagerHolder.initSuccess.get());
        // Init stores CSJ's version with the host under AD_TT.
        assertEquals("7.6.1.2", DirichletSdkImpl.getInstance().getThirdSdkVersion(AdNetworkType.AD_TT));
        assertEquals("5001", config.appId);
        assertEquals("data", config.data);
        assertArrayEquals(new int[]{4, 2}, config.directDownloadNetworkType);
        TTCustomController controller = config.customController;
        assertEquals(31.2, controller.getTTLocation().getLatitude(), 0);
        assertEquals(121.5, controller.getTTLocation().getLongitude(), 0);
        assertEquals("imei", controller.getDevImei());
        assertEquals("oaid", controller.getDevOaid());
        assertTrue(controller.isCanUseLocation());
        // The media config sets nothing for phone state, and the controller reports false.
        assertFalse(controller.isCanUsePhoneState());
        IMediationPrivacyConfig privacy = controller.getMediationPrivacyConfig();
        // personalizedAdEnabled set to true means personal ads are not limited.
        assertFalse(privacy.isLimitPersonalAds());
        assertTrue(privacy.isProgrammaticRecommend());
        assertEquals(Collections.singletonList("imei"), privacy.getCustomDevImeis());
        Map<String, Object> userPrivacy = new HashMap<>();
        userPrivacy.put("mcod", "0");
        userPrivacy.put("motion_info", "1");
        // motion_info follows enableShake, "1" here and "0" in the test without it. mcod is "0" in
        // this case.
        assertEquals(userPrivacy, controller.userPrivacyConfig());
    }

    @Test
    public void csjStartFailurePassesItsCodeAndMessage() {
        // The flag is set first, so the assertion below proves that a failed start clears it.
        TapCSJManagerHolder.initSuccess.set(true);
        media.mediaId = "";

        init();

        // CSJ's own failure code 4000 and message reach the listener unchanged.
        assertEquals(Collections.singletonList("onInitFail(4000, app id is empty)"), recorder.events);
        assertFalse(TapCSJManagerHolder.initSuccess.get());
    }

    @Test
    public void hostVersionMismatchStopsBeforeCsjUnlessUnlimited() {
        DirichletSdk.version = 50102004;
        media.mediaId = "mismatch";

        init();

        // A host version that does not match stops init before CSJ starts, so no config with this
        // app id is made.
        assertEquals(Collections.singletonList("onInitFail(-1, 穿山甲 adapter 版本与聚合版本不一致，请更新至最新版本)"),
                recorder.events);

        // With the limit lifted, the same versions pass and CSJ starts with the app id. The
        // recorder is reused, so this success is its second event.
        media.sdkVersionNoLimited = true;
        assertEquals("mismatch", init().appId);
        assertEquals("onInitSuccess()", recorder.events.get(1));
    }

    @Test
    public void networkTypeBitsMapInBitOrderOrFallBackToFour() {
        media.directDownloadNetworkType = 0x3F;
        // Bits 0 to 5 are expected to map to 1, 4, 2, 3, 5 and 6, in bit order.
        assertArrayEquals(new int[]{1, 4, 2, 3, 5, 6}, init().directDownloadNetworkType);
        media.directDownloadNetworkType = 0x40;
        // A mask with none of those bits set falls back to the single type 4.
        assertArrayEquals(new int[]{4}, init().directDownloadNetworkType);
    }

    @Test
    public void privacyAnswersWithoutCustomControllerAreEmpty() {
        media.personalizedAdEnabled = false;
        media.enableShake = false;

        TTCustomController controller = init().customController;

        // With no host custom controller, location, IMEI and OAID are all null, and the custom
        // IMEI list is empty, not null.
        assertNull(controller.getTTLocation());
        assertNull(controller.getDevImei());
        assertNull(controller.getDevOaid());
        assertTrue(controller.getMediationPrivacyConfig().isLimitPersonalAds());
        assertEquals(Collections.emptyList(), controller.getMediationPrivacyConfig().getCustomDevImeis());
        assertEquals("0", controller.userPrivacyConfig().get("motion_info"));
    }

    @Test
    public void globalSettingsReplaceOnlyTheData() {
        init();
        media.data = "new data";
        media.mediaId = "other";

        new TapCSJManagerHolder().putMediaGlobalSettings(context, media, "north", "east");

        // The app id stays "5001" from init even though the media now says "other", so only the
        // data field is replaced.
        assertEquals("new data", TTAdSdk.getAdConfig().data);
        assertEquals("5001", TTAdSdk.getAdConfig().appId);
    }
}
