/*
 * Parcelable creator whose kind picks the restored type: kind 0 yields the base SavedState, and
 * any other kind yields a WidgetSavedState read from the parcel. Both createFromParcel forms
 * branch alike, and the one without a loader passes null.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import app.widget.WidgetSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the stored super state. A null value stands for the empty marker
                // and returns the shared EMPTY_STATE, and any non-null value throws.
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                if (readParcelable == null) {
                    return SavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            default:
                return new WidgetSavedState(parcel, classLoader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Array types match what createFromParcel yields for the same kind.
        switch (this.kind) {
            case 0:
                return new SavedState[size];
            default:
                return new WidgetSavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                Parcelable readParcelable = parcel.readParcelable(null);
                if (readParcelable == null) {
                    return SavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            default:
                return new WidgetSavedState(parcel, (ClassLoader) null);
        }
    }
}
