// Stand-in for the second ad network's interstitial.
package com.facebook.ads;

import android.content.Context;
import android.widget.Toast;

import adnetworks.AdNetworks;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdNetworks.answer(AdNetworks.secondFailing, () -> {
            loaded = true;
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError("No fill")));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /** Shows the ad, once; the user closes it later. */
    public void show() {
        loaded = false;
        Toast.makeText(context, "Test ad: " + placementId, Toast.LENGTH_SHORT).show();
        // Dismissal here follows on the next looper turn, not when the user closes the ad as in
        // the real SDK.
        AdNetworks.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }
}
