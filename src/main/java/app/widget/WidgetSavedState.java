/*
 * Android rebuilds it from a Parcel through CREATOR; the constructor hands the parcel and class
 * loader to SavedState to read.
 */
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedState;
import app.state.SavedStateCreator;

/** A widget's saved state, restored around its superclass's state. */
public final class WidgetSavedState extends SavedState {
    public static final Parcelable.Creator<WidgetSavedState> CREATOR = new SavedStateCreator(1);

    public WidgetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
