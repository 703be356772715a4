/*
 * Inflates the settings layout and wires its font-size row to an OptionClickListener that holds
 * this fragment, the host's settings preferences and the row.
 */
package settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.wordlist.OptionClickListener;

import base.BaseFragment;

import jp.telnovik.smpapp.kobun.R;
import jp.telnovik.smpapp.viewer.MainActivity;

/** The settings page: its font-size row opens the font size dialog. */
public class SettingsFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Not attached here, since the fragment manager adds the returned view.
        View root = inflater.inflate(R.layout.settings_layout, container, false);
        LinearLayout row = root.findViewById(R.id.fontSizeRow);
        // The host must be a MainActivity; its settingsPrefs are read when the view is created.
        MainActivity activity = (MainActivity) getHostActivity();
        row.setOnClickListener(new OptionClickListener(this, activity.settingsPrefs, row));
        return root;
    }
}
