// Stand-in for the ads SDK's null check.
package com.google.android.gms.internal.ads;

public final class kp0 {
    private kp0() {
    }

    public static void q(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
