// Stand-in for the first ad network's banner view: a placeholder that names its ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import adnetworks.AdNetworks;

public class AdView extends TextView {
    private String unitId;
    private AdListener listener;
    private AdSize size;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    /**
     * There is no check that size and unit are set, while the real loadAd throws
     * IllegalStateException without them.
     */
    public void loadAd(AdRequest request) {
        AdNetworks.answer(AdNetworks.firstFailing, () -> {
            float density = getResources().getDisplayMetrics().density;
            setWidth((int) (size.width * density));
            setHeight((int) (size.height * density));
            setBackgroundColor(0xFFFFE082);
            setText("Test ad: " + unitId);
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(3));
    }
}
