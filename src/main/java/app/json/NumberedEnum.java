/*
 * Constants give number() to be written in place of their name.
 */
package app.json;

/** An enum written as its number rather than its name. */
public interface NumberedEnum {
    int number();
}
