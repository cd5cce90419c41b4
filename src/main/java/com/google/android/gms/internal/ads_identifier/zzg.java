/*
 * Client-side proxy for zze that sends each call across the binder as a numbered transaction,
 * prefixed with the interface token, and reads the result from the reply parcel.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import jr.mg.ls.NativeStrings;

public final class zzg extends zza implements zze {
    zzg(IBinder iBinder) {
        // Uses the same descriptor string that zzf.zza looks up locally.
        super(iBinder, NativeStrings.getString("{rwz"));
    }

    @Override
    public final String getId() throws RemoteException {
        // Transaction 1 carries only the interface token, and its reply holds a single string.
        Parcel transactAndReadException = transactAndReadException(1, obtainAndWriteInterfaceToken());
        String readString = transactAndReadException.readString();
        // The reply is recycled here, so every value must be read from it before this point.
        transactAndReadException.recycle();
        return readString;
    }

    @Override
    public final boolean zzb(boolean flag) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // always writes true; the argument is not used
        zzc.zza(obtainAndWriteInterfaceToken, true);
        Parcel transactAndReadException = transactAndReadException(2, obtainAndWriteInterfaceToken);
        boolean result = zzc.zza(transactAndReadException);
        transactAndReadException.recycle();
        return result;
    }

    @Override
    public final boolean zzc() throws RemoteException {
        // Transaction 6 takes no arguments and answers with one boolean.
        Parcel transactAndReadException = transactAndReadException(6, obtainAndWriteInterfaceToken());
        boolean result = zzc.zza(transactAndReadException);
        transactAndReadException.recycle();
        return result;
    }
}
