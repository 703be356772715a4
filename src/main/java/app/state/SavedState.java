package app.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base for saved view state that carries the superclass's state along. The empty instance means
 * "no state" and is written to a parcel as null.
 */
public abstract class SavedState implements Parcelable {

    /**
     * An empty instance of {@link SavedState} that can be used to explicitly specify that there
     * is no state.
     */
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    /**
     * The state of the superclass of this; null when the empty instance was given.
     */
    public final Parcelable superState;

    public SavedState() {
        superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
    }

    /**
     * Store the superclass's state so that we can store it with our state.
     * The empty instance is stored as null.
     */
    public SavedState(Parcelable superState) {
        // To mean "no state", callers pass EMPTY_STATE, not null.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    /**
     * Restore the superclass's state from the given {@link Parcel}.
     * A missing state is restored as the empty instance.
     */
    public SavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A null read back becomes EMPTY_STATE, so an instance restored here never has a null
        // superState.
        this.superState = (superState != null) ? superState : EMPTY_STATE;
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(0);
}
