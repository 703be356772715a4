// Stand-in for the ads SDK's request configuration value.
package com.google.android.gms.internal.ads;

public final class ck0 {
}
