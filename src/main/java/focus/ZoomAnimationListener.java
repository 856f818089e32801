package focus;

import android.animation.ValueAnimator;

import com.cy.module_camera.view.PreviewFocusView;

/**
 * Copies the animated scale of the focus marker to the view and redraws it.
 */
public class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final PreviewFocusView view;

    public ZoomAnimationListener(PreviewFocusView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.zoomScale = (float) animation.getAnimatedValue();
        view.invalidate();
    }
}
