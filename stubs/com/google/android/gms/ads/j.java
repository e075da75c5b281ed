// Stand-in for the first ad network's interstitial (under the shrunk name the app calls).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

import adnetworks.AdNetworks;

public class j {
    private final Context context;
    private String unitId;
    private b_2 listener;
    private boolean loaded;

    public j(Context context) {
        this.context = context;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        AdNetworks.answer(AdNetworks.firstFailing, () -> {
            loaded = true;
            listener.a();
        }, () -> listener.a(3));
    }

    /** Is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad, once; the user closes it later. */
    public void b() {
        loaded = false;
        Toast.makeText(context, "Test ad: " + unitId, Toast.LENGTH_SHORT).show();
        AdNetworks.post(() -> listener.c());
    }
}
