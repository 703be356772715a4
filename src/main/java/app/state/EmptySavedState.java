package app.state;

/** The saved state that holds nothing. */
public final class EmptySavedState extends SavedState {
}
