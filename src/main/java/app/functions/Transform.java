package app.functions;

/** Marks a function that a sequence applies to its values. */
public interface Transform {
}
