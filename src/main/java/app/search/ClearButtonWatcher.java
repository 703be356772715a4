/*
 * Keeps two views in step with a text field's contents: while the text is non-empty the clear
 * button shows and the emptyBox image is gone, and when the text is empty the two swap.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public final class ClearButtonWatcher implements TextWatcher {
    public final ImageView emptyBox;
    public final ImageButton clearButton;

    public ClearButtonWatcher(ImageView emptyBox, ImageButton clearButton) {
        super();
        this.emptyBox = emptyBox;
        this.clearButton = clearButton;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, so clearing the field with setText("") also restores emptyBox; GONE
        // removes a view from layout, not just from sight.
        if (s.length() > 0) {
            emptyBox.setVisibility(View.GONE);
            clearButton.setVisibility(View.VISIBLE);
        } else {
            emptyBox.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
