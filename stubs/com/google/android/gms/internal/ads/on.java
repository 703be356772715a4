// Stand-in for the ads SDK's adapter creator: it holds nothing.
package com.google.android.gms.internal.ads;

public final class on {
}
