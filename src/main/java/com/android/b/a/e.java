/*
 * A listener binder that the licence service calls back on: one transaction code is unpacked into
 * three arguments for the subclass's a(...), and every other code is left to Binder.
 */
package com.android.b.a;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The licence result listener: the licence service answers a check through this binder.
 */
public abstract class e extends Binder {
	public static final String DESCRIPTOR = "com.brivitra.launcher.prime.ILicenseResultListener";
	static final int TRANSACTION_RESULT = 1;

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code != TRANSACTION_RESULT)
			return super.onTransact(code, data, reply, flags);
		// enforceInterface throws a SecurityException when the caller's token is not DESCRIPTOR,
		// so a(...) only runs for a matching interface.
		data.enforceInterface(DESCRIPTOR);
		// The fields are read in the order the sender wrote them: the int first, then the two
		// strings.
		a(data.readInt(), data.readString(), data.readString());
		return true;
	}

	public abstract void a(int responseCode, String signedData, String signature);
}
