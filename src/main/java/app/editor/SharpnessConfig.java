/*
 * Holds a sharpness value that starts equal to its fixed default of 0.5.
 */
package app.editor;

public class SharpnessConfig {
    public final float sharpness_default = 0.5f;
    public float sharpness = 0.5f;

    public SharpnessConfig() {

    }
}
