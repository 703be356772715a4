// Stand-in for the ads SDK's initialization-status callback: it keeps nothing.
package com.google.android.gms.internal.ads;

public final class ea0 {
    public ea0(int kind, Object target) {
    }
}
