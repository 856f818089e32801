/*
 * Groups a Paint with mutable text-drawing state.
 */
package text;

import android.graphics.Paint;

import java.text.DecimalFormat;

public class TextStyle {

    public Paint paint;
    public boolean dirty = false;
    public int index = 0;
    public int maxIndex = 0;

    public int size;
    public double scale;
    public long startTime;
    public String label;


    /**
     * The pattern 0.00 turns 3.14159 into 3.14 and 0.5 into 0.50.
     */
    public static final DecimalFormat TWO_DECIMALS = new DecimalFormat("0.00");

}
