package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads banner sizes (see MobileAds). */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
