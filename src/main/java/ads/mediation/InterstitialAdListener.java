/*
 * Callbacks for an interstitial adapter. A load failure arrives in one of two forms, a plain int
 * code or a CardCallback; the other callbacks report open, close and leaving the application.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import app.cards2.CardCallback;

public interface InterstitialAdListener{
	void onAdFailedToLoadWithCode(MediationInterstitialAdapter adapter,int code);
	void onAdFailedToLoad(MediationInterstitialAdapter adapter,CardCallback error);
	void onAdOpened(MediationInterstitialAdapter adapter);
	void onAdClosed(MediationInterstitialAdapter adapter);
	void onAdLeftApplication(MediationInterstitialAdapter adapter);
}
