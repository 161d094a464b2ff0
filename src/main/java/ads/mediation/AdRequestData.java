package ads.mediation;

import android.os.Bundle;

import app.cards2.AdRequestConfig;

/**
 * Pairs a request config with its extras Bundle; both are kept as passed, without copying.
 */
public class AdRequestData{
	private final Bundle extras;
	private final AdRequestConfig requestConfig;
	
	public AdRequestData(AdRequestConfig requestConfig,Bundle extra){
		this.requestConfig = requestConfig;
		this.extras = extra;
	}
}
