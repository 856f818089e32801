/*
 * Checks that clicks toggle the switch and that its listener hears only real changes: two clicks
 * report true then false, the repeated setChecked(false) adds nothing, and setChecked(true) adds
 * the third entry.
 */
package com.cy.switchbuttonniubility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleSwitchButtonTest {

    @Test
    public void clickTogglesAndReports() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleSwitchButton button = new SimpleSwitchButton(activity);
        activity.setContentView(button);
        final List<Boolean> reported = new ArrayList<>();
        button.setOnCheckedChangeListener(new SimpleSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SimpleSwitchButton view, boolean isChecked) {
                reported.add(isChecked);
            }
        });
        // The button starts unchecked, so the first click turns it on.
        button.performClick();
        assertEquals(true, button.isChecked());
        button.performClick();
        assertEquals(false, button.isChecked());
        // the same state again reports nothing
        button.setChecked(false);
        button.setChecked(true);
        assertEquals("[true, false, true]", reported.toString());
    }
}
