// Stand-in for the first ad network's native ad loader (under the shrunk name the app calls).
package com.google.android.gms.ads;

import android.content.Context;

import adnetworks.AdNetworks;

public class c_2 {
    private final a_2 builder;
    private boolean loading;

    private c_2(a_2 builder) {
        this.builder = builder;
    }

    /** Is still loading: false before the last ad is handed over. */
    public boolean a() {
        return loading;
    }

    /** Loads count ads in one request. */
    public void a(d_2 request, int count) {
        loading = true;
        AdNetworks.answer(AdNetworks.firstFailing, () -> {
            for (int i = 1; i <= count; i++) {
                loading = i < count;
                builder.adListener.a(new com.google.android.gms.ads.formats.j(builder.unitId, i));
            }
        }, () -> {
            loading = false;
            builder.listener.a(3);
        });
    }

    public static class a_2 {
        private final String unitId;
        private com.google.android.gms.ads.formats.j.a_2 adListener;
        private b_2 listener;

        public a_2(Context context, String unitId) {
            this.unitId = unitId;
        }

        public a_2 a(com.google.android.gms.ads.formats.j.a_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public a_2 a(b_2 listener) {
            this.listener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
