/*
 * Acts only on tab selection: when kind is 25, choosing the tab finishes the stored activity.
 * Every other kind, and every unselect or reselect, does nothing.
 */
package app.callbacks;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

/**
 * Kind 25 is the Quit tab's listener: selecting it finishes the activity. Kind 29 builds the ad
 * request.
 */
public final class IndexedCallback implements ActionBar.TabListener {
    public final int kind;
    /**
     * Null when built with the one-argument constructor, so kind 25 needs the two-argument one.
     */
    public final Activity activity;

    public IndexedCallback(int kind) {
        this(kind, null);
    }

    public IndexedCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        if (kind == 25) {
            activity.finish();
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
