// Stand-in for the ads SDK's ad configuration value.
package com.google.android.gms.internal.ads;

public final class jk0 {
}
