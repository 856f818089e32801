/*
 * Routes every AbstractPlayer call to a delegate player, chosen by file extension each time a
 * source is set. It starts with an AndroidPlayer and keeps the last Surface, so a newly created
 * delegate can be attached to it before loading.
 */
package app.player;

import android.content.Context;
import android.view.Surface;

import com.cy.router.utils.FileUtils;

public class PlayerSelector extends AbstractPlayer {
    public AbstractPlayer delegate;

    public Surface surface;

    public PlayerSelector(Context context, PlayerListener listener) {
        super(context, listener);

        delegate = new AndroidPlayer(context, listener);
    }

    @Override
    public void stopTimers() {
        delegate.stopTimers();
    }

    @Override
    public long getDuration() {
        return delegate.getDuration();
    }

    @Override
    public int getVideoHeight() {
        return delegate.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return delegate.getVideoWidth();
    }

    @Override
    public boolean isPlaying() {
        return delegate.isPlaying();
    }

    @Override
    public void pause() {
        delegate.pause();
    }

    @Override
    public void setDataSource(String path) {
        // Extension matching is exact and case-sensitive; for example, "MP4" misses the
        // MediaPlayer group and reaches IjkPlayer through default. A null extension would make the
        // switch throw NullPointerException.
        switch (FileUtils.getFileExtension(path)) {
            case "wmv":
            case "rmvb":
                // The current delegate is neither reset nor replaced, so any source it already had
                // stays loaded.
                listener.onError("Due to video format copyright restrictions, the video cannot be played~");
                break;
            case "3gp":
            case "mp4":
            case "mkv":
            case "webm":
            case "mov":
            case "3g2":
                // Releases the old delegate's player before the swap; the new delegate gets the
                // same listener, so size callbacks pass the delegate, not this selector, as the
                // player.
                delegate.reset();
                delegate = null;
                delegate = new AndroidPlayer(context, listener);
                if (null != surface) delegate.setSurface(surface);
                delegate.setDataSource(path);
                break;
            case "avi":
            case "flv":
            case "mpg":
            // Only the exact string "Ogg" matches; these named cases share the default branch.
            case "Ogg":
            case "vob":
            default:
                // Fallback, whatever it is.
                delegate.reset();
                delegate = null;
                delegate = new IjkPlayer(context, listener);
                if (null != surface) delegate.setSurface(surface);
                delegate.setDataSource(path);
                break;
        }
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public void resume() {
        delegate.resume();
    }

    @Override
    public void seekTo(long timeMsec) {
        delegate.seekTo(timeMsec);
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        delegate.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        delegate.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        delegate.start();
    }
}
