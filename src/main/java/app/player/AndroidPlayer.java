/*
 * Plays video through android.media.MediaPlayer. playState records what the player has reached and
 * targetState what the caller last asked for: -1 after an error, 0 after reset, 1 once preparation
 * starts, 2 when prepared, 3 on start, 4 on pause, 5 on completion. The expected order is
 * setDataSource and then start, and start may be called before preparation finishes. A
 * once-per-second Timer reports progress to the listener on the main thread.
 */
package app.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Timer;
import java.util.TimerTask;

public class AndroidPlayer extends AbstractPlayer {
    /**
     * Applied to each new MediaPlayer in setDataSource, so changing it only affects the next
     * source.
     */
    public boolean looping = true;
    /**
     * Position in milliseconds that resume() seeks to; it is set by pause and by every seekTo
     * call, even before preparation.
     */
    public long savedPosition = 0L;

    public short playState = 0;
    public short targetState = 0;

    public Handler handler;
    public Timer progressTimer;
    public TimerTask progressTask;

    public MediaPlayer player;
    public Surface surface;
    public int videoWidth, videoHeight;

    public AndroidPlayer(Context context, PlayerListener listener) {
        super(context, listener);

        // Main-thread handler used by the progress timer to deliver onProgress outside the Timer
        // thread.
        handler = new Handler(Looper.getMainLooper());
        // setDataSource releases this instance through reset() and replaces it with a fresh one.
        player = new MediaPlayer();
    }

    @Override
    public void stopTimers() {
        if (null != progressTimer) progressTimer.cancel();
        if (null != progressTask) progressTask.cancel();

        progressTimer = null;
        progressTask = null;
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? player.getDuration() : 0;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    @Override
    public void pause() {
        stopTimers();

        // playState and savedPosition change only if media is actually playing, but targetState is
        // set to 4 in every case, so a pending preparation will not auto-start.
        if (isPlaying()) {
            playState = 4;
            savedPosition = player.getCurrentPosition();
            player.pause();
            allowScreenOff();
        }
        targetState = 4;
    }

    @Override
    public void setDataSource(String path) {
        // Stops timers, clears both states and releases the current MediaPlayer before a new one
        // is configured.
        reset();

        player = null;
        player = new MediaPlayer();
        if (surface != null) player.setSurface(surface);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setLooping(looping);
        player.setScreenOnWhilePlaying(true);

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                playState = 2;
                listener.onPrepared();

                // Honours a start() that arrived during preparation: start() records targetState 3
                // even when it cannot play yet.
                if (targetState == 3)
                    start();
            }
        });

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playState = 5;
                targetState = 5;

                stopTimers();
            }
        });

        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                playState = -1;
                targetState = -1;

                listener.onError(what + ":" + extra);
                // Returning false makes MediaPlayer also call the completion listener, which then
                // sets both states to 5.
                return false;
            }
        });

        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
                videoWidth = width;
                videoHeight = height;

                listener.onVideoSizeChanged(AndroidPlayer.this, width, height);
            }
        });

        try {
            player.setDataSource(path);
        } catch (Exception ex) {
            ex.printStackTrace();
            playState = -1;
            targetState = -1;

            listener.onError(ex.getMessage());

            // Returns before prepareAsync with playState at -1, so isInPlaybackState() stays
            // false.
            return;
        }

        try {
            // Preparation runs asynchronously; any exception here is ignored and playState still
            // moves to 1.
            player.prepareAsync();
        } catch (Exception ex) {
        }

        playState = 1;
    }

    @Override
    public void reset() {
        stopTimers();

        playState = 0;
        targetState = 0;

        allowScreenOff();

        player.stop();
        player.reset();
        player.release();
    }

    @Override
    public void resume() {
        seekTo(savedPosition);
        start();
    }

    @Override
    public void seekTo(long timeMsec) {
        if (isInPlaybackState()) {
            // API 26 and later seek to the closest frame; older versions take an int of
            // milliseconds.
            if (Build.VERSION.SDK_INT >= 26) {
                player.seekTo(timeMsec, MediaPlayer.SEEK_CLOSEST);
            } else {
                player.seekTo((int) timeMsec);
            }
            startProgressTimer();
        }
        // Recorded even when not prepared, so a later resume() applies the position.
        savedPosition = timeMsec;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        player.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            playState = 3;
            player.start();
            keepScreenOn();
            startProgressTimer();
        }
        targetState = 3;
    }

    public final boolean isInPlaybackState() {
        // True for states 2 to 5; for example, right after setDataSource playState is 1, so
        // getDuration returns 0 until onPrepared runs.
        return (playState != -1 && playState != 0 && playState != 1);
    }

    public final void startProgressTimer() {
        // Cancel any previous progress timer first
        stopTimers();

        progressTimer = new Timer();
        progressTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        if (isPlaying()) {
                            listener.onProgress(player.getCurrentPosition(), player.getDuration());
                        }
                    }
                });
            }
        };
        try {
            // The first tick fires at once and then every 1000 ms; each startProgressTimer call
            // replaces the previous Timer and its thread.
            progressTimer.scheduleAtFixedRate(progressTask, 0, 1000);
        } catch (Exception ex) {
        }
    }
}
