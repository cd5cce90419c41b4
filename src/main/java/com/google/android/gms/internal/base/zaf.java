/*
 * Defines one Feature at version 1 and a one-element array holding just that Feature.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

import jr.mg.ls.NativeStrings;

public final class zaf {
    public static final Feature zaa = new Feature(NativeStrings.getString("{rwt"), 1L);
    public static final Feature[] zab = new Feature[]{zaa};
}
