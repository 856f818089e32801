/*
 * Pairs with LoadingShowListener: stopping the shimmer on dismiss ends the animation that began
 * when the loading dialog showed.
 */
package p2;

import android.content.DialogInterface;

import com.cy.router.dialog.DialogLoading;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Stops the loading shimmer when the dialog goes away.
 */
public class LoadingDismissListener implements DialogInterface.OnDismissListener {
    public final DialogLoading dialog;
    public final ShimmerLayout shimmerLayout;

    public LoadingDismissListener(DialogLoading dialog, ShimmerLayout shimmerLayout) {
        this.dialog = dialog;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // Runs on every dismiss, so the shimmer never keeps animating while the dialog is hidden.
        shimmerLayout.stopShimmerAnimation();
    }
}
