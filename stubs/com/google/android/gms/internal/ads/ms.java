// Stand-in for the ads SDK's holder of four maps.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class ms {
    public final Map s;
    public final Map t_3;
    public final Map u;
    public final Map v;

    public ms(Map s, Map t, Map u, Map v) {
        this.s = s;
        this.t_3 = t;
        this.u = u;
        this.v = v;
    }
}
