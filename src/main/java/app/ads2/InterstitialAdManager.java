/*
 * Manages interstitial ads through two paths that share static state. load preloads one ad into a
 * static slot, limited by time since the last load and since the last close. show displays that ad
 * and sets showing. InterstitialFullScreenCallback then clears showing and the slot and records
 * the close time. loadAndShow is separate: it loads a new ad and shows it at once if at least
 * secondsBetweenShows have passed since lastShownTime. load takes milliseconds and loadAndShow
 * takes seconds.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdManager {
    /**
     * Holds at most one preloaded ad. null means none is ready.
     */
    private static InterstitialAd ad;
    public static final InterstitialAdManager instance = new InterstitialAdManager();
    private static final String TAG = "ads-Interstitial";
    /**
     * Set from the start of a load until its callback, and blocks a second load in the meantime.
     */
    private static boolean loading = false;
    /**
     * 0 means no load yet, which skips the interval check.
     */
    private static long lastLoadTime;
    /**
     * Starts at class load time, so the first preload waits timeBetweenShows. Example: with 30000,
     * no load happens in the first 30 seconds.
     */
    private static long lastAdClosedTime = System.currentTimeMillis();
    /**
     * Starts at class load time, so loadAndShow also waits one full interval before its first
     * show.
     */
    private static long lastShownTime = System.currentTimeMillis();
    /**
     * Set by show and cleared by InterstitialFullScreenCallback, so a second show is refused while
     * one is on screen.
     */
    private static boolean showing;

    private InterstitialAdManager() {
    }

    public static final void setLoading(boolean loading) {
        InterstitialAdManager.loading = loading;
    }

    public static final void setAd(InterstitialAd ad) {
        InterstitialAdManager.ad = ad;
    }

    public static final void setLastAdClosedTime(long time) {
        lastAdClosedTime = time;
    }

    public static final void setShowing(boolean showing) {
        InterstitialAdManager.showing = showing;
    }

    public static final void load(Context context, String adUnitId, long currentTimeBetweenLoads, long timeBetweenShows) {
        // Only one ad may be pending or held at a time.
        if (loading || ad != null) {
            return;
        }
        // Example: with currentTimeBetweenLoads 60000 and the last load 20 seconds ago, 20000 <
        // 60000, so this returns.
        if (lastLoadTime > 0 && System.currentTimeMillis() - lastLoadTime < currentTimeBetweenLoads) {
            return;
        }
        if (lastAdClosedTime > 0 && System.currentTimeMillis() - lastAdClosedTime < timeBetweenShows) {
            return;
        }
        loading = true;
        // The time is stamped when the load starts, so a failed load still counts toward the
        // interval.
        lastLoadTime = System.currentTimeMillis();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // After a failure the slot stays empty and loading is cleared, so a later load can
                // try once the interval has passed.
                InterstitialAdManager.ad = null;
                InterstitialAdManager.loading = false;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                InterstitialAdManager.ad = interstitialAd;
                InterstitialAdManager.loading = false;
                // The callback clears the slot on dismissal so the next load can proceed.
                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback());
            }
        });
    }

    public static final void loadAndShow(Activity activity, String adUnitId, final long secondsBetweenShows) {
        // Example: with secondsBetweenShows 30 and the last show 10 seconds ago, lastShownTime >
        // now − 30000, so this returns.
        if (lastShownTime > System.currentTimeMillis() - (1000 * secondsBetweenShows)) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // An ad that arrives after the activity is gone is dropped.
                if (activity.isDestroyed()) {
                    return;
                }
                // Ads shown here leave the slot, showing and close time unchanged.
                interstitialAd.setFullScreenContentCallback(new InterstitialNoopCallback());
                // Checked again because another show may have happened while this ad loaded.
                if (InterstitialAdManager.instance.getLastShownTime() > System.currentTimeMillis() - (secondsBetweenShows * 1000)) {
                    return;
                }
                InterstitialAdManager.instance.setLastShownTime(System.currentTimeMillis());
                interstitialAd.show(activity);
            }
        });
    }

    /**
     * Also stamps the close time, which restarts the timeBetweenShows wait before the next
     * preload.
     */
    public static final void clearAd() {
        ad = null;
        loading = false;
        lastAdClosedTime = System.currentTimeMillis();
    }

    /**
     * Records a show and empties the slot, so both loadAndShow and load wait their intervals.
     */
    public static final void resetAfterShow() {
        lastShownTime = System.currentTimeMillis();
        clearAd();
    }

    /**
     * Returns false when an ad is already showing or none is loaded. It never starts a load, and
     * the ad stays in the slot until the full-screen callback clears it.
     */
    public static final boolean show(Activity activity) {
        if (showing) {
            return false;
        }
        InterstitialAd interstitialAd = ad;
        if (interstitialAd == null) {
            return false;
        }
        showing = true;
        interstitialAd.show(activity);
        return true;
    }

    /**
     * Instance accessors over the static field, used by loadAndShow's callback.
     */
    public final long getLastShownTime() {
        return lastShownTime;
    }

    public final void setLastShownTime(long time) {
        lastShownTime = time;
    }
}
