// Stand-in for the ads SDK's reference to one web view (null when there is none).
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class xo0 {
    public final WebView a;

    public xo0(WebView view) {
        this.a = view;
    }
}
