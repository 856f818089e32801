package adevent;

/**
 * What a shown ad tells its page: onHide when the ad is clicked away (pages load a fresh one),
 * onDestroy when it is closed or destroyed with its activity.
 */
public abstract class AdEventListener {

    public AdEventListener(int type) {
    }

    public abstract void onHide();

    public abstract void onDestroy();
}
