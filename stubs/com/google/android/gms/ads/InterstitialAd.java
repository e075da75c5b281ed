// Stand-in for the first ad network's interstitial.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

import adnetworks.AdNetworks;

public class InterstitialAd {
    private final Context context;
    private String unitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetworks.answer(AdNetworks.firstFailing, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(3));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad, once; the user closes it later. */
    public void show() {
        loaded = false;
        Toast.makeText(context, "Test ad: " + unitId, Toast.LENGTH_SHORT).show();
        // Closed on the next looper turn, not when the user dismisses it as in the real SDK.
        AdNetworks.post(() -> listener.onAdClosed());
    }
}
