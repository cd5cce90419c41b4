/*
 * Defines one Feature at version 7 and a one-element array holding just that Feature.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

import jr.mg.ls.NativeStrings;

public final class zav {
    public static final Feature zaa = new Feature(NativeStrings.getString("{rt|"), 7L);
    public static final Feature[] zab = new Feature[]{zaa};
}
