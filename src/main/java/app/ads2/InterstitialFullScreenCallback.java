/*
 * Attached to ads preloaded by InterstitialAdManager.load. On dismissal or a failed show it clears
 * showing and the ad slot and stamps the close time. The next load then passes its checks once
 * timeBetweenShows has passed.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    InterstitialFullScreenCallback() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdManager.setShowing(false);
        InterstitialAdManager.setLastAdClosedTime(System.currentTimeMillis());
        InterstitialAdManager.setAd(null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdManager.setShowing(false);
        InterstitialAdManager.setAd(null);
        InterstitialAdManager.setLastAdClosedTime(System.currentTimeMillis());
    }

    /**
     * The shown event changes nothing, and showing stays true until dismissal or failure.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
