// Stand-in for the Baidu ad network SDK, written from the adapter's calls; it serves ads from an in-memory inventory, no network.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/** A self-rendered feed ad: the material the example or a test gives it, and its interaction. */
public class NativeResponse extends InventoryAd {
    public String title;
    public String desc;
    public String iconUrl;
    public String imageUrl;
    public int mainPicWidth;
    public int mainPicHeight;
    public long appSize;
    public int adActionType;
    public MaterialType materialType = MaterialType.NORMAL;
    public String brandName;
    public String appVersion;
    public String publisher;
    public String appPrivacyLink;
    public String appFunctionLink;
    public String appPermissionLink;
    public String adLogoUrl;
    public int duration;
    private int downloadStatus = -1;

    public NativeResponse() {
        super(null);
    }

    public enum MaterialType {
        NORMAL, VIDEO
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();

        void adActReward(int reward);

        void adActRewardSuccess();
    }

    /** Exposed at once; a click on a click view is a click, and for a download ad (action type 2) runs the download. */
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        // Exposure fires at once here, where the Baidu SDK waits until the ad is visible on
        // screen, and a download runs its whole course inside the click.
        listener.onADExposed();
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                listener.onAdClick();
                if (adActionType == 2) {
                    for (int status : new int[]{0, 50, 100, 101}) {
                        downloadStatus = status;
                        listener.onADStatusChanged();
                    }
                }
            });
        }
    }

    /** -1 before a download, 0 to 100 while it runs, 101 once it is complete. */
    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMainPicWidth() {
        return mainPicWidth;
    }

    public int getMainPicHeight() {
        return mainPicHeight;
    }

    public long getAppSize() {
        return appSize;
    }

    public int getAdActionType() {
        return adActionType;
    }

    public MaterialType getMaterialType() {
        return materialType;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getAppPrivacyLink() {
        return appPrivacyLink;
    }

    public String getAppFunctionLink() {
        return appFunctionLink;
    }

    public String getAppPermissionLink() {
        return appPermissionLink;
    }

    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    public int getDuration() {
        return duration;
    }
}
