// Stand-in for the ads SDK's web view holder: b holds the current web view.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class mo0 {
    public xo0 b;

    public mo0(WebView view) {
        this.b = new xo0(view);
    }

    public WebView a() {
        return b.a;
    }
}
