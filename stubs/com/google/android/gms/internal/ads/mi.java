// Stand-in for the ads SDK's thread flags: both off, so initialization runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class mi {
    public static final gh a = new gh("init_bg", Boolean.FALSE);
    public static final gh b = new gh("init_secondary", Boolean.FALSE);

    private mi() {
    }
}
