/*
 * Both public calls go through call(), which puts the interface token and the listener's binder
 * into a parcel and sends it to the remote binder under a transaction code. The calls are one-way,
 * so none of them returns a result; the licence answer comes back later through the listener's
 * a(...).
 */
package com.android.b.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side of the key app's licence service: its calls, sent over the service's binder.
 */
public final class LicenseService {
	public static final String DESCRIPTOR = "com.brivitra.launcher.prime.ILicenseService";
	static final int TRANSACTION_CHECK = 1;
	static final int TRANSACTION_UNREGISTER = 2;
	private final IBinder remote;

	public LicenseService(IBinder binder) {
		remote = binder;
	}

	/** Registers the listener and asks for a check; the answer comes to its a(...). */
	public void checkLicense(e listener) throws RemoteException {
		call(TRANSACTION_CHECK, listener);
	}

	public void unregisterCallback(e listener) throws RemoteException {
		call(TRANSACTION_UNREGISTER, listener);
	}

	private void call(int code, e listener) throws RemoteException {
		Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeStrongBinder(listener);
			// FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel is
			// needed and any failure inside the service is never seen here.
			remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			// The parcel is recycled in finally, so it goes back to the pool even when transact
			// throws.
			data.recycle();
		}
	}
}
