/*
 * Base for Binder client proxies. A subclass gets a request from createRequestParcel, which
 * already carries the interface token, writes its arguments, and hands it to
 * transactAndReadException. That method returns the reply for the subclass to read and then
 * recycle.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractBinderProxy implements IInterface{
	private final IBinder binder;
	private final String descriptor;
	
	protected AbstractBinderProxy(IBinder iBinder,String interfaceDescriptor){
		this.binder = iBinder;
		this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
	}
	
	@Override
	public final IBinder asBinder(){
		return this.binder;
	}
	
	protected final Parcel createRequestParcel(){
		Parcel obtain = Parcel.obtain();
		obtain.writeInterfaceToken(this.descriptor);
		return obtain;
	}
	
	/**
	 * Sends the request with flags 0, and readException rethrows any exception the remote side
	 * wrote into the reply. The finally block recycles the request in every case; on success the
	 * caller owns the reply and must recycle it.
	 */
	protected final Parcel transactAndReadException(int i,Parcel parcel) throws RemoteException{
		Parcel obtain = Parcel.obtain();
		try{
			this.binder.transact(i,parcel,obtain,0);
			obtain.readException();
			return obtain;
		}catch(RuntimeException e){
			obtain.recycle();
			throw e;
		}finally{
			parcel.recycle();
		}
	}
}
