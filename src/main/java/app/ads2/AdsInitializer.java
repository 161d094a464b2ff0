/*
 * Runs the consent flow and then starts the Mobile Ads SDK. start hands the handler and retries to
 * ConsentManager. When consent ends with any result, onConsentFinished records allowAds, calls the
 * configuration hook only when ads are allowed, initializes MobileAds, and then runs the caller's
 * runnable.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;

public final class AdsInitializer {
    public static final AdsInitializer instance;
    private static boolean adsAllowed;

    private AdsInitializer() {
    }

    public static final void start(Activity activity, Handler handler, int retries, boolean allowAds, Runnable runnable) {
        ConsentManager.getInstance().requestConsent(activity, handler, retries, failed -> onConsentFinished(allowAds, activity, runnable, failed));
    }

    private static final void onConsentFinished(boolean allowAds, Activity activity, Runnable runnable, boolean failed) {
        adsAllowed = allowAds;
        if (allowAds) {
            AdsInitHook.configure(activity);
        }
        // Initialization happens after every consent result, including failure, so the runnable
        // always comes after it.
        MobileAds.initialize(activity);
        runnable.run();
    }

    static {
        AdsInitializer adsInitializer = new AdsInitializer();
        instance = adsInitializer;
        adsAllowed = true;
    }
}
