/*
 * Common base for the video players: it keeps the Context and the PlayerListener that subclasses
 * call back into, and toggles the keep-screen-on window flag when the Context is an Activity.
 * Subclasses supply playback control through the abstract methods, and the listener receives
 * preparation, size, progress and error events.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Surface;
import android.view.WindowManager;

import app.filter.FilterUtils;

public abstract class AbstractPlayer {
    public Context context;
    public PlayerListener listener;

    public AbstractPlayer(Context context, PlayerListener listener) {
        this.context = context;
        this.listener = listener;

        // Unwraps the Context so the window flag calls below can reach an Activity; an Activity is
        // used as is, while wrappers hand their base context to FilterUtils.getActivity.
        Activity activity = null;
        if (context != null) {
            if (context instanceof Activity) activity = (Activity) context;
            else if (context instanceof androidx.appcompat.widget.TintContextWrapper) {
                activity = FilterUtils.getActivity(((androidx.appcompat.widget.TintContextWrapper) context).getBaseContext());
            } else if (context instanceof ContextWrapper) {
                activity = FilterUtils.getActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        // If no Activity was found the original Context is kept, and keepScreenOn and
        // allowScreenOff then do nothing.
        if (activity != null) this.context = activity;
        else this.context = context;
    }

    public final void keepScreenOn() {
        if (context instanceof Activity) {
            // Window errors are printed and swallowed, so a screen-flag failure does not interrupt
            // the caller.
            try {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void allowScreenOff() {
        if (context instanceof Activity) {
            try {
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public abstract void stopTimers();

    public abstract long getDuration();

    public abstract int getVideoHeight();

    public abstract int getVideoWidth();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void setDataSource(String path);

    public abstract void reset();

    public abstract void resume();

    public abstract void seekTo(long timeMsec);

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void start();

    /**
     * Callback set passed to the players; only onVideoSizeChanged must be overridden, the others
     * default to no-ops and onError returns false.
     */
    public abstract static class PlayerListener {
        public void onPrepared() {
        }

        public abstract void onVideoSizeChanged(AbstractPlayer mp, int width, int height);

        public void onProgress(long position, long duration) {
        }

        public boolean onError(String message) {
            return false;
        }
    }
}
