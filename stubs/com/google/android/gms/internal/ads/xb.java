// Stand-in for the ads SDK's exception when click signals cannot be added.
package com.google.android.gms.internal.ads;

public final class xb extends Exception {
}
