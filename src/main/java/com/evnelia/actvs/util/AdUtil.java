/*
 * Throttles full-screen ads using one shared static timestamp. showInterAd checks a remote-config
 * interval and a per-placement visibility flag, then requests a Tapsell Plus rewarded video. When
 * that ad arrives, it checks the interval again and stamps the time before showing the ad.
 */
package com.evnelia.actvs.util;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;

public class AdUtil {
    /**
     * Set when the class loads, so the first ad also waits one full interval; with an interval of
     * 60 seconds, no ad shows in the first 60 seconds.
     */
    public static long lastAdShowTime = System.currentTimeMillis();

    /**
     * Restarts the interval, so showInterAd waits a full interval from now.
     */
    public static void markAdShown() {
        lastAdShowTime = System.currentTimeMillis();
    }

    public static void showInterAd(final Activity context, String placement) {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        long timeBetweenAdsInSeconds = firebaseRemoteConfig.getLong("time_between_ads");
        long timeBetweenAdsInMilis = timeBetweenAdsInSeconds * 1000;
        Log.d("AdUtil", "ShowAd(): lastAdShowTime="+lastAdShowTime + " , diff = " + (lastAdShowTime-(System.currentTimeMillis()-timeBetweenAdsInMilis)));
        // Skip while the minimum interval since the last ad has not passed yet
        if (lastAdShowTime > System.currentTimeMillis() - timeBetweenAdsInMilis) {
            return;
        }
        // For placement "home" this reads "inter_home_visible"; if it is false, nothing is
        // requested.
        if(!firebaseRemoteConfig.getBoolean("inter_"+placement+"_visible")){
            Log.d("AdUtil", "Cannot show ad bc "+"inter_"+placement+"_visible = false");
            return;
        }

        TapsellPlus.requestRewardedVideo(context, "YOUR_TAPSELL_ZONE_ID", new AdRequestCallback() {
            @Override
            public void error(String errorMessage) {
                Log.d("AdUtil", "TAPSELL PLUS INTER ERROR: " + errorMessage);
            }

            @Override
            public void response() {
                long timeBetweenAdsInMilis = FirebaseRemoteConfig.getInstance().getLong("time_between_ads") * 1000;
                Log.d("AdUtil", "onAdAvailable(): lastAdShowTime=" + lastAdShowTime + " , diff = " + (lastAdShowTime - (System.currentTimeMillis() - timeBetweenAdsInMilis)));
                // The request completes asynchronously, so lastAdShowTime may have changed since
                // the first check.
                if (lastAdShowTime > System.currentTimeMillis() - timeBetweenAdsInMilis) {
                    return;
                }
                // Stamped before showAd, so any later response is blocked by the check above.
                lastAdShowTime = System.currentTimeMillis();
                Log.d("AdUtil", "SHOWING TAPSELL PLUS INTER BANNER.....");
                TapsellPlus.showAd(context, "YOUR_TAPSELL_ZONE_ID");
            }
        });
    }
}
