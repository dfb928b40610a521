/*
 * Tests Baidu init and each Baidu load runnable through the same entry points a host uses. Each
 * test starts from an empty inventory and a successful init, and stocks only the spaces it loads.
 * A test reads the load listener's events, the Baidu object the runnable keeps, and the events of
 * the shown ad. One Recorder, shown, collects the events of every ad that a test takes through
 * loaded, so their events share a single list in call order.
 */
package com.tapsdk.tapad.lib_bdadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.AdInventory;
import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.tapsdk.tapad.Recorder;
import com.tapsdk.tapad.group.AdNetworkType;
import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.IAdIpc;
import com.tapsdk.tapad.group.ads.DirichletInnerAd;
import com.tapsdk.tapad.group.ads.DirichletInterstitialInnerAd;
import com.tapsdk.tapad.group.ads.IDirichletAdListener;
import com.tapsdk.tapad.group.config.DirichletSdkImpl;
import com.tapsdk.tapad.group.config.MediaConfig;
import com.tapsdk.tapad.group.model.AdLoadRunnable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Robolectric runner supplies working Android classes, which the activity, views and display
 * metrics below need.
 */
@RunWith(RobolectricTestRunner.class)
public class TapBDAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DirichletAdRequest request = new DirichletAdRequest();
    /**
     * This Recorder is shared by every ad a test takes through loaded, so a second ad's events are
     * added after the first's.
     */
    private final Recorder shown = new Recorder();

    /** Empties the inventory and inits Baidu as the host does before any load. */
    static void initBaidu(Context context) {
        // Clearing the inventory means any space a test does not stock returns no ad, which gives
        // the "onLoadFail(3, no ad)" results.
        AdInventory.clear();
        MediaConfig media = new MediaConfig();
        media.mediaId = "app";
        // A non-empty media id makes the init succeed and sets TapBDManagerHolder.initSuccess. A
        // test that clears that flag is undone by the next setUp.
        new TapBDManagerHolder().init(context, media, new Recorder().listener(IAdIpc.IInitListener.class));
    }

    @Before
    public void setUp() {
        initBaidu(activity);
    }

    /** Runs the load as the host does; the events are the load listener's. */
    @SuppressWarnings("unchecked")
    static <T> Recorder load(AdLoadRunnable<T> runnable, String spaceId, int insertStyle, Context context,
                             DirichletAdRequest request) {
        Recorder recorder = new Recorder();
        // The config must be set before load. The 3000 here comes back in the splash request as
        // its "timeout" extra.
        runnable.config = new AdLoadRunnable.Config(spaceId, 3000, insertStyle, true);
        runnable.load(context, request, recorder.listener(IAdIpc.IAdLoadListener.class));
        return recorder;
    }

    private <T extends DirichletInnerAd> T loaded(Recorder recorder) {
        @SuppressWarnings("unchecked")
        T ad = (T) recorder.loaded.get(0);
        ad.setListener(shown.listener(IDirichletAdListener.class));
        return ad;
    }

    @Test
    public void initSucceedsForAnAppIdRecordsVersionAndCopiesPermissions() {
        MediaConfig media = new MediaConfig();
        media.mediaId = "app";
        media.canUseLocation = true;
        media.canGetInstallList = true;
        Recorder recorder = new Recorder();
        // The flag is cleared first, so the assertion below proves that init sets it again.
        TapBDManagerHolder.initSuccess.set(false);

        new TapBDManagerHolder().init(activity, media, recorder.listener(IAdIpc.IInitListener.class));

        assertEquals(Collections.singletonList("onInitSuccess()"), recorder.events);
        assertTrue(TapBDManagerHolder.initSuccess.get());
        assertEquals(AdSettings.getSDKVersion(), DirichletSdkImpl.getInstance().getThirdSdkVersion(AdNetworkType.AD_BD));
        // Only location and the app list follow the media config. The device id and storage
        // permissions stay false even though nothing sets them.
        assertEquals(Arrays.asList(false, true, false, true), Arrays.asList(MobadsPermissionSettings.readDeviceID,
                MobadsPermissionSettings.location, MobadsPermissionSettings.storage, MobadsPermissionSettings.appList));

        // An empty media id makes the same init fail with -1 and clear the flag. The recorder is
        // reused, so the failure is its second event.
        media.mediaId = "";
        new TapBDManagerHolder().init(activity, media, recorder.listener(IAdIpc.IInitListener.class));
        assertEquals("onInitFail(-1, 百度SDK初始化失败)", recorder.events.get(1));
        assertFalse(TapBDManagerHolder.initSuccess.get());
    }

    @Test
    public void splashLoadsWithExtrasAndScreenSizeThenShowsIntoContainer() {
        AdInventory.putAd("splash", "120");
        TapBDSplashAdLoadRunnable runnable = new TapBDSplashAdLoadRunnable();

        Recorder recorder = load(runnable, "splash", 0, activity, request);

        assertEquals(Collections.singletonList("onLoadSuccess([TapBDSplashInnerAd])"), recorder.events);
        RequestParameters parameters = runnable.splashAd.getRequestParameters();
        Map<String, String> extras = new HashMap<>();
        extras.put("timeout", "3000");
        extras.put("use_dialog_frame", "true");
        extras.put("displayDownloadInfo", "true");
        extras.put("loadAfterCacheEnd", "false");
        assertEquals(extras, parameters.getExtras());
        // With no express size on the request, the splash request takes the screen's width and
        // height. The next test shows that a requested size replaces them.
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, parameters.getWidth());
        assertEquals(screen.heightPixels, parameters.getHeight());

        TapBDSplashInnerAd ad = loaded(recorder);
        FrameLayout container = new FrameLayout(activity);
        ad.show(container);
        container.getChildAt(0).performClick();
        // Showing emits the host's codebitShow event before onShow. The click on the splash view
        // gives onClick followed by onClose.
        assertEquals(Arrays.asList("codebitShow(TapBDSplashInnerAd, Activity)", "onShow(TapBDSplashInnerAd, null)",
                "onClick(TapBDSplashInnerAd, null, null)", "onClose(TapBDSplashInnerAd)"), shown.events);
        assertEquals(120, ad.getPrice());
        assertNotNull(ad.getExtraInfo().get(DirichletInnerAd.ADN_TRACK_ID));
        // The win report stores the second argument as a string, "100", not the first.
        ad.innerWin(150, 100, "request");
        assertEquals("100", runnable.splashAd.biddingSuccessInfo.get("ecpm"));
        ad.innerLoss(200, "request", "CSJ");
        // A loss to "CSJ" is reported with adn 1, the same code UtilsTest expects from getWinInfo
        // for CSJ.
        assertEquals(1, runnable.splashAd.biddingFailInfo.get("adn"));
    }

    @Test
    public void splashTakesTheRequestedSizeAndNonNumericPriceIsZero() {
        // "high" cannot be read as a number, so the price falls back to 0 and is not an error.
        AdInventory.putAd("splash", "high");
        request.expressViewAcceptedWidth = 640;
        request.expressViewAcceptedHeight = 960;
        TapBDSplashAdLoadRunnable runnable = new TapBDSplashAdLoadRunnable();

        TapBDSplashInnerAd ad = loaded(load(runnable, "splash", 0, activity, request));

        assertEquals(640, runnable.splashAd.getRequestParameters().getWidth());
        assertEquals(960, runnable.splashAd.getRequestParameters().getHeight());
        assertEquals(0, ad.getPrice());
    }

    @Test
    public void rewardedVideoPassesUserAndRewardsWithTheRequestsAmount() {
        AdInventory.putAd("reward", "80");
        request.userId = "user";
        request.extra1 = "extra";
        request.rewardAmount = 10;
        request.rewardName = "coin";
        TapBDRewardedAdLoadRunnable runnable = new TapBDRewardedAdLoadRunnable();

        Recorder recorder = load(runnable, "reward", 0, activity, request);

        assertEquals(Collections.singletonList("onLoadSuccess([TapBDRewardVideoInnerAd])"), recorder.events);
        assertEquals("user", runnable.bdAd.getUserId());
        // extra1 reaches the Baidu ad as its extra info, and the user id is passed as given.
        assertEquals("extra", runnable.bdAd.getExtraInfo());
        TapBDRewardVideoInnerAd ad = loaded(recorder);
        ad.showRewardVideoAd(activity);
        // The reward verify event carries the request's amount 10 and name "coin". After them come
        // a 0 and an empty string that nothing in the request sets.
        assertEquals(Arrays.asList("codebitShow(TapBDRewardVideoInnerAd, Activity)",
                "onShow(TapBDRewardVideoInnerAd, null)", "onVideoComplete(TapBDRewardVideoInnerAd, 0)",
                "onRewardVerify(TapBDRewardVideoInnerAd, true, 10, coin, 0, )", "onClose(TapBDRewardVideoInnerAd)"),
                shown.events);
        assertEquals(80, ad.getPrice());
        // The price is read from the Baidu ad's current level on every call, so clearing the level
        // after load drops it to 0.
        runnable.bdAd.ecpmLevel = "";
        assertEquals(0, ad.getPrice());
        ad.innerLoss(200, "request", "jd");
        // A loss to "jd" is reported with adn 8.
        assertEquals(8, runnable.bdAd.biddingFailInfo.get("adn"));
    }

    @Test
    public void rewardedVideoLeavesEmptyUserAndExtraUnset() {
        AdInventory.putAd("reward", "80");
        // An empty user id is not passed on, and neither is an unset extra1, so both read back as
        // null.
        request.userId = "";
        TapBDRewardedAdLoadRunnable runnable = new TapBDRewardedAdLoadRunnable();

        load(runnable, "reward", 0, activity, request);

        assertNull(runnable.bdAd.getUserId());
        assertNull(runnable.bdAd.getExtraInfo());
    }

    @Test
    public void interstitialStyleZeroIsFullScreenVideoAnyOtherIsExpressHalf() {
        AdInventory.putAd("full", "70");
        AdInventory.putAd("half", "60");

        DirichletInterstitialInnerAd full = loaded(load(new TapBDInterstitialAdLoadRunnable(), "full", 0, activity, request));
        full.show(activity);
        // Style 2 gives the half ad, which shows that any non-zero style selects it and not just
        // 1.
        DirichletInterstitialInnerAd half = loaded(load(new TapBDInterstitialAdLoadRunnable(), "half", 2, activity, request));
        half.show(activity);

        assertEquals(TapBDInterstitialFullInnerAd.class, full.getClass());
        assertEquals(TapBDInterstitialHalfInnerAd.class, half.getClass());
        // Both ads' events are in one list because they share shown. Only the full-screen video
        // reports onVideoComplete.
        assertEquals(Arrays.asList("codebitShow(TapBDInterstitialFullInnerAd, Activity)",
                "onShow(TapBDInterstitialFullInnerAd, null)", "onVideoComplete(TapBDInterstitialFullInnerAd, 0)",
                "onClose(TapBDInterstitialFullInnerAd)", "codebitShow(TapBDInterstitialHalfInnerAd, Activity)",
                "onShow(TapBDInterstitialHalfInnerAd, null)", "onClose(TapBDInterstitialHalfInnerAd)"), shown.events);
        assertEquals(70, full.getPrice());
        assertEquals(60, half.getPrice());
        AdInventory.putAd("odd", "high");
        assertEquals(0, loaded(load(new TapBDInterstitialAdLoadRunnable(), "odd", 2, activity, request)).getPrice());
        // After destroy the full ad has no Baidu object to read, so its price is 0.
        full.destroy();
        assertEquals(0, full.getPrice());
    }

    @Test
    public void failuresPassBaiduMessageOrFallBack() {
        // Both spaces fail with Baidu code 7; one has no message and one has the message "boom".
        AdInventory.putError("null", 7, null);
        AdInventory.putError("boom", 7, "boom");

        // With code 7, splash reports -1 either way. Its message is the splash fallback text when
        // Baidu gives none, and Baidu's own message when it gives one.
        assertEquals(Arrays.asList("onLoadFail(-1, 百度开屏广告加载失败)", "onLoadFail(-1, boom)"), Arrays.asList(
                load(new TapBDSplashAdLoadRunnable(), "null", 0, activity, request).events.get(0),
                load(new TapBDSplashAdLoadRunnable(), "boom", 0, activity, request).events.get(0)));
        assertEquals("onLoadFail(-1, 百度激励视频广告加载失败)",
                load(new TapBDRewardedAdLoadRunnable(), "null", 0, activity, request).events.get(0));
        assertEquals("onLoadFail(-1, 百度全屏视频广告加载失败)",
                load(new TapBDInterstitialAdLoadRunnable(), "null", 0, activity, request).events.get(0));
        // The half interstitial (style 1) passes on Baidu's code 7, while the full one above
        // reports -1. An unstocked space gives code 3 with "no ad".
        assertEquals(Arrays.asList("onLoadFail(7, 百度插屏广告加载失败)", "onLoadFail(3, no ad)"), Arrays.asList(
                load(new TapBDInterstitialAdLoadRunnable(), "null", 1, activity, request).events.get(0),
                load(new TapBDInterstitialAdLoadRunnable(), "none", 1, activity, request).events.get(0)));
    }

    @Test
    public void loadsNeedInitAndAnActivity() {
        List<AdLoadRunnable<?>> runnables = Arrays.asList(new TapBDSplashAdLoadRunnable(),
                new TapBDRewardedAdLoadRunnable(), new TapBDInterstitialAdLoadRunnable());
        for (AdLoadRunnable<?> runnable : runnables) {
            // With init done, an application context fails every runnable with 9999 and the
            // Activity message.
            assertEquals(Collections.singletonList("onLoadFail(9999, context必须是Activity)"),
                    load(runnable, "space", 0, activity.getApplicationContext(), request).events);
        }
        // With an Activity but no init, every runnable fails with 9999 and the init message. setUp
        // turns the flag back on for the next test.
        TapBDManagerHolder.initSuccess.set(false);
        for (AdLoadRunnable<?> runnable : runnables) {
            assertEquals(Collections.singletonList("onLoadFail(9999, 请初始化SDK)"),
                    load(runnable, "space", 0, activity, request).events);
        }
    }

    @Test
    public void bannerAlwaysFailsWith10001() {
        assertEquals(Collections.singletonList("onLoadFail(10001, 百度横幅广告已取消支持)"),
                load(new TapBDBannerLoadRunnable(), "banner", 0, activity, request).events);
    }

    @Test
    public void expressFeedAlwaysFailsWith10002() {
        assertEquals(Collections.singletonList("onLoadFail(10002, 百度模板信息流已取消支持)"),
                load(new TapBDExpressFeedAdLoadRunnable(), "express", 0, activity, request).events);
    }
}
