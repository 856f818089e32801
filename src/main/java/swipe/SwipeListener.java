/*
 * Callbacks for a swipe menu opening and closing; both do nothing unless overridden.
 */
package swipe;

/**
 * SwipeLayout侧滑菜单的回调
 */
public abstract class SwipeListener {

    public void onOpened() {
    }

    public void onClosed() {
    }
}
