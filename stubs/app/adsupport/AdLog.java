// Stand-in for the ads SDK's logger: writes to the Android log.
package app.adsupport;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
