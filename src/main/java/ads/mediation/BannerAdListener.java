/*
 * Callbacks a banner adapter reports through: load success, load failure carrying a CardCallback,
 * open, close, click, and app events with a name and a value string.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import app.cards2.CardCallback;

public interface BannerAdListener{
	void onAdLoaded(MediationBannerAdapter adapter);
	void onAdFailedToLoad(MediationBannerAdapter adapter,CardCallback error);
	void onAdClosed(MediationBannerAdapter adapter);
	void onAdOpened(MediationBannerAdapter adapter);
	void onAdClicked(MediationBannerAdapter adapter);
	void onAppEvent(MediationBannerAdapter adapter,String name,String value);
}
