package ads.mediation;

import app.cards2.CardCallback;

/**
 * Receives a mediation failure described by a CardCallback.
 */
public interface MediationErrorListener{
	void onMediationError(CardCallback error);
}
