/*
 * Subclasses build their view in the two-argument onCreateView. The framework's three-argument one
 * is final: it stores the result in rootView and does not pass savedInstanceState on.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * A fragment that builds its view in onCreateView(inflater, container) and keeps it in rootView.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = onCreateView(inflater, container);
        return rootView;
    }

    public final AppCompatActivity getHostActivity() {
        // Null while the fragment is not attached; a host that is not an AppCompatActivity throws
        // ClassCastException.
        return (AppCompatActivity) getActivity();
    }
}
