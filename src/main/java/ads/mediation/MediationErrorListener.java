package ads.mediation;

import com.google.android.gms.ads.AdError;

/**
 * Receives a mediation failure described by an AdError.
 */
public interface MediationErrorListener{
	void onMediationError(AdError error);
}
