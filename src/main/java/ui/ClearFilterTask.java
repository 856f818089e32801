/*
 * A Runnable that, when run, clears the colour filter on the holder's filterTarget.
 */
package ui;

public class ClearFilterTask implements Runnable {
    public final ColorFilterHolder target;

    public ClearFilterTask(ColorFilterHolder target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.filterTarget.clearColorFilter();
    }
}
