package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads ad formats (see MobileAds). */
public enum AdFormat {
}
