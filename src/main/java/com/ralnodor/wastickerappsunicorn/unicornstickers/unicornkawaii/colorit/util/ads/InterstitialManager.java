/*
 * Keeps one process-wide interstitial ad. It loads from AdMob first and falls back to Facebook
 * when AdMob fails. loadInterstitial must run before show: it keeps the activity weakly, sets
 * provider to whichever network reports a load, and notifies the caller's LoadListener. show then
 * displays that network's ad, or calls the CloseListener at once when nothing can be shown, so the
 * caller continues either way. The close listener stored by show also receives the later dismiss
 * callbacks from both networks.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.R;

import java.lang.ref.WeakReference;

public class InterstitialManager {
    /**
     * Weak so the singleton does not hold on to the activity; show treats a cleared reference as
     * nothing to show.
     */
    private WeakReference<Activity> activityRef;
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private InterstitialAd facebookInterstitial;

    private CloseListener closeListener;
    /**
     * Null until a network reports a loaded ad. Nothing here sets it back to null; only a fresh
     * instance starts with null again.
     */
    private AdProvider provider = null;

    public enum AdProvider {
        ADMOB, FACEBOOK
    }

    /**
     * Created lazily by getInstance and cleared by show when the activity is gone.
     */
    private static InterstitialManager instance;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    private InterstitialManager() {
    }

    /**
     * Reflects only provider, so it stays true after the ad has been shown; show checks the ad
     * objects themselves.
     */
    public boolean isLoaded() {
        if (provider != null) {
            return true;
        }
        return false;
    }

    /**
     * Each call replaces the activity reference and the admob object. Exceptions during setup are
     * dropped. The onAdFailedToLoad callback starts the Facebook load with the same listener.
     */
    public void loadInterstitial(final Activity activity, LoadListener listener) {
        try {
            activityRef = new WeakReference<Activity>(activity);
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
            admobInterstitial.setAdUnitId(activity.getString(R.string.add_unit_id));
            admobInterstitial.loadAd(new AdRequest.Builder().build());
            admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    provider = AdProvider.ADMOB;
                    if (listener != null)
                        listener.didLoadAd();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // Facebook is loaded with the same listener. Its onError does nothing, so if
                    // both networks fail, the LoadListener is never called.
                    loadFacebookInterstitial(activity, listener);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (closeListener != null)
                        closeListener.didCloseAd();
                }
            });
        } catch (Exception e) {
        }
    }

    public void show(CloseListener listener) {
        try {
            // Stored first so every path below, and the close callbacks fired later, reach this
            // caller.
            closeListener = listener;
            // If loadInterstitial was never called, activityRef is null and this throws; the catch
            // below still calls the close listener.
            Activity act = activityRef.get();
            if (act == null) {
                // Drops the singleton so the next getInstance() builds a fresh one.
                instance = null;
                if (closeListener != null)
                    closeListener.didCloseAd();
                return;
            }

            if (provider == null) {
                if (closeListener != null)
                    closeListener.didCloseAd();
                return;
            }
            switch (provider) {
                case ADMOB:
                    // An AdMob ad that is no longer loaded, for example one already shown, is
                    // skipped, and the caller is released through the close listener.
                    if (admobInterstitial != null && admobInterstitial.isLoaded())
                        admobInterstitial.show();
                    else if (closeListener != null)
                        closeListener.didCloseAd();
                    break;
                case FACEBOOK:
                    // The Facebook ad must be loaded and not invalidated; otherwise the caller is
                    // released just as on the AdMob path.
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()
                            && !facebookInterstitial.isAdInvalidated())
                        facebookInterstitial.show();
                    else if (closeListener != null)
                        closeListener.didCloseAd();
                    break;
                default:
                    if (closeListener != null)
                        closeListener.didCloseAd();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (closeListener != null)
                closeListener.didCloseAd();
        }
    }

    /**
     * Replaces any earlier Facebook ad object. provider changes to FACEBOOK only when this load
     * succeeds.
     */
    void loadFacebookInterstitial(final Activity activity, final LoadListener listener) {
        facebookInterstitial = new InterstitialAd(activity,
                activity.getString(R.string.facebook_INTERSTITIAL_placement_id));
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissals from Facebook go to the same closeListener as AdMob's onAdClosed,
                // namely the one the last show stored.
                if (closeListener != null)
                    closeListener.didCloseAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                provider = AdProvider.FACEBOOK;
                if (listener != null)
                    listener.didLoadAd();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        facebookInterstitial.loadAd();
    }

    /**
     * Called once by whichever network loads first: AdMob, or Facebook after an AdMob failure.
     */
    public interface LoadListener {
        public void didLoadAd();
    }

    /**
     * Called when a shown ad is dismissed, or right away when show has nothing to display.
     */
    public interface CloseListener {
        public void didCloseAd();
    }
}
