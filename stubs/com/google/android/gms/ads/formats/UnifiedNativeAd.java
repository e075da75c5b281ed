// Stand-in for the first ad network's native ad: placeholder texts that name the ad unit.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String unitId;
    private final int number;

    public UnifiedNativeAd(String unitId, int number) {
        this.unitId = unitId;
        this.number = number;
    }

    public String getHeadline() {
        return "Test ad " + number + ": " + unitId;
    }

    public String getBody() {
        return "The body of test ad " + number + " for " + unitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
