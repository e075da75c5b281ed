// Stand-in for the second ad network's native ads manager: loads count ads in one request.
package com.facebook.ads;

import android.content.Context;

import adnetworks.AdNetworks;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {
    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private Listener listener;
    private int next;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        AdNetworks.answer(AdNetworks.secondFailing, () -> {
            for (int i = 1; i <= count; i++) {
                ads.add(new NativeAd(placementId, i));
            }
            listener.onAdsLoaded();
        }, () -> listener.onAdError(new AdError("No fill")));
    }

    public boolean isLoaded() {
        return !ads.isEmpty();
    }

    /** The loaded ads in turn, starting over after the last. */
    public NativeAd nextNativeAd() {
        return ads.get(next++ % ads.size());
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
