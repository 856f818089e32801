/*
 * Pairs with LoadingDismissListener, so the shimmer animates only between the loading dialog's
 * show and its dismiss.
 */
package p2;

import android.content.DialogInterface;

import com.cy.router.dialog.DialogLoading;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Starts the loading shimmer each time the dialog shows.
 */
public class LoadingShowListener implements DialogInterface.OnShowListener {
    public final DialogLoading dialog;
    public final ShimmerLayout shimmerLayout;

    public LoadingShowListener(DialogLoading dialog, ShimmerLayout shimmerLayout) {
        this.dialog = dialog;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onShow(DialogInterface d) {
        // Called on every show, so the animation starts again each time the same dialog is
        // reshown.
        shimmerLayout.startShimmerAnimation();
    }
}
