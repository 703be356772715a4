// Stand-in for the ads SDK's flag list and its loader; every flag is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class lh {
    public static final gh hb = new gh("init_on_bg_thread", Boolean.FALSE);

    private lh() {
    }

    public static void a(Context context) {
    }
}
