package com.google.android.gms.internal.ads;

import java.util.HashMap;

/**
 * Holds copies of the four maps taken from an {@link ms}.
 */
public final class l11 {

    public final HashMap a;
    public final HashMap b;
    public final HashMap c;
    public final HashMap d;

    public l11(ms holder) {
        // Each map is copied, so later changes to the holder's maps do not show here. Each cast
        // throws ClassCastException if the field holds another Map type.
        a = new HashMap((HashMap) holder.s);
        b = new HashMap((HashMap) holder.t_3);
        c = new HashMap((HashMap) holder.u);
        d = new HashMap((HashMap) holder.v);
    }
}
