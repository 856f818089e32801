package iconmodel;

import androidx.annotation.DrawableRes;

/**
 * Holds two resource ids and a label for one row of the detail list, where a label of "audio"
 * selects a separate layout.
 */
public class IconEntry {
    @DrawableRes
    public int iconRes;
    @DrawableRes
    public int iconResSelected;
    public String label;

    public IconEntry(int iconRes,int iconResSelected, String label) {
        this.iconRes = iconRes;
        this.iconResSelected = iconResSelected;
        this.label = label;
    }
}
