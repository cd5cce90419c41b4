/*
 * Turns a raw IBinder into a zze. A same-process implementation found under the descriptor is
 * returned as is; otherwise the binder is wrapped in a zzg proxy.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

import jr.mg.ls.NativeStrings;

public abstract class zzf extends zzb implements zze {
    public static zze zza(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NativeStrings.getString("{rwz"));
        if (queryLocalInterface instanceof zze) {
            return (zze) queryLocalInterface;
        }
        return new zzg(iBinder);
    }
}
