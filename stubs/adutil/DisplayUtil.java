// Stand-in for the ads SDK's display helper: dp to pixels.
package adutil;

import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
