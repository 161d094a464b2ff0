/*
 * Implements the service interface over a raw IBinder. Each method opens a token-stamped request
 * through the base class, sends it under its own fixed transaction code, then reads one value from
 * the reply and recycles it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AbstractBinderProxy implements AdvertisingIdService{
	/**
	 * Package-private, so these proxies can only be constructed from inside this package.
	 */
	AdvertisingIdServiceProxy(IBinder iBinder){
		super(iBinder,"com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
	}
	
	@Override
	public final boolean setLimitAdTracking(boolean isLimitAdTracking) throws RemoteException{
		Parcel createRequestParcel = createRequestParcel();
		ParcelHelper.writeBoolean(createRequestParcel,isLimitAdTracking);
		Parcel transactAndReadException = transactAndReadException(2,createRequestParcel);
		boolean isLimitAdTrackingEnabled = ParcelHelper.readBoolean(transactAndReadException);
		transactAndReadException.recycle();
		return isLimitAdTrackingEnabled;
	}
	
	@Override
	public final String getId() throws RemoteException{
		Parcel transactAndReadException = transactAndReadException(1,createRequestParcel());
		String readString = transactAndReadException.readString();
		transactAndReadException.recycle();
		return readString;
	}
	
	@Override
	public final boolean isLimitAdTrackingEnabled() throws RemoteException{
		// Reads the reply with the same ParcelHelper boolean helper that setLimitAdTracking uses
		// for both writing and reading.
		Parcel transactAndReadException = transactAndReadException(6,createRequestParcel());
		boolean isLimitAdTrackingEnabled = ParcelHelper.readBoolean(transactAndReadException);
		transactAndReadException.recycle();
		return isLimitAdTrackingEnabled;
	}
}
