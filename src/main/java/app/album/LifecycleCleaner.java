/*
 * Has an empty run step, and on destroy sets the owning loader's lifecycleCallback back to null.
 */
package app.album;

import com.cy.router.utils.LifecycleUtils;

public class LifecycleCleaner extends LifecycleUtils.DestroyCallback {
    private final MediaLoader owner;

    public LifecycleCleaner(MediaLoader mediaLoader) {
        this.owner = mediaLoader;
    }

    @Override
    public void onRun() {

    }

    @Override
    public void onDestroyed() {
        owner.lifecycleCallback = null;
    }
}
