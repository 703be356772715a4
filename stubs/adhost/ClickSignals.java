// Stand-in for the ads SDK's click signals: it adds none and returns the link unchanged.
package adhost;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.xb;

public class ClickSignals {
    public Uri a(Uri uri, Context context, View view, Activity activity) throws xb {
        return uri;
    }
}
