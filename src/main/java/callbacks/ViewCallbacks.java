/*
 * On every touch on the view it is set on, hides the keyboard and feeds the event to a
 * GestureDetector that drives SwipeNavigationListener on the fragment's webView.
 */
package callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.search.SearchFragment;
import app.search.SwipeNavigationListener;

import com.google.android.gms.internal.measurement.y3_2;

/**
 * Touches on the page hide the keyboard and feed the swipe navigation; the page still gets them.
 */
public final class ViewCallbacks implements View.OnTouchListener {
    public final GestureDetector detector;

    public ViewCallbacks(int kind, SearchFragment fragment) {
        this.detector = new GestureDetector(fragment.webView.getContext(), new SwipeNavigationListener(fragment.webView));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        y3_2.hideKeyboard(v);
        detector.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the view still scrolls and takes taps.
        return false;
    }
}
