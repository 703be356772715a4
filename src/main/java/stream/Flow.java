package stream;

/** A stream of values. */
public interface Flow {
}
