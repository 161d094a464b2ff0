/*
 * Holds an AdFormat and an extras Bundle in final fields, set once by the constructor.
 */
package ads.mediation;

import android.os.Bundle;

import com.google.android.gms.ads.AdFormat;

public class AdRequestData{
	private final Bundle extras;
	private final AdFormat requestConfig;
	
	public AdRequestData(AdFormat requestConfig,Bundle extra){
		this.requestConfig = requestConfig;
		this.extras = extra;
	}
}
