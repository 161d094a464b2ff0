/*
 * Callback with empty handlers, set by loadAndShow so its ads never change the manager's showing
 * flag, slot or close time.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialNoopCallback extends FullScreenContentCallback {
    InterstitialNoopCallback() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
