/*
 * Constants are saved by name(), so renaming one loses a stored choice; a textZoom of 100 leaves
 * text unscaled.
 */
package settings;

/** The web view's font sizes: the label shown in the dialog and the text zoom in percent. */
public enum FontSize {
    SMALL("小", 85),
    NORMAL("標準", 100),
    LARGE("大", 125),
    LARGEST("特大", 150);

    public final String label;
    public final int textZoom;

    FontSize(String label, int textZoom) {
        this.label = label;
        this.textZoom = textZoom;
    }
}
