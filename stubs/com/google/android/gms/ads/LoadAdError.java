package com.google.android.gms.ads;

/** Stand-in for a failed Mobile Ads load (see MobileAds). */
public final class LoadAdError extends AdError {
}
