/*
 * Creates a standard banner AdView for the given ad unit, adds it to the given container and
 * starts loading it with a default request. Each call creates and adds a new view, so calling it
 * twice puts two banners in the container.
 */
package app.ads2;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdLoader {
    public static final BannerAdLoader instance = new BannerAdLoader();

    private BannerAdLoader() {
    }

    public static final void loadBanner(Activity activity, ViewGroup viewGroup, String adUnitId) {
        BaseAdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // The view is added before the load starts, so it stays in the container even when loading
        // fails.
        viewGroup.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Load failures are ignored.
            }
        });
        // The listener is set before loadAd so a failure during this load reaches it.
        adView.loadAd(adRequest);
    }
}
