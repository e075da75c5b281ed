// Stand-in for the first ad network's banner view (under the shrunk name the app calls): a
// placeholder that names its ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

import adnetworks.AdNetworks;

public class g extends TextView {
    private String unitId;
    private b_2 listener;
    private e_2 size;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void setAdSize(e_2 size) {
        this.size = size;
    }

    /** Loads the banner for the request. */
    public void a(d_2 request) {
        AdNetworks.answer(AdNetworks.firstFailing, () -> {
            float density = getResources().getDisplayMetrics().density;
            setWidth((int) (size.width * density));
            setHeight((int) (size.height * density));
            setBackgroundColor(0xFFFFE082);
            setText("Test ad: " + unitId);
            listener.a();
        }, () -> listener.a(3));
    }
}
