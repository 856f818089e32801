/*
 * Checks the two dialogs that `BaseActivity` provides. `getAskDialog` returns a question dialog
 * whose title and listener are set by the caller. Each of its buttons dismisses it and reports to
 * the listener, and one instance can be shown again. `getLoadingDialog` shows a shimmer layout
 * with the loading string and closes on `dismiss`.
 */
package com.cy.router.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cy.router.R;
import com.cy.router.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.supercharge.shimmerlayout.ShimmerLayout;

@RunWith(RobolectricTestRunner.class)
public class DialogAskTest {
    /**
     * An empty subclass, so the dialogs come from `BaseActivity` alone.
     */
    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void askShowsTitleAndAnswersBothButtons() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final List<String> answers = new ArrayList<>();
        // `setTitle` returns the dialog itself, which lets the title be set in the same statement
        // that fetches it.
        DialogAsk dialog = activity.getAskDialog().setTitle("删除这个文件？");
        // The listener records each answer, so both the order and the count of calls can be
        // checked at the end.
        dialog.listener = new DialogAsk.AskListener() {
            @Override
            public void onCancel(View view) {
                answers.add("cancel");
            }

            @Override
            public void onConfirm(View view) {
                answers.add("confirm");
            }
        };
        dialog.show();
        assertEquals("删除这个文件？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Confirm both dismisses the dialog and calls `onConfirm`.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        // The same instance is shown again, proving a dismissed ask dialog can be reused.
        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Exactly one call per click, in click order: confirm, then cancel.
        assertEquals("[confirm, cancel]", answers.toString());
    }

    @Test
    public void loadingShowsShimmerLayout() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        DialogLoading loading = activity.getLoadingDialog();
        loading.show();
        // Work posted when the dialog is shown runs before its views are inspected.
        ShadowLooper.idleMainLooper();
        ShimmerLayout shimmer = loading.findViewById(R.id.ShimmerLayout);
        assertNotNull(shimmer);
        assertTrue(loading.isShowing());
        // The label is compared with the string resource, so the check follows the resource text
        // rather than a literal.
        assertEquals(activity.getString(R.string.loding),
                ((TextView) loading.findViewById(R.id.tv_shimmer)).getText().toString());
        loading.dismiss();
        assertFalse(loading.isShowing());
    }
}
