// Stand-in for the ads SDK's ad web view holder.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class po0 extends mo0 {
    public po0(WebView view) {
        super(view);
    }
}
