// Stand-in for the second ad network's banner view: a placeholder that names its placement.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

import adnetworks.AdNetworks;

public class AdView extends TextView implements Ad {
    private final String placementId;
    private final AdSize size;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The real SDK fetches an ad over the network, while this stub only labels itself.
     */
    public void loadAd() {
        AdNetworks.answer(AdNetworks.secondFailing, () -> {
            setHeight((int) (size.height * getResources().getDisplayMetrics().density));
            setBackgroundColor(0xFF90CAF9);
            setText("Test ad: " + placementId);
            listener.onAdLoaded(this);
        }, () -> listener.onError(this, new AdError("No fill")));
    }
}
