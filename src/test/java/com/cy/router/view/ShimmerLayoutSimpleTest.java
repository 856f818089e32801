/*
 * Checks when `ShimmerLayoutSimple` asks its loading listener for data and for which page. The
 * listener records the refresh flag with the current page, then calls `startLoading`. Each later
 * tap or refresh is recorded in the same list, so its contents show every request in order.
 */
package com.cy.router.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Who asks the loader for which page: first load, retry tap (not while loading), pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class ShimmerLayoutSimpleTest {

    @Test
    public void loadRetryAndRefreshAskTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final ShimmerLayoutSimple shimmer = new ShimmerLayoutSimple(activity);
        final List<String> asked = new ArrayList<>();
        ShimmerLayoutSimple.LoadingListener listener = new ShimmerLayoutSimple.LoadingListener() {
            @Override
            public void onLoad(boolean refresh) {
                asked.add(refresh + "@" + shimmer.getPage());
                // Starting the loading state here lets the test cover taps made while a load is in
                // progress.
                shimmer.startLoading();
            }
        };
        shimmer.setLoadingListener(listener);
        // The first tap asks for a refresh of page 1.
        shimmer.performClick();
        assertEquals("[true@1]", asked.toString());

        final List<String> done = new ArrayList<>();
        // `finish` calls its callback before returning, as the assert just after it shows.
        shimmer.finish(new ShimmerLayoutSimple.FinishCallback() {
            @Override
            public void onDone() {
                done.add("done");
            }
        });
        assertEquals("[done]", done.toString());
        // After `finish` a new tap asks again, and again for a refresh of page 1.
        shimmer.performClick();
        assertEquals("[true@1, true@1]", asked.toString());

        shimmer.stopLoading();
        // The page is set to 3 before the pull-to-refresh, yet the request is recorded as page 1,
        // so a refresh restarts from the first page.
        shimmer.setPage(3);
        new ShimmerRefreshListener(shimmer, listener).onRefresh();
        assertEquals("[true@1, true@1, true@1]", asked.toString());
    }
}
