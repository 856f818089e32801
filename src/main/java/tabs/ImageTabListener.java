/*
 * Handles the camera button: reports the label to StatManager with an empty parameter map and
 * starts Camera2Activity over MainActivity.
 */
package tabs;

import android.content.Intent;
import android.view.View;

import com.cy.albumencryptniubility.MainActivity;
import com.cy.module_camera.Camera2Activity;

import java.util.HashMap;

import app.stats.ClickStatListener;
import app.stats.StatManager;

/**
 * Bottom button "camera": opens the camera screen; the album and My tabs keep their state.
 */
public class ImageTabListener extends ClickStatListener {
    public final MainActivity activity;
    public final String label;

    public ImageTabListener(MainActivity activity, String label) {
        super(activity);
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void afterClick(View v) {
        StatManager.InstanceHolder.instance.report(activity, label, new HashMap<String, String>());
        // No tab restyling or fragment transaction, so whichever tab was showing is still showing
        // on return.
        activity.startActivity(new Intent(activity, Camera2Activity.class));
    }
}
