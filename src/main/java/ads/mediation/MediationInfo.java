/*
 * Read-only queries: two boolean flags, a raw asset Set and an int code.
 */
package ads.mediation;

import java.util.Set;

public interface MediationInfo{
	public boolean isEnabled();
	public boolean hasVideo();
	public Set getAssets();
	public int getCode();
}
