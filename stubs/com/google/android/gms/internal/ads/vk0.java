// Stand-in for the ads SDK's value source: s, t, u hold the values and o() reads the last one.
package com.google.android.gms.internal.ads;

public final class vk0 {
    public final Object s;
    public final Object t;
    public final Object u;
    public final Object last;

    public vk0(jk0 s, ck0 t, String u, Object last) {
        this.s = s;
        this.t = t;
        this.u = u;
        this.last = last;
    }

    public Object o() {
        return last;
    }
}
