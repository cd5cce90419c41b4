/*
 * GmsClient subclass that connects to a Play services binder service. It turns the delivered
 * IBinder into a zzb, using a same-process implementation when one exists and a zzc proxy
 * otherwise.
 */
package com.google.android.gms.internal.phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import jr.mg.ls.NativeStrings;

public final class zze extends GmsClient {

    public zze(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // Passes the constant 51 to GmsClient along with the caller's settings and callbacks.
        super(context, looper, 51, settings, callbacks, listener);
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            // A null binder yields a null interface rather than a proxy.
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(NativeStrings.getString("u}r{"));
        if (queryLocalInterface instanceof zzb) {
            return (zzb) queryLocalInterface;
        }
        return new zzc(iBinder);
    }

    @Override
    protected final String getServiceDescriptor() {
        // Same descriptor string used by createServiceInterface and zzc, so the local lookup and
        // the remote proxy stay in step.
        return NativeStrings.getString("u}r{");
    }

    @Override
    protected final String getStartServiceAction() {
        return NativeStrings.getString("u}rt");
    }

    @Override
    public final int getMinApkVersion() {
        // Minimum Play services APK version this client accepts.
        return 11925000;
    }
}
