/*
 * Builds one row per word, each holding the word text and a delete button whose click asks for
 * confirmation before that word is deleted. The adapter keeps the history and word list it was
 * created with. hideDelete decides whether rows start with the delete button hidden.
 */
package app.wordlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import history.HistoryData;

import java.util.ArrayList;

import jp.telnovik.smpapp.kobun.R;

public final class WordListAdapter extends ArrayAdapter<String> {
    public final Context context;
    public final HistoryData history;
    public final boolean hideDelete;
    public final ArrayList<String> items;
    public final int layoutRes;

    public WordListAdapter(AppCompatActivity baseActivity, HistoryData historyData, boolean hideDelete, ArrayList<String> arrayList) {
        super(baseActivity, R.layout.list_cell_layout, arrayList);
        this.context = baseActivity;
        this.history = historyData;
        this.hideDelete = hideDelete;
        this.layoutRes = R.layout.list_cell_layout;
        this.items = arrayList;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call instead of reusing the recycled view, so each row
        // starts from the layout's defaults and carries no visibility left over from another
        // position.
        View cell = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutRes, viewGroup, false);
        String str = this.items.get(i);
        TextView textView = cell.findViewById(R.id.itemText);
        textView.setText(str);
        Button button = cell.findViewById(R.id.deleteButton);
        // This only hides the button. When hideDelete is false, the button keeps the visibility
        // set in the layout.
        if (this.hideDelete) {
            button.setVisibility(View.GONE);
        }
        // The listener holds this adapter and the row's word, so the confirmation dialog can reach
        // both.
        button.setOnClickListener(new OptionClickListener(this, str));
        return cell;
    }
}
