package app.consent;

import app.privacy.ConsentInfo;

/**
 * Exposes the interstitial manager and the consent information to callers.
 */
public interface AdsProvider {
    InterstitialManager getInterstitialManager();
    ConsentInfo getConsentInfo();
}
