/*
 * Callbacks for a native adapter. A load can succeed in two ways, with a p20 value or with a
 * NativeAdMapper. A failure carries a CardCallback, and app events carry a p20 plus a name.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.p20;

import app.cards2.CardCallback;

public interface NativeAdListener{
	void onAdLoadedWithImages(MediationNativeAdapter adapter,p20 udmImages);
	void onAdFailedToLoad(MediationNativeAdapter adapter,CardCallback error);
	void onAdOpened(MediationNativeAdapter adapter);
	void onAdClosed(MediationNativeAdapter adapter);
	void onAdLeftApplication(MediationNativeAdapter adapter);
	void onAdLoadedWithMapper(MediationNativeAdapter adapter,NativeAdMapper mapper);
	void onAppEvent(MediationNativeAdapter adapter,p20 dmnAssets,String name);
	void onAdClicked(MediationNativeAdapter adapter);
}
