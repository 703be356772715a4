/*
 * Shows one fragment per tab in R.id.container. The first selection creates it and adds it under
 * containerTag, and later selections reattach that same instance. Unselecting detaches it, so it
 * stays with the fragment manager.
 */
package app.tabs;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import jp.telnovik.smpapp.kobun.R;

import navigation.FragmentNavigator;

/**
 * Adds its fragment to the container on the first show, attaches it after, detaches it on leave.
 */
public final class TabFragmentListener extends FragmentNavigator {
    public TabFragmentListener(AppCompatActivity host, String containerTag, Class defaultFragmentClass) {
        super(host, containerTag, defaultFragmentClass);
    }

    @Override
    public void popFragment() {
        // Null when the tab is left before it was ever shown, so there is nothing to detach.
        if (currentFragment != null) {
            host.getSupportFragmentManager().beginTransaction().detach(currentFragment).commit();
        }
    }

    @Override
    public void showDefault() {
        FragmentTransaction ft = host.getSupportFragmentManager().beginTransaction();
        if (currentFragment == null) {
            // Created by class name, so defaultFragmentClass needs a public no-argument
            // constructor.
            currentFragment = Fragment.instantiate(host, defaultFragmentClass.getName());
            ft.add(R.id.container, currentFragment, containerTag);
        } else {
            ft.attach(currentFragment);
        }
        ft.commit();
    }

    @Override
    public void onStackChanged(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
