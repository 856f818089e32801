/*
 * Drives the two seek bars with synthetic touch events after a fixed 540×60 layout and checks,
 * through listeners that record each callback, which progress values they report. Touch positions
 * are computed from each bar's barLeft and barRight fields, so the expected percentages follow
 * from the bar's span rather than from pixel constants.
 */
package com.cy.seekbarniubility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeekBarTest {

    /**
     * Sends one event of the given action at x, with y at half the view's height so it lands on
     * the bar; the event is recycled afterwards because obtain takes it from a shared pool.
     */
    private static void touch(View v, int action, float x) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Measures and lays out exactly 540 by 60 pixels right away, so barLeft and barRight are set
     * before any touch position is computed from them.
     */
    private static void layout(Activity activity, View v) {
        activity.setContentView(v);
        v.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 540, 60);
    }

    @Test
    public void simpleBarReportsDrag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SeekBarSimple bar = new SeekBarSimple(activity);
        layout(activity, bar);
        final List<String> events = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBarSimple seekBarSimple, int progress) {
                events.add("start");
            }

            @Override
            public void onProgressChanged(SeekBarSimple seekBarSimple, int progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBarSimple seekBarSimple, int progress) {
                events.add("stop " + progress);
            }
        });
        // Halfway along the span maps to 50 of 100; the down at barLeft is expected to add only
        // start, with no progress 0 entry, and the move 50 pixels past barRight clamps to 100, so
        // the up there reports stop 100 without another progress entry.
        float mid = (bar.barLeft + bar.barRight) / 2;
        touch(bar, MotionEvent.ACTION_DOWN, bar.barLeft);
        touch(bar, MotionEvent.ACTION_MOVE, mid);
        touch(bar, MotionEvent.ACTION_MOVE, bar.barRight + 50);
        touch(bar, MotionEvent.ACTION_UP, bar.barRight + 50);

        assertEquals("[start, progress 50, progress 100, stop 100]", events.toString());
        assertEquals(100, bar.getProgress());
        // setProgress from code moves the bar and reports it, so labels beside the bar follow
        bar.setProgress(30);
        assertEquals(30, bar.getProgress());
        // Index 4 is the first entry after the four the drag recorded.
        assertEquals("progress 30", events.get(4));
    }

    @Test
    public void gradientBarReportsToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SeekBarGradient bar = new SeekBarGradient(activity);
        bar.setGradient(new int[]{0xFF000000, 0xFFFF0000}, new float[]{0f, 1f}, android.graphics.Shader.TileMode.CLAMP);
        layout(activity, bar);
        final List<Integer> progress = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new SeekBarGradient.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarGradient seekBar, int p) {
                progress.add(p);
            }
        });
        // A quarter of the span from barLeft maps to 25; the down and the up at the same x are
        // expected to report it once, not twice.
        float quarter = bar.barLeft + (bar.barRight - bar.barLeft) / 4;
        touch(bar, MotionEvent.ACTION_DOWN, quarter);
        touch(bar, MotionEvent.ACTION_UP, quarter);
        assertEquals("[25]", progress.toString());
    }
}
