/*
 * Gives consent code access to the interstitial manager and the consent information.
 */
package app.consent;

import app.ads2.InterstitialAdManager;
import com.google.android.ump.ConsentInformation;

public interface AdsProvider {
    InterstitialAdManager getInterstitialManager();
    ConsentInformation getConsentInfo();
}
