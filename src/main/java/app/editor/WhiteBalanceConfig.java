/*
 * Holds temperature and tint values, each starting equal to its fixed default of 0.5.
 */
package app.editor;

public class WhiteBalanceConfig {
    public final float temperature_default = 0.5f;
    public float temperature = 0.5f;
    public final float tint_default = 0.5f;
    public float tint = 0.5f;

    public WhiteBalanceConfig() {

    }
}
