/*
 * A Runnable that NativeBannerAd posts; its constructor and run do no work.
 */
package app.ad;

public class AdShowRunnable implements Runnable {

    public AdShowRunnable(NativeBannerAd nativeBannerAd) {

    }

    @Override
    public void run() {

    }
}
