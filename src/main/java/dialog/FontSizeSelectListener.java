/*
 * For a list dialog: the clicked index picks a constant from sizes, and its name, not its label,
 * is committed to the SharedPreferences held as the listener's value.
 */
package dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.wordlist.OptionClickListener;

import settings.FontSize;

/** Saves the chosen size's name as FONT_SIZE in the listener's preferences. */
public final class FontSizeSelectListener implements DialogInterface.OnClickListener {
    public final OptionClickListener listener;
    public final FontSize[] sizes;

    public FontSizeSelectListener(OptionClickListener listener, FontSize[] sizes) {
        this.listener = listener;
        this.sizes = sizes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences prefs = (SharedPreferences) listener.value;
        // With no preferences nothing is saved; which must fall within sizes, in the order the
        // dialog lists them.
        if (prefs != null) {
            prefs.edit().putString("FONT_SIZE", sizes[which].name()).commit();
        }
    }
}
