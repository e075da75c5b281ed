// Stand-in for the second ad network's native ad: placeholder texts that name the placement. It
// tracks no clicks or impressions.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd {
    private final String placementId;
    private final int number;

    NativeAd(String placementId, int number) {
        this.placementId = placementId;
        this.number = number;
    }

    public String getAdvertiserName() {
        return "Test ad " + number + ": " + placementId;
    }

    public String getAdBodyText() {
        return "The body of test ad " + number + " for " + placementId;
    }

    public String getAdSocialContext() {
        return "Test social context";
    }

    /**
     * Always true here, while the real SDK reports whether the ad has a call to action.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
    }

    public void unregisterView() {
    }
}
