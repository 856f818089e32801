package p2;

/**
 * Told the colour picked in DialogColorSelect.
 */
public interface ColorPickerHelper {
    default void onColorSelected(int color) {
    }
}
