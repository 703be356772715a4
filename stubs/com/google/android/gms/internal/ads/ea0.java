// Stand-in for the ads SDK's initialization-status callback: it keeps its kind and target.
package com.google.android.gms.internal.ads;

public final class ea0 {
    public final int a;
    public final Object b;

    public ea0(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
