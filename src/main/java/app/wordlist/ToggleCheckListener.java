/*
 * Rebuilds the fragment's list every time the edit toggle changes state.
 */
package app.wordlist;

import android.widget.CompoundButton;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WordListFragment fragment;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A checked toggle calls refresh(false), which shows the delete buttons and disables taps
        // and long clicks. Unchecking it restores normal mode.
        this.fragment.refresh(!isChecked);
    }

    public ToggleCheckListener(WordListFragment wordListFragment) {
        this.fragment = wordListFragment;
    }
}
