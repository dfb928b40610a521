/*
 * Runs every adapter path once, in the order a host would, and prints each result. The steps share
 * one Robolectric activity and one request, and each print reads state that the steps before it
 * left behind. That state includes the inventory stocked at the start, the global CSJ config and
 * the Baidu objects held by each load runnable. Each load goes through TapBDAdapterTest.load. Each
 * shown ad gets a fresh Recorder, so every printed event list belongs to one ad only.
 */
package com.tapsdk.tapad.lib_bdadapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.AdInventory;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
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
import com.tapsdk.tapad.group.views.DirichletAdNativeContainer;
import com.tapsdk.tapad.lib_bdadapter.utils.Utils;
import com.tapsdk.tapad.lib_csjadapter.TapCSJManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The start: plays the host. It inits both networks, loads each Baidu ad type, shows it, reads its
 * price, reports a win or a loss and prints what comes back. Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The same request is passed to every load, so the reward fields set before the rewarded video
     * step are still set for every later load.
     */
    private final DirichletAdRequest request = new DirichletAdRequest();

    @Test
    public void run() {
        // The second argument comes back as the ad's price, so the splash ad prices at 120. The
        // space names must match the space ids passed to load further down.
        AdInventory.putAd("splash", "120");
        AdInventory.putAd("reward", "80");
        AdInventory.putAd("full", "70");
        AdInventory.putAd("half", "60");
        NativeResponse download = new NativeResponse();
        download.ecpmLevel = "90";
        download.title = "A game to download";
        download.adActionType = 2;
        download.appSize = 5_000_000;
        download.brandName = "Game";
        download.publisher = "Game studio";
        NativeResponse video = new NativeResponse();
        video.ecpmLevel = "50";
        video.title = "A video";
        video.materialType = NativeResponse.MaterialType.VIDEO;
        video.duration = 15;
        // The feed space holds two responses, and the load yields one inner ad for each, in this
        // order. The download response carries app size and brand fields that show up in its
        // download events.
        AdInventory.putFeed("feed", download, video);

        MediaConfig media = new MediaConfig();
        media.mediaId = "5001";
        media.mediaName = "Example media";
        media.data = "[]";
        // The CSJ test expects 0x06 to reach CSJ as the network types {4, 2}.
        media.directDownloadNetworkType = 0x06;
        media.canUseLocation = true;
        Recorder init = new Recorder();
        new TapBDManagerHolder().init(activity, media, init.listener(IAdIpc.IInitListener.class));
        print("Baidu init", init.events + ", version " + DirichletSdkImpl.getInstance().getThirdSdkVersion(AdNetworkType.AD_BD)
                + ", location permission " + MobadsPermissionSettings.location);
        // A new Recorder keeps the CSJ init events apart from the Baidu ones printed above.
        init = new Recorder();
        TapCSJManagerHolder csj = new TapCSJManagerHolder();
        csj.init(activity, media, init.listener(IAdIpc.IInitListener.class));
        TTAdConfig config = TTAdSdk.getAdConfig();
        print("CSJ init", init.events + ", version " + DirichletSdkImpl.getInstance().getThirdSdkVersion(AdNetworkType.AD_TT)
                + ", app id " + config.appId + ", network types " + Arrays.toString(config.directDownloadNetworkType));
        // Only the data field of CSJ's config is expected to change here. The app id keeps the
        // value from the init above.
        media.data = "[{\"name\":\"region\"}]";
        csj.putMediaGlobalSettings(activity, media, "north", "east");
        print("CSJ settings update", "data " + TTAdSdk.getAdConfig().data);

        TapBDSplashAdLoadRunnable splash = new TapBDSplashAdLoadRunnable();
        TapBDSplashInnerAd splashAd = (TapBDSplashInnerAd) load("splash", splash, "splash", 0).get(0);
        Recorder shown = listen(splashAd);
        FrameLayout container = new FrameLayout(activity);
        splashAd.show(container);
        // The splash ad adds its view as the container's first child, so getChildAt(0) must come
        // after show. The click produces onClick and then onClose.
        container.getChildAt(0).performClick();
        // The second argument is what the win report records as its "ecpm", here "90". The first
        // argument, 120, does not show up in the report.
        splashAd.innerWin(120, 90, "request");
        print("splash events", shown.events + ", price " + splashAd.getPrice());
        print("splash win report", splash.splashAd.biddingSuccessInfo);

        // These fields must be set before the rewarded load. The reward verify event carries 10
        // and "coin".
        request.rewardAmount = 10;
        request.rewardName = "coin";
        request.userId = "user";
        TapBDRewardedAdLoadRunnable reward = new TapBDRewardedAdLoadRunnable();
        TapBDRewardVideoInnerAd rewardAd = (TapBDRewardVideoInnerAd) load("rewarded video", reward, "reward", 0).get(0);
        shown = listen(rewardAd);
        rewardAd.showRewardVideoAd(activity);
        rewardAd.innerLoss(150, "request", "GDT");
        print("rewarded video events", shown.events + ", price " + rewardAd.getPrice());
        print("rewarded video loss report", reward.bdAd.biddingFailInfo);

        for (String space : new String[]{"full", "half"}) {
            // An insert style of 0 gives a full-screen video ad. Any other value gives an express
            // half ad, so "half" is loaded with 1.
            List<?> ads = load("interstitial " + space, new TapBDInterstitialAdLoadRunnable(), space, space.equals("full") ? 0 : 1);
            DirichletInterstitialInnerAd interstitial = (DirichletInterstitialInnerAd) ads.get(0);
            shown = listen(interstitial);
            interstitial.show(activity);
            print("interstitial " + space + " events", shown.events + ", price " + interstitial.getPrice());
        }

        List<?> feed = load("native feed", new TapBDNativeFeedAdLoadRunnable(), "feed", 0);
        for (Object each : feed) {
            TapBDNativeFeedInnerAd feedAd = (TapBDNativeFeedInnerAd) each;
            shown = listen(feedAd);
            // getAdView is called before registration, in the same order as in the feed test.
            feedAd.getAdView();
            DirichletAdNativeContainer nativeContainer = new DirichletAdNativeContainer(activity);
            View button = new View(activity);
            // Only the button is given as a click view, so clicking it is what fires the click
            // and, for the download ad, the run of download events.
            feedAd.registerViewForInteraction(activity, nativeContainer, Collections.singletonList(button),
                    Collections.emptyList(), null);
            button.performClick();
            print("feed ad \"" + feedAd.getTitle() + "\"", "interaction type " + feedAd.getInteractionType()
                    + ", image mode " + feedAd.getImageMode() + ", developer "
                    + feedAd.getComplianceInfo().getDeveloperName() + ", price " + feedAd.getPrice() + ", events " + shown.events);
            // Each feed ad reports its own loss, and the print after the loop reads the report
            // left on the download response.
            feedAd.innerLoss(200, "request", "ks");
        }
        print("feed loss report", download.biddingFailInfo);

        // Banner and express feed loads always fail, with codes 10001 and 10002, whatever the
        // inventory holds.
        load("banner", new TapBDBannerLoadRunnable(), "banner", 0);
        load("express feed", new TapBDExpressFeedAdLoadRunnable(), "express", 0);
        // The last entry shows that a null ad reads as price 0.
        print("Baidu price reader", Arrays.asList(Utils.getBDPrice(splash.splashAd), Utils.getBDPrice(reward.bdAd),
                Utils.getBDPrice(video), Utils.getBDPrice(null)));
    }

    /**
     * Prints the load listener's events and returns the ads from onLoadSuccess. After a failed
     * load that list is empty, so calling get(0) on it would throw.
     */
    private List<?> load(String step, AdLoadRunnable<?> runnable, String space, int insertStyle) {
        Recorder loaded = TapBDAdapterTest.load(runnable, space, insertStyle, activity, request);
        print(step, loaded.events);
        return loaded.loaded;
    }

    private static Recorder listen(DirichletInnerAd ad) {
        Recorder shown = new Recorder();
        ad.setListener(shown.listener(IDirichletAdListener.class));
        return shown;
    }

    private static void print(String what, Object result) {
        System.out.println(what + ": " + result);
    }
}
