package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads video controls (see MobileAds); no video ads play here. */
public final class VideoController {
}
