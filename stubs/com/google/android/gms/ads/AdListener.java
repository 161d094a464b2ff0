package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads banner listener (see MobileAds). */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
