package com.google.android.gms.ads;

/** Stand-in for a Mobile Ads error (see MobileAds). */
public class AdError {
    public String getMessage() {
        return "no ads";
    }
}
