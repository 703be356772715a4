/*
 * On confirmation, takes the adapter and the word stored in the OptionClickListener, then removes
 * the word from the history first and from the list rows second.
 */
package dialog;

import android.content.DialogInterface;

import app.wordlist.OptionClickListener;
import app.wordlist.WordListAdapter;

/** Deletes the confirmed word from the adapter's history and from the adapter's rows. */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final OptionClickListener listener;

    public DeleteConfirmListener(int kind, OptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // target must be a WordListAdapter and value a String, or onClick throws
        // ClassCastException.
        WordListAdapter adapter = (WordListAdapter) listener.target;
        String word = (String) listener.value;
        adapter.history.remove(word);
        adapter.remove(word);
    }
}
