/*
 * Handles a click on the My tab. It reports the label, calls MainActivity.resetTabs, styles the
 * second tab as selected and hides homeFragment. On first use it adds a new MyFragment into
 * content_frame under the tag "MyFragment"; after that it shows the same instance. The instance is
 * kept on activity.myFragment, which AlbumTabListener checks to decide whether there is a page to
 * hide.
 */
package tabs;

import android.view.View;

import com.cy.albumencryptniubility.MainActivity;
import com.cy.albumencryptniubility.R;
import com.cy.module_my.MyFragment;

import java.util.HashMap;

import app.stats.ClickStatListener;
import app.stats.StatManager;

/**
 * Bottom tab "my": adds the My page under the tag "MyFragment" the first time, else shows it, and
 * hides the album home.
 */
public class MineTabListener extends ClickStatListener {
    public final MainActivity activity;
    public final String label;

    public MineTabListener(MainActivity activity, String label) {
        super(activity);
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void afterClick(View v) {
        StatManager.InstanceHolder.instance.report(activity, label, new HashMap<String, String>());
        MainActivity.resetTabs(activity);
        activity.secondTabIcon.setImageResource(R.drawable.ic_btom_tab_camera_selected);
        activity.secondTabLabel.setTextColor(activity.getResources().getColor(R.color.go_make_sim_selected));
        if (activity.myFragment == null) {
            // Assigned before the asynchronous commit, so a second quick click sees a non-null
            // field and takes the show branch instead of adding again.
            activity.myFragment = new MyFragment();
            activity.getSupportFragmentManager().beginTransaction()
                    .hide(activity.homeFragment)
                    .add(R.id.content_frame, activity.myFragment, "MyFragment")
                    .commitAllowingStateLoss();
        } else {
            // Later clicks reuse the existing instance rather than re-adding it.
            activity.getSupportFragmentManager().beginTransaction()
                    .hide(activity.homeFragment)
                    .show(activity.myFragment)
                    .commitAllowingStateLoss();
        }
    }
}
