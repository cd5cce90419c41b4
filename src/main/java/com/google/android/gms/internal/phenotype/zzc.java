/*
 * Binder proxy built from an IBinder under the same descriptor that zze looks up.
 */
package com.google.android.gms.internal.phenotype;

import android.os.IBinder;

import jr.mg.ls.NativeStrings;

public final class zzc extends zza implements zzb {
    zzc(IBinder iBinder) {
        super(iBinder, NativeStrings.getString("u}r{"));
    }
}
