// Stand-in for the ads SDK's context holders: it is handed the context and keeps nothing.
package app.adsinit;

import android.content.Context;

public final class AdsContextHolder {
    public AdsContextHolder(Context context) {
    }
}
