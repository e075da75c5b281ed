/*
 * Drives AdBanner, InterstitialManager and NativeAdManager against the ad network stubs, which
 * answer on the main looper, so each check follows idleMainLooper. Setting AdNetworks.firstFailing
 * makes the second network serve, and setting both flags leaves no ad at all. Banners are checked
 * for their size by the rectangle flag and for replacing the previous child. Interstitials are
 * checked for when their close callback runs, and native lists for how many ads reach the
 * callback.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import adnetworks.AdNetworks;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit makes a new instance for each test, so the views, the list and the counters start
     * fresh.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final LinearLayout layout = new LinearLayout(activity);
    private final FrameLayout frame = new FrameLayout(activity);
    private final List<List<?>> handed = new ArrayList<>();
    private int loads;
    private int closes;

    /**
     * The flags are static, so each test's setting is cleared before the next test runs.
     */
    @After
    public void networksFill() {
        AdNetworks.firstFailing = false;
        AdNetworks.secondFailing = false;
    }

    private TextView onlyChild(Class<? extends TextView> type) {
        idleMainLooper();
        // Exactly one child after a second call on the same layout shows that a new banner
        // replaces the old one.
        assertEquals(1, layout.getChildCount());
        return type.cast(layout.getChildAt(0));
    }

    private String text(int id) {
        return ((TextView) frame.findViewById(id)).getText().toString();
    }

    @Test
    public void bannerIsOneFirstNetworkBannerSizedByRectangle() {
        AdBanner.showAdmobBanner(layout, activity, true);
        // The stub sets pixels as dp times density, so 250 and 50 match the dp sizes only at the
        // test's density of 1.
        assertEquals(250, onlyChild(AdView.class).getMaxHeight());
        AdBanner.showAdmobBanner(layout, activity, false);
        assertEquals(50, onlyChild(AdView.class).getMaxHeight());
        assertEquals("Test ad: admob-banner-unit", onlyChild(AdView.class).getText().toString());
    }

    @Test
    public void bannerFallsBackToSecondNetworkPlacementByRectangle() {
        AdNetworks.firstFailing = true;
        AdBanner.showAdmobBanner(layout, activity, true);
        // The rectangle flag also picks the second network's placement: true gives the rectangle
        // placement and false the banner placement.
        assertEquals("Test ad: fb-rectangle-placement", onlyChild(com.facebook.ads.AdView.class).getText().toString());
        AdBanner.showAdmobBanner(layout, activity, false);
        assertEquals("Test ad: fb-banner-placement", onlyChild(com.facebook.ads.AdView.class).getText().toString());
    }

    private void showsLoadedInterstitial(String text) {
        InterstitialManager.getInstance().loadInterstitial(activity, () -> loads++);
        idleMainLooper();
        assertEquals(1, loads);
        assertTrue(InterstitialManager.getInstance().isLoaded());
        InterstitialManager.getInstance().show(() -> closes++);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        // show puts up the toast at once but the close is posted, so closes stays 0 until the
        // looper idles.
        assertEquals(0, closes);
        idleMainLooper();
        assertEquals(1, closes);
    }

    @Test
    public void interstitialShowsFirstNetworkAdAndReportsItsClose() {
        showsLoadedInterstitial("Test ad: admob-interstitial-unit");
    }

    @Test
    public void interstitialFallsBackToSecondNetwork() {
        AdNetworks.firstFailing = true;
        showsLoadedInterstitial("Test ad: fb-interstitial-placement");
    }

    @Test
    public void interstitialShowWithNoAdReportsCloseAtOnce() throws Exception {
        // Clears the singleton so the manager has no loaded ad. show must then report the close at
        // once.
        Field instance = InterstitialManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        InterstitialManager.getInstance().show(() -> closes++);
        assertEquals(1, closes);
        // With both networks failing the load callback never runs, yet show still reports a close.
        AdNetworks.firstFailing = true;
        AdNetworks.secondFailing = true;
        InterstitialManager.getInstance().loadInterstitial(activity, () -> loads++);
        idleMainLooper();
        InterstitialManager.getInstance().show(() -> closes++);
        assertEquals(0, loads);
        assertEquals(2, closes);
    }

    @Test
    public void nativeShowsFirstNetworkAdInLargeTemplate() {
        // Starting GONE checks that showing an ad makes the frame visible.
        frame.setVisibility(View.GONE);
        NativeAdManager.create().showAdmobNative(activity, frame, true);
        idleMainLooper();
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(1, frame.getChildCount());
        assertEquals("Test ad 1: admob-native-unit", text(R.id.ad_headline));
        assertEquals("The body of test ad 1 for admob-native-unit", text(R.id.ad_body));
    }

    @Test
    public void nativeFallsBackToSecondNetworkAd() {
        AdNetworks.firstFailing = true;
        NativeAdManager.create().showAdmobNative(activity, frame, false);
        idleMainLooper();
        assertEquals(1, frame.getChildCount());
        // The second network's ad is shown in a layout with its own view ids, filled from
        // NativeAd's fixed texts.
        assertEquals("Test ad 1: fb-native-placement", text(R.id.native_ad_title));
        assertEquals("The body of test ad 1 for fb-native-placement", text(R.id.native_ad_body));
        assertEquals("Open", text(R.id.native_ad_call_to_action));
        assertEquals("Sponsored", text(R.id.native_ad_sponsored_label));
    }

    private final NativeAdManager.NativeAdCallback callback = new NativeAdManager.NativeAdCallback() {
        @Override
        public void onAdmobAdsLoaded(List<UnifiedNativeAd> ads) {
            handed.add(ads);
        }

        @Override
        public void onFacebookAdsLoaded(List<NativeAd> ads) {
            handed.add(ads);
        }
    };

    /**
     * Returns the size of the one list handed over, or 0 when the callback never ran.
     */
    private int admobAdsHanded(int count) {
        handed.clear();
        NativeAdManager.create().loadAdmobAds(activity, count, callback);
        idleMainLooper();
        if (handed.isEmpty()) {
            return 0;
        }
        assertEquals(1, handed.size());
        return handed.get(0).size();
    }

    @Test
    public void nativeListGetsOneAdPerFourItemsAtMostTenInOneList() {
        // The test expects count / 4 ads: 13 gives 3, 41 gives 10, the stated ceiling, and 3 gives
        // none, with no list handed at all.
        assertEquals(3, admobAdsHanded(13));
        assertEquals(10, admobAdsHanded(41));
        assertEquals(0, admobAdsHanded(3));
    }

    @Test
    public void nativeListGetsCountSecondNetworkAds() {
        // The second network is asked for exactly 3 ads and hands all 3 in one list.
        NativeAdManager.create().loadFacebookNativeAds(activity, 3, callback);
        idleMainLooper();
        assertEquals(1, handed.size());
        assertEquals(3, handed.get(0).size());
    }
}
