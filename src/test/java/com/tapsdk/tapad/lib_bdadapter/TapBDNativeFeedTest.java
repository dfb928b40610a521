/*
 * Tests the Baidu native feed adapter: turning each Baidu response into an inner ad, rendering and
 * registering it, mapping its material to getters, and turning Baidu download statuses into host
 * events. setUp stocks two responses, one a video with download fields and one a plain image.
 * Every ad's events go into the shared shown Recorder. Scripted lets a test push download statuses
 * one by one through the listener the adapter registered.
 */
package com.tapsdk.tapad.lib_bdadapter;

import static com.tapsdk.tapad.lib_bdadapter.TapBDAdapterTest.load;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.baidu.mobads.sdk.api.AdInventory;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.tapsdk.tapad.Recorder;
import com.tapsdk.tapad.group.DirichletAdRequest;
import com.tapsdk.tapad.group.ads.IDirichletAdListener;
import com.tapsdk.tapad.group.ads.entities.ComplianceInfo;
import com.tapsdk.tapad.group.views.DirichletAdNativeContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TapBDNativeFeedTest {
    /**
     * The listener passed to registration is a proxy, so it needs no working view hierarchy. The
     * activity is still needed for the container and click views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder shown = new Recorder();
    private final NativeResponse download = new NativeResponse();
    private final NativeResponse image = new NativeResponse();

    @Before
    public void setUp() {
        TapBDAdapterTest.initBaidu(activity);
        download.ecpmLevel = "90";
        download.title = "title";
        // An action type of 2 is expected to read as interaction type 1, and the video material as
        // image mode 2. The image response, left at defaults, reads as 0 and 1.
        download.adActionType = 2;
        // The app size is expected in every download event, along with the brand name.
        download.appSize = 5_000_000;
        download.brandName = "brand";
        download.materialType = NativeResponse.MaterialType.VIDEO;
        download.duration = 15;
        download.publisher = "publisher";
        image.ecpmLevel = "60";
        image.imageUrl = "image.png";
        image.mainPicWidth = 640;
        image.mainPicHeight = 320;
    }

    private TapBDNativeFeedInnerAd loadFirst(NativeResponse... responses) {
        // Restocking the same space replaces its contents. That is why a second loadFirst in one
        // test returns the new response and not the earlier one.
        AdInventory.putFeed("feed", responses);
        TapBDNativeFeedInnerAd ad = (TapBDNativeFeedInnerAd) load(new TapBDNativeFeedAdLoadRunnable(), "feed", 0,
                activity, new DirichletAdRequest()).loaded.get(0);
        ad.setListener(shown.listener(IDirichletAdListener.class));
        return ad;
    }

    @Test
    public void feedAdRendersRegistersAndRunsItsDownload() {
        AdInventory.putFeed("feed", download, image);
        Recorder recorder = load(new TapBDNativeFeedAdLoadRunnable(), "feed", 0, activity, new DirichletAdRequest());
        // Two responses give two inner ads, in stocked order, and both come back in one
        // onLoadSuccess.
        assertEquals(Collections.singletonList("onLoadSuccess([TapBDNativeFeedInnerAd, TapBDNativeFeedInnerAd])"),
                recorder.events);
        TapBDNativeFeedInnerAd ad = (TapBDNativeFeedInnerAd) recorder.loaded.get(0);
        ad.setListener(shown.listener(IDirichletAdListener.class));
        assertEquals(90, ad.getPrice());

        assertTrue(ad.getAdView() instanceof XNativeView);
        DirichletAdNativeContainer container = new DirichletAdNativeContainer(activity);
        View button = new View(activity);
        ad.registerViewForInteraction(activity, container, Collections.singletonList(button),
                Collections.emptyList(), null);
        button.performClick();

        // Registration adds exactly one child to the container.
        assertEquals(1, container.getChildCount());
        String name = "TapBDNativeFeedInnerAd";
        // The video start and complete events come before onShow, and onVideoComplete carries the
        // 15 set as duration. The click then runs a download that reports progress 0, 50 and 100
        // before it completes.
        assertEquals(Arrays.asList("onVideoStart(" + name + ")", "onVideoComplete(" + name + ", 15)",
                "onShow(" + name + ", DirichletAdNativeContainer)", "onClick(" + name + ", null, null)",
                "onDownloadStart(" + name + ", 5000000, brand, )",
                "onDownloadProgress(" + name + ", 5000000, 5000000, 0, brand)",
                "onDownloadProgress(" + name + ", 5000000, 5000000, 50, brand)",
                "onDownloadProgress(" + name + ", 5000000, 5000000, 100, brand)",
                "onDownloadComplete(" + name + ", 5000000, 5000000, brand, )"), shown.events);
        ad.innerLoss(200, "request", "ks");
        // A loss to "ks" is reported with adn 3.
        assertEquals(3, download.biddingFailInfo.get("adn"));
    }

    @Test
    public void downloadStatusesMapToEventsAndRestartAfterAStop() {
        Scripted scripted = new Scripted();
        scripted.ecpmLevel = "1";
        scripted.appSize = 1000;
        TapBDNativeFeedInnerAd ad = loadFirst(scripted);
        // Scripted calls onADExposed at once when registered, which gives the onShow event. No
        // click views are needed for status changes.
        ad.registerViewForInteraction(activity, new DirichletAdNativeContainer(activity), Collections.emptyList(),
                Collections.emptyList(), null);

        // Status 30 gives a start and then progress 30. Status 102 gives a pause whose bytes are
        // 1000 * 30 / 100 = 300. Status 40 after the pause gives a new start and progress 40. The
        // last three statuses give one error, with bytes 400 worked out the same way, and one
        // install.
        scripted.change(30, 102, 40, 104, 103, 105);
        ad.destroy();
        // A status change after destroy gives no event, which the assertion proves because its
        // list ends before this call.
        scripted.change(50);

        String name = "TapBDNativeFeedInnerAd";
        assertEquals(Arrays.asList("onShow(" + name + ", DirichletAdNativeContainer)",
                "onDownloadStart(" + name + ", 1000, null, )", "onDownloadProgress(" + name + ", 1000, 1000, 30, null)",
                "onDownloadPause(" + name + ", 1000, 1000, 300, null, )",
                "onDownloadStart(" + name + ", 1000, null, )", "onDownloadProgress(" + name + ", 1000, 1000, 40, null)",
                "onDownloadError(" + name + ", 1000, 1000, 400, null, , 0, )", "onInstalled(" + name + ", 1000, null, )"),
                shown.events);
    }

    @Test
    public void gettersMapTheMaterialAndFallBackAfterDestroy() {
        TapBDNativeFeedInnerAd video = loadFirst(download);
        assertEquals(Arrays.asList(1, 2), Arrays.asList(video.getInteractionType(), video.getImageMode()));
        assertEquals("publisher", video.getComplianceInfo().getDeveloperName());
        // A privacy URL that nothing sets reads as an empty string, not null.
        assertEquals("", video.getComplianceInfo().getPrivacyUrl());

        TapBDNativeFeedInnerAd picture = loadFirst(image);
        assertEquals(Arrays.asList(0, 1), Arrays.asList(picture.getInteractionType(), picture.getImageMode()));
        assertEquals("image.png", picture.getImageInfoList().get(0).imageUrl);
        assertEquals(320, picture.getImageInfoList().get(0).height);

        // The compliance info is taken before destroy. Its developer name still reads ""
        // afterwards, so it reads from the ad when asked instead of keeping a copy.
        ComplianceInfo compliance = video.getComplianceInfo();
        video.destroy();
        assertFalse(video.isValid());
        // After destroy every getter falls back: empty strings, no images, image mode 1 and zero
        // price and size.
        assertEquals(Arrays.asList("", "", "", 0, 1, 0L, 0L), Arrays.asList(video.getTitle(), video.getIconUrl(),
                compliance.getDeveloperName(), video.getImageInfoList().size(), video.getImageMode(), video.getPrice(),
                video.getApkSizeBytes()));
        // A response with no ecpm level prices at 0.
        assertEquals(0, loadFirst(new NativeResponse()).getPrice());
    }

    @Test
    public void emptyFeedFailsWithMinusOneAndBaiduFailuresPassTheirCode() {
        AdInventory.putFeed("empty");
        AdInventory.putError("error", 7, null);
        // An empty feed reports -1 with its own no-ad message. A Baidu error passes its code 7
        // with the feed fallback message. An unstocked space gives 3 and "no ad". The loads also
        // accept a null request.
        assertEquals(Arrays.asList("onLoadFail(-1, 百度原生信息流广告加载失败：无广告返回)",
                "onLoadFail(7, 百度原生信息流广告加载失败)", "onLoadFail(3, no ad)"), Arrays.asList(
                load(new TapBDNativeFeedAdLoadRunnable(), "empty", 0, activity, null).events.get(0),
                load(new TapBDNativeFeedAdLoadRunnable(), "error", 0, activity, null).events.get(0),
                load(new TapBDNativeFeedAdLoadRunnable(), "none", 0, activity, null).events.get(0)));
    }

    /** A feed ad whose download statuses the test sets one by one. */
    static class Scripted extends NativeResponse {
        private int status;
        /**
         * The listener is set only by registration, so change must not be called before
         * registerViewForInteraction.
         */
        private AdInteractionListener listener;

        @Override
        public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                               AdInteractionListener listener) {
            this.listener = listener;
            listener.onADExposed();
        }

        @Override
        public int getDownloadStatus() {
            return status;
        }

        /**
         * Each status is set before the listener is called, so the adapter reads that status
         * through getDownloadStatus.
         */
        void change(int... statuses) {
            for (int next : statuses) {
                status = next;
                listener.onADStatusChanged();
            }
        }
    }
}
