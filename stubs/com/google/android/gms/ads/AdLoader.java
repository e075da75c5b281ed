// Stand-in for the first ad network's native ad loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import adnetworks.AdNetworks;

public class AdLoader {
    private final Builder builder;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** False before the last ad is handed over. */
    public boolean isLoading() {
        return loading;
    }

    /** Loads count ads in one request. */
    public void loadAds(AdRequest request, int count) {
        // Hands over every requested ad, while the real loadAds returns at most five.
        loading = true;
        AdNetworks.answer(AdNetworks.firstFailing, () -> {
            for (int i = 1; i <= count; i++) {
                loading = i < count;
                builder.nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(builder.unitId, i));
            }
        }, () -> {
            loading = false;
            builder.listener.onAdFailedToLoad(3);
        });
    }

    public static class Builder {
        private final String unitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener listener;

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener) {
            this.nativeListener = nativeListener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
