// Stand-in for the ads SDK's flag store: every flag is off.
package app.adsinit;

import com.google.android.gms.internal.ads.gh;
import com.google.android.gms.internal.ads.lh;

import java.util.HashMap;
import java.util.Map;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public final Map<gh, Object> flags = new HashMap<>();

    private AdConfig() {
        flags.put(lh.hb, Boolean.FALSE);
    }
}
