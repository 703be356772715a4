/*
 * On each insets pass, sets the view's padding to the system bars' insets, replacing any padding
 * it had.
 */
package app.listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads the view by the system bars' insets. */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public InsetsListener(int kind) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets go back unconsumed, so views below still receive them.
        return insets;
    }
}
