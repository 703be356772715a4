package app.support;

/** Declares no members. */
public abstract class SupportBase {
}
