/*
 * Loads native ads from AdMob or Facebook and binds them into views. loadAdmobNativeAds and
 * loadFacebookNativeAds collect ads into a list and pass it to a NativeAdCallback whose methods do
 * nothing by default, so callers override only what they need. showAdmobNative loads one AdMob ad
 * into a template view inside a FrameLayout. On an AdMob error it switches to showFacebookNative,
 * which inflates the Facebook layout and fills it through bindFacebookAd. The manager keeps only
 * the latest AdLoader, so starting a new AdMob load replaces the loader that collectAd checks.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.R;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads.nativetemplates.NativeTemplateStyle;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager {

    /**
     * Empty defaults let each caller override just the outcomes it handles.
     */
    public static class NativeAdCallback {
        public void onFacebookAdsLoaded(List<NativeAd> ads) {
        }

        public void onAdmobAdsLoaded(List<UnifiedNativeAd> ads) {
        }

        public void onAdsFailed() {

        }
    }

    /**
     * Read by collectAd and the failure listener; every loadAdmobNativeAds call overwrites it.
     */
    private AdLoader adLoader;

    public static NativeAdManager create() {
        return new NativeAdManager();
    }

    public static void bindFacebookAd(Context context, NativeAd nativeAd, NativeAdLayout adView) {
        // Unregistering first lets a reused layout drop the previous ad's view registration before
        // the new one is bound.
        nativeAd.unregisterView();

        LinearLayout adUnit = adView.findViewById(R.id.ad_unit);

        LinearLayout choicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adView);
        choicesContainer.removeAllViews();
        // Index 0 places the ad choices view first, ahead of anything later added to the
        // container.
        choicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adUnit.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adUnit.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adUnit.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adUnit.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adUnit.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adUnit.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adUnit.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        // Only the title and the call-to-action button are registered as clickable; the other
        // views are not.
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adUnit,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    public static void bindAdmobAd(UnifiedNativeAd ad, TemplateView templateView) {
        // Default template style, with nothing customised.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        templateView.setStyles(styles);
        templateView.setNativeAd(ad);
    }

    /**
     * Maps an item count to an ad count: one ad per four items, capped at 10 from 40 items on. For
     * example, 25 gives 6, 39 gives 9, 100 gives 10, and 3 gives 0.
     */
    public void loadAdmobAds(Context context, int count, NativeAdCallback callback) {
        if (count == 0)
            return;
        int adCount;
        if (count >= 40) {
            adCount = 10;
        } else {
            adCount = count / 4;
        }
        // Counts from 1 to 3 round down to zero ads, so nothing is requested and the callback is
        // never called.
        if (adCount == 0)
            return;
        loadAdmobNativeAds(context, adCount, callback);
    }

    /**
     * All ads go into one list. The callback gets the list once adLoader.isLoading() returns
     * false.
     */
    private void collectAd(List<UnifiedNativeAd> list, NativeAdCallback callback, UnifiedNativeAd ad) {
        list.add(ad);
        // While the loader is still fetching the rest of the batch it reports loading, so the full
        // list is delivered once, when the last ad arrives.
        if (!adLoader.isLoading()) {
            callback.onAdmobAdsLoaded(list);
        }
    }

    public void showAdmobNative(Context context, final FrameLayout nativeAdLayout, boolean isLarge) {
        loadAdmobNativeAds(context, 1, new NativeAdCallback() {
            @Override
            public void onAdmobAdsLoaded(List<UnifiedNativeAd> ads) {
                try {
                    // The context must be an Activity to inflate the view. A failed cast or
                    // inflate is swallowed by the catch, and no ad is shown.
                    TemplateView adTemplate = (TemplateView) ((Activity)context).getLayoutInflater().inflate(isLarge ? R.layout.ad_unified_large : R.layout.ad_unified, null);

                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(adTemplate);
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    // Only one ad was requested, so the first item is the ad to bind.
                    bindAdmobAd(ads.get(0), adTemplate);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdsFailed() {
                // An AdMob error hands the same container and size flag to the Facebook path.
                showFacebookNative(context, nativeAdLayout, isLarge);
            }
        });
    }

    public void loadAdmobNativeAds(Context context, int count, NativeAdCallback callback) {
        final List<UnifiedNativeAd> nativeAds = new ArrayList<>();
        adLoader = new AdLoader.Builder(context, context.getString(R.string.nativeAdmob_Id))
                .forUnifiedNativeAd(ad -> {
                    collectAd(nativeAds, callback, ad);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        Log.e("MX", "ERROR = " + i);
                        // onAdsFailed fires on each error. onAdmobAdsLoaded may then follow with
                        // whatever was collected, if anything was.
                        if(callback!=null){
                            callback.onAdsFailed();
                        }
                        // Delivers the ads gathered before the error, but only once loading has
                        // finished and at least one ad exists.
                        if (!adLoader.isLoading() && !nativeAds.isEmpty()) {
                            if (callback != null) {
                                callback.onAdmobAdsLoaded(nativeAds);
                            }
                        }
                    }
                }).build();
        // count is how many ads the loader requests in this single batch.
        adLoader.loadAds(new AdRequest.Builder().build(), count);
    }

    public void showFacebookNative(Context context, final FrameLayout nativeAdLayout, boolean isLarge) {
        // Only success is handled. loadFacebookNativeAds never calls onAdsFailed, so on failure
        // the container stays as it was.
        loadFacebookNativeAds(context, 1, new NativeAdCallback() {
            @Override
            public void onFacebookAdsLoaded(List<NativeAd> ads) {
                try {
                    NativeAdLayout adLayout = new NativeAdLayout(context);
                    LinearLayout adView = (LinearLayout) ((Activity)context).getLayoutInflater().inflate(R.layout.fb_native_ad, null);
                    adLayout.addView(adView);
                    // Full width and content height, so the ad fills the container's width.
                    adLayout.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(adLayout);
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    // The layout is in place before binding, and bindFacebookAd finds the ad_unit
                    // views inside it.
                    bindFacebookAd(context, ads.get(0), adLayout);
                } catch (Exception e) {
                }
            }
        });
    }


    public void loadFacebookNativeAds(Context context, int count, NativeAdCallback callback) {
        final List<NativeAd> nativeAds = new ArrayList<>();
        // The manager is asked for count ads under the native placement ID.
        NativeAdsManager manager = new NativeAdsManager(context, context.getString(R.string.facebook_NATIVE_placement_id), count);
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // Takes exactly count ads from the manager into the list before the callback runs.
                for (int i = 0; i < count; i++) {
                    NativeAd nativeAd = manager.nextNativeAd();
                    nativeAds.add(nativeAd);
                }
                callback.onFacebookAdsLoaded(nativeAds);
            }

            @Override
            public void onAdError(AdError adError) {
                // The list holds only what onAdsLoaded added. If that never ran it is empty, and
                // showFacebookNative's get(0) then throws into its catch.
                if (manager.isLoaded()) {
                    callback.onFacebookAdsLoaded(nativeAds);
                }
            }
        });
        // Results arrive later through the listener set above, not from this call.
        manager.loadAds();
    }
}
