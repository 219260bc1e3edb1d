/*
 * Stand-in for the licence service of the separate key app, which is not part of this project. It
 * answers every check with the not-licensed code (1), so the launcher always stays unlicensed.
 */
package com.brivitra.launcher.prime;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LicenseService extends Service {
	static final int NOT_LICENSED = 1;

	@Override
	public IBinder onBind(Intent intent) {
		return new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				data.enforceInterface("com.brivitra.launcher.prime.ILicenseService");
				IBinder listener = data.readStrongBinder();
				// 1 registers the listener and asks for a check; 2 unregisters it, and nothing is kept.
				if (code == 1) {
					Parcel answer = Parcel.obtain();
					answer.writeInterfaceToken("com.brivitra.launcher.prime.ILicenseResultListener");
					answer.writeInt(NOT_LICENSED);
					answer.writeString(null);
					answer.writeString(null);
					listener.transact(1, answer, null, FLAG_ONEWAY);
					answer.recycle();
				}
				return code == 1 || code == 2;
			}
		};
	}
}
