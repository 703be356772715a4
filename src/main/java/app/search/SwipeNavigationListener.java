/*
 * Turns horizontal flings on the WebView into history navigation: a fast leftward fling goes
 * forward and a fast rightward one goes back.
 */
package app.search;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.gms.internal.measurement.y3_2;

import jp.telnovik.smpapp.viewer.browse.DefaultTelnovikWebView;

public final class SwipeNavigationListener extends GestureDetector.SimpleOnGestureListener {

    public final DefaultTelnovikWebView webView;

    public SwipeNavigationListener(DefaultTelnovikWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }

        float diffY = Math.abs(e1.getY() - e2.getY());
        // Thresholds are given in dp and converted with y3_2.dpToPx. A fling that drifts over 40
        // dp vertically while moving sideways faster than 300 dp per second is ignored.
        if (diffY > y3_2.dpToPx(webView.getContext(), 40) && Math.abs(velocityX) > y3_2.dpToPx(webView.getContext(), 300)) {
            return false;
        }

        try {
            // Forward needs over 60 dp of leftward travel, back only over 50 dp rightward, and
            // both need horizontal speed above 500 dp per second; any exception yields false.
            if ((e1.getX() - e2.getX() > y3_2.dpToPx(webView.getContext(), 60)) && Math.abs(velocityX) > y3_2.dpToPx(webView.getContext(), 500)) {
                webView.goForward();
                return true;
            } else if (e2.getX() - e1.getX() > y3_2.dpToPx(webView.getContext(), 50) && Math.abs(velocityX) > y3_2.dpToPx(webView.getContext(), 500)) {
                webView.goBack();
                return true;
            }
        } catch (Exception e) {
            // nothing
        }

        return false;
    }

}
