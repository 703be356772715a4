/*
 * Base screen for a word list backed by history data: subclasses supply the title and the history,
 * and refresh turns the history's words into rows. onCreateView must run before refresh, because
 * it sets listView. It then builds the list in normal mode and ties the edit toggle to refresh. In
 * normal mode rows hide their delete buttons, taps go to an indexed click listener, and long
 * clicks toggle a row's delete button. In edit mode the delete buttons show and taps and long
 * clicks do nothing.
 */
package app.wordlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import base.BaseFragment;

import history.HistoryData;
import history.IndexedClickListener;

import java.util.ArrayList;

import jp.telnovik.smpapp.kobun.R;

import model.HistoryEntry;

public abstract class WordListFragment extends BaseFragment {
    public ListView listView = null;

    public abstract HistoryData getHistory();

    public abstract String getTitle();

    @Override // base.BaseFragment
    public final void onResume() {
        super.onResume();
        TextView textView = this.rootView.findViewById(R.id.headerPageTitle);
        // The header title is set again on every resume from the subclass's getTitle.
        textView.setText(getTitle());
    }

    public final void refresh(boolean normalMode) {
        ArrayList arrayList;
        // With no history the list is empty. The adapter below then receives a null history.
        if (getHistory() != null) {
            HistoryData history = getHistory();
            ArrayList<HistoryEntry> arrayList2 = history.items;
            ArrayList arrayList3 = new ArrayList();
            // Only the first history.maxSize entries are listed, capped at the list size; e.g. 10
            // entries with maxSize 5 give 5 words.
            for (int i = 0; i < Math.min(arrayList2.size(), history.maxSize); i++) {
                arrayList3.add(arrayList2.get(i).word);
            }
            arrayList = arrayList3;
        } else {
            arrayList = new ArrayList();
        }
        // normalMode becomes the adapter's hideDelete flag, so rows in normal mode start with the
        // delete button hidden.
        this.listView.setAdapter(new WordListAdapter(getHostActivity(), getHistory(), normalMode, arrayList));
        AdapterView.OnItemClickListener emptyItemClickListener = new EmptyItemClickListener();
        if (normalMode) {
            emptyItemClickListener = new IndexedClickListener(1, this);
        }
        this.listView.setOnItemClickListener(emptyItemClickListener);
        // Mode 0 returns false, so in edit mode a long press neither toggles a button nor counts
        // as handled.
        AdapterView.OnItemLongClickListener itemLongClickListener = new ItemLongClickListener(0);
        if (normalMode) {
            itemLongClickListener = new ItemLongClickListener(1);
        }
        this.listView.setOnItemLongClickListener(itemLongClickListener);
    }

    @Override // base.BaseFragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.default_listview_layout, viewGroup, false);
        this.listView = view.findViewById(R.id.listView);
        // The first build is always in normal mode; after that the toggle's listener rebuilds the
        // list on each change.
        refresh(true);
        ((ToggleButton) view.findViewById(R.id.editConfirmButton)).setOnCheckedChangeListener(new ToggleCheckListener(this));
        return view;
    }
}
