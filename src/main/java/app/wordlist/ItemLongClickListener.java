package app.wordlist;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import jp.telnovik.smpapp.kobun.R;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    // 0: long clicks are ignored, otherwise they toggle the row's delete button
    public final int mode;

    public ItemLongClickListener(int i) {
        this.mode = i;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0:
                // Mode 0 returns false, leaving the long click unconsumed.
                return false;
            default:
                Button deleteButton = view.findViewById(R.id.deleteButton);
                // Each long click flips this row's delete button between GONE and VISIBLE.
                deleteButton.setVisibility(deleteButton.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                return true;
        }
    }
}
