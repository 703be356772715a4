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
                Button deleteButton = (Button) view.findViewById(R.id.deleteButton);
                // 8 is View.GONE and 0 is View.VISIBLE, so each long click flips this row's delete
                // button between them.
                deleteButton.setVisibility(deleteButton.getVisibility() == 8 ? 0 : 8);
                return true;
        }
    }
}
