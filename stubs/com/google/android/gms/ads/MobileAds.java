package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK, which isn't rebuilt here: no ads are served. Its ad views
 * stay empty and every load fails with "no ads".
 */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
