/*
 * Shows a banner in a given LinearLayout. AdMob is tried first; if that load fails, a Facebook
 * banner replaces it in the same layout. The rectangle flag carries through both steps: it selects
 * a medium rectangle on AdMob and a 250-high rectangle on Facebook, and otherwise an adaptive
 * AdMob banner or a 50-high Facebook banner. Each step clears the layout first, so only one banner
 * view remains in it.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.R;

public class AdBanner {

    private static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp for the adaptive size. For example, a 1080-pixel-wide screen at
        // density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Clears the layout and adds the banner. When the listener's onAdFailedToLoad fires, the same
     * layout, activity and flag are passed to showFacebookBanner.
     */
    public static void showAdmobBanner(LinearLayout layout, Activity activity, boolean rectangle) {
        layout.removeAllViews();
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.bottom_banner_id));
        layout.addView(adView);
        // The listener is attached before loadAdmobBanner starts the request, so a failure always
        // reaches the Facebook fallback.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                showFacebookBanner(layout, activity, rectangle);
            }
        });
        loadAdmobBanner(adView, activity, rectangle);
    }

    private static void loadAdmobBanner(com.google.android.gms.ads.AdView adView, Activity activity, boolean rectangle) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The rectangle flag picks the fixed size AdSize.MEDIUM_RECTANGLE; otherwise the size is
        // derived from the screen width.
        adView.setAdSize(rectangle ? AdSize.MEDIUM_RECTANGLE : getAdSize(activity));
        adView.loadAd(adRequest);
    }

    public static void showFacebookBanner(LinearLayout layout, Activity activity, boolean rectangle) {
        // When reached from the AdMob failure callback, this removes the failed AdMob view before
        // the Facebook one is added.
        layout.removeAllViews();
        AdView adView = new AdView(activity,
                activity.getString(
                        rectangle ? R.string.facebook_MEDIUM_RECTANGLE_BANNER_placement_id : R.string.facebook_BANNER_placement_id),
                rectangle ? com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250 : com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        layout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Errors are only logged, and nothing follows the Facebook attempt, so a failure
                // here leaves the empty banner view in place.
                Log.e("mdev", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("mdev", "AD LOADED");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView.loadAd();
    }
}
