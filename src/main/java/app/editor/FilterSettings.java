/*
 * Holds filter defaults: meimao on, brightness 0.65 and contrast 1.0.
 */
package app.editor;

public class FilterSettings {
    private boolean meimao = true;

    private float bright = 0.65f;
    private float contrast = 1.0f;
}
