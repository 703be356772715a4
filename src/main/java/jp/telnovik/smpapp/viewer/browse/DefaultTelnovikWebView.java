/*
 * All instances share one static UrlTracker; settings are changed on the web view's own
 * WebSettings.
 */
package jp.telnovik.smpapp.viewer.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import callbacks.ViewCallbacks;

import settings.FontSize;

import tracking.UrlTracker;

/** The search page's web view, with JavaScript on. */
public class DefaultTelnovikWebView extends WebView {
    /** The URLs every instance has started to load. */
    public static final UrlTracker urlTracker = new UrlTracker();

    public DefaultTelnovikWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed for page scripts, such as the alerts SearchChromeClient answers, to run.
        getSettings().setJavaScriptEnabled(true);
    }

    public void setFontSize(FontSize size) {
        // Example: LARGE sets a text zoom of 125, so text draws at 125 percent.
        getSettings().setTextZoom(size.textZoom);
    }

    public void setViewListeners(ViewCallbacks callbacks) {
        setOnTouchListener(callbacks);
    }
}
