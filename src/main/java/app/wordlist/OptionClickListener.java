/*
 * Handles two kinds of option click, chosen by mode. Mode 0 asks the user to confirm before
 * deleting a list row. Mode 1 offers the font sizes in a single-choice dialog with the saved size
 * pre-checked. Each constructor fixes the mode and fills target and value with different objects,
 * so what those fields mean depends on the mode.
 */
package app.wordlist;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import dialog.DeleteConfirmListener;
import dialog.DismissListener;
import dialog.FontSizeSelectListener;

import java.util.ArrayList;
import java.util.Arrays;

import settings.FontSize;
import settings.SettingsFragment;

public final class OptionClickListener implements View.OnClickListener {
    // 0: confirm deleting a list row, 1: choose the font size
    public final int mode;
    /**
     * In mode 0 this is the WordListAdapter whose row was clicked; in mode 1 it is the
     * LinearLayout from the settings screen.
     */
    public final Object target;
    /**
     * In mode 0 this is the row's word; in mode 1 it is the SharedPreferences that hold the saved
     * font size, and it may be null.
     */
    public final Object value;

    public OptionClickListener(WordListAdapter wordListAdapter, String str) {
        this.mode = 0;
        this.target = wordListAdapter;
        this.value = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("確認");
                builder.setMessage("この履歴を削除しますか?");
                // The confirm listener receives this object, so it can reach the adapter and word
                // held in target and value.
                builder.setPositiveButton("はい", new DeleteConfirmListener(3, this));
                builder.setNegativeButton("いいえ", new DismissListener(1));
                builder.create();
                builder.show();
                break;
            default:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(view.getContext());
                builder2.setTitle("フォントサイズの変更");
                // Labels follow the FontSize declaration order, so choice n in the dialog matches
                // fontSizes[n].
                ArrayList arrayList = new ArrayList();
                FontSize[] fontSizes = FontSize.values();
                for (FontSize fontSize : fontSizes) {
                    arrayList.add(fontSize.label);
                }
                SharedPreferences sharedPreferences = (SharedPreferences) this.value;
                // Missing preferences or a missing key give an empty name, which valueOf rejects
                // with IllegalArgumentException, so NORMAL stays selected.
                String savedSize = sharedPreferences != null ? sharedPreferences.getString("FONT_SIZE", "") : "";
                FontSize currentSize = FontSize.NORMAL;
                try {
                    currentSize = FontSize.valueOf(savedSize);
                } catch (RuntimeException e) {
                    // an empty or unknown saved value keeps NORMAL
                }
                // currentSize is always a FontSize constant, so indexOf finds it. For example, if
                // NORMAL is declared second, the second choice starts checked.
                int checkedIndex = Arrays.asList(fontSizes).indexOf(currentSize);
                // The select listener gets this object and the same array, so it can map a chosen
                // index back to a FontSize and reach the preferences and layout.
                builder2.setSingleChoiceItems((CharSequence[]) arrayList.toArray(new CharSequence[arrayList.size()]), checkedIndex, new FontSizeSelectListener(this, fontSizes));
                builder2.setPositiveButton("OK", new DismissListener(2));
                builder2.show();
                break;
        }
    }

    /**
     * Mode 1 stores the preferences as value and the layout as target for the font size listener
     * to use.
     */
    public OptionClickListener(SettingsFragment optionsHost, SharedPreferences sharedPreferences, LinearLayout linearLayout) {
        this.mode = 1;
        this.value = sharedPreferences;
        this.target = linearLayout;
    }
}
