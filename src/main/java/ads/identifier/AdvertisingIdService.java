/*
 * Three Binder-backed calls, each able to throw RemoteException: one returns a string and two
 * return a boolean.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface{
	String getId() throws RemoteException;
	boolean setLimitAdTracking(boolean isLimitAdTracking) throws RemoteException;
	boolean isLimitAdTrackingEnabled() throws RemoteException;
}
