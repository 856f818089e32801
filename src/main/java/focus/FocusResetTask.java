package focus;

import com.cy.module_camera.view.PreviewFocusView;

import java.util.TimerTask;

/**
 * Clears the focus marker on the view's thread when its timer fires.
 */
public class FocusResetTask extends TimerTask {
    public final PreviewFocusView view;

    public FocusResetTask(PreviewFocusView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.handler.post(new Runnable() {
            @Override
            public void run() {
                view.clearFocus();
            }
        });
    }
}
