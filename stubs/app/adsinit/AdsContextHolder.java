// Stand-in for the ads SDK's context holders: it only keeps the context.
package app.adsinit;

import android.content.Context;

public final class AdsContextHolder {
    public final Context context;

    public AdsContextHolder(Context context) {
        this.context = context;
    }
}
