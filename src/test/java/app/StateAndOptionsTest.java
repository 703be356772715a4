/*
 * Round-trips saved view states through a Parcel and checks the equality of the default sign-in
 * options. parcelOf writes a super-state and rewinds the parcel for reading. The tests expect that
 * EMPTY_STATE reads back as the same instance and that WidgetSavedState restores a Bundle
 * super-state and maps a null one to EMPTY_STATE. They also expect SavedState to refuse any
 * super-state that is not null.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.Parcel;

import app.auth.DefaultOptions;
import app.auth.Scopes;
import app.state.SavedState;
import app.widget.WidgetSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saved states through a Parcel; default sign-in options. */
@RunWith(RobolectricTestRunner.class)
public class StateAndOptionsTest {
    /**
     * Object must be cast to a Parcelable type before writing; SavedState and Bundle are the two
     * kinds the tests pass.
     */
    private static Parcel parcelOf(Object superState) {
        Parcel parcel = Parcel.obtain();
        if (superState instanceof SavedState) {
            parcel.writeParcelable((SavedState) superState, 0);
        } else {
            parcel.writeParcelable((Bundle) superState, 0);
        }
        // Without this rewind the next read would start past the written data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void savedStatesComeBackThroughAParcel() {
        assertSame(SavedState.EMPTY_STATE, parcelOf(SavedState.EMPTY_STATE).readParcelable(getClass().getClassLoader()));
        Bundle inner = new Bundle();
        inner.putInt("scroll", 4);
        WidgetSavedState state = (WidgetSavedState) WidgetSavedState.CREATOR.createFromParcel(parcelOf(inner));
        assertEquals(4, ((Bundle) state.superState).getInt("scroll"));
        Parcel empty = Parcel.obtain();
        empty.writeParcelable(null, 0);
        empty.setDataPosition(0);
        assertSame(SavedState.EMPTY_STATE, new WidgetSavedState(empty, null).superState);
        try {
            // SavedState's own CREATOR accepts only a null super-state, so a Bundle makes it throw
            // with this message.
            SavedState.CREATOR.createFromParcel(parcelOf(inner));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("superState must be null", e.getMessage());
        }
    }

    @Test
    public void defaultOptionsEqualOnlyEachOther() {
        // A fresh DefaultOptions equals DEFAULT and has the same hash code, as equals and hashCode
        // must agree; a String is not equal to it.
        assertTrue(new DefaultOptions().equals(DefaultOptions.DEFAULT));
        assertEquals(new DefaultOptions().hashCode(), DefaultOptions.DEFAULT.hashCode());
        assertFalse(DefaultOptions.DEFAULT.equals("options"));
        assertNotNull(Scopes.factory);
    }
}
