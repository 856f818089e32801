/*
 * Handles a click on the album tab. It reports the label to StatManager with an empty parameter
 * map, calls MainActivity.resetTabs, styles the first tab as selected, then shows homeFragment.
 * myFragment is created only by MineTabListener, so it may still be null here and is hidden only
 * when it exists.
 */
package tabs;

import android.view.View;

import com.cy.albumencryptniubility.MainActivity;
import com.cy.albumencryptniubility.R;

import java.util.HashMap;

import app.stats.ClickStatListener;
import app.stats.StatManager;

/**
 * Bottom tab "album": shows the album home and hides the My page.
 */
public class AlbumTabListener extends ClickStatListener {
    public final MainActivity activity;
    public final String label;

    public AlbumTabListener(MainActivity activity, String label) {
        super(activity);
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void afterClick(View v) {
        StatManager.InstanceHolder.instance.report(activity, label, new HashMap<String, String>());
        MainActivity.resetTabs(activity);
        activity.firstTabIcon.setImageResource(R.drawable.ic_main_bottom_tab_album_selected);
        activity.firstTabLabel.setTextColor(activity.getResources().getColor(R.color.go_make_sim_selected));
        // Null means the My page was never opened, so there is nothing to hide.
        if (activity.myFragment == null) {
            // commitAllowingStateLoss lets the switch run even after the activity has saved its
            // state; the change is then not part of that saved state.
            activity.getSupportFragmentManager().beginTransaction()
                    .show(activity.homeFragment)
                    .commitAllowingStateLoss();
        } else {
            activity.getSupportFragmentManager().beginTransaction()
                    .hide(activity.myFragment)
                    .show(activity.homeFragment)
                    .commitAllowingStateLoss();
        }
    }
}
