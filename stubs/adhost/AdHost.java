// Stand-in for the ads SDK's ad web view host: the listener, the click signals, the base URL and
// the height the ad asked for.
package adhost;

import android.content.Context;

import adlistener.AdEventListener;

public class AdHost {
    public final Context context;
    public final String baseUrl;
    public AdEventListener listener;
    public ClickSignals clickSignals;
    public int height = -1;

    public AdHost(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
