/*
 * Click listener base that reports each click to StatManager under content_statistics and then
 * hands the click to the subclass through afterClick. The event is labelled with the target's
 * class plus a view label, and it carries device, uuid, time and channel properties.
 */
package app.stats;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.router.utils.PrefsManager;

import app.filter.FilterUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ClickStatListener implements View.OnClickListener {
    public Object target;

    public ClickStatListener(Object target) {
        this.target = target;
    }

    /**
     * Marked final so subclasses cannot skip reporting; they handle clicks in afterClick instead.
     */
    @Override
    public final void onClick(View v) {
        String content;

        // A ViewGroup is labelled by the trimmed text of its first direct TextView child. If it
        // has no such child, the label is an empty string, and deeper TextViews are not searched.
        if (v instanceof ViewGroup) {
            content = "";
            ViewGroup viewGroup = (ViewGroup) v;
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof TextView) {
                    content = ((TextView) child).getText().toString().trim();
                    break;
                }
            }
        } else {
            // Any other view is labelled by its id's resource entry name. This throws
            // Resources.NotFoundException when the id has no resource, which skips both reporting
            // and afterClick.
            content = v.getContext().getResources().getResourceEntryName(v.getId());
        }
        StatManager statManager = StatManager.InstanceHolder.instance;
        Context context = v.getContext();
        // For example, a target of class app.ui.MainActivity and a view with id btn_save give
        // app.ui.MainActivity::btn_save.
        String eventContent = target.getClass().getCanonicalName() + "::" + content;
        Map<String, String> map = new LinkedHashMap<>();
        map.put("brand", Build.BRAND);
        map.put("product", Build.PRODUCT);
        map.put("version_system", Build.VERSION.RELEASE);
        map.put("cpu_abi", Build.SUPPORTED_ABIS[0]);
        // getInstance is called only for its effect, before the static prefs field is read.
        PrefsManager.getInstance(context);
        map.put("uuid", PrefsManager.prefs.getString("uuid", ""));
        map.put("time", FilterUtils.formatTimestamp(FilterUtils.currentTimeSeconds()));
        map.put("channel", FilterUtils.getChannel(context));
        map.put("content", eventContent);
        map.put("event_type", "click");
        statManager.report(context, "content_statistics", map);

        afterClick(v);
    }

    public abstract void afterClick(View v);
}
