/*
 * Plays video through ijkplayer's IjkMediaPlayer, using the same playState and targetState codes,
 * deferred start and once-per-second progress timer as the MediaPlayer-based player. setDataSource
 * builds a new IjkMediaPlayer for each source and sets player, format and codec options on it
 * before preparing. Callbacks from the native player update the states and forward preparation,
 * size and error events to the listener.
 */
package app.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer extends AbstractPlayer {
    /**
     * Read only when setDataSource configures a new player.
     */
    public boolean looping = true;
    /**
     * Millisecond position for resume(); written by pause and by every seekTo call.
     */
    public long savedPosition = 0L;

    public short playState = 0;
    public short targetState = 0;

    public Handler handler;
    public Timer progressTimer;
    public TimerTask progressTask;

    public IjkMediaPlayer player;
    public Surface surface;
    public int videoWidth, videoHeight;

    public IjkPlayer(Context context, PlayerListener listener) {
        super(context, listener);

        handler = new Handler(Looper.getMainLooper());
        // Replaced by setDataSource after reset() releases it.
        player = new IjkMediaPlayer();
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

        // Only a playing player records its position and pauses; targetState is set to 4 in every
        // case, so onPrepared will not start playback.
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
        // Tears down the previous player before the options below are applied to a fresh instance.
        reset();

        player = null;
        player = new IjkMediaPlayer();
        if (surface != null) player.setSurface(surface);

        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setLooping(looping);
        player.setScreenOnWhilePlaying(true);

        // Disable MediaCodec hardware decoding
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        // Use AudioTrack instead of OpenSL ES for sound output
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        // Render overlays in RV32 format
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        // Allow frame dropping
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        // Do not start playing automatically once prepared
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        // Skip HTTP range support detection
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);

        // Skip the loop filter for all frames
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        // Maximum buffer size of 1 MB
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 1024 * 1024);
        // Enable accurate seek
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);

        // Reconnect on failure and clear the DNS cache
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
        // fastseek is an FFmpeg format flag passed as a string value, unlike the integer options
        // around it.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
        // probesize caps, in bytes, how much input FFmpeg reads to detect the stream format; 10240
        // is 10 KiB.
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240);

        // Enable SoundTouch audio processing
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);

        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mediaPlayer) {
                playState = 2;
                listener.onPrepared();

                // Because start-on-prepared is 0, playback begins only here, when start() was
                // requested during preparation, or through a later start() call.
                if (targetState == 3)
                    start();
            }
        });

        player.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num, int sar_den) {
                videoWidth = width;
                videoHeight = height;

                listener.onVideoSizeChanged(IjkPlayer.this, width, height);
            }
        });

        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                playState = 5;
                targetState = 5;

                stopTimers();
            }
        });

        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                playState = -1;
                targetState = -1;

                listener.onError(what + ":" + extra);
                return false;
            }
        });

        try {
            player.setDataSource(path);
        } catch (Exception ex) {
            ex.printStackTrace();
            playState = -1;
            targetState = -1;

            listener.onError(ex.getMessage());

            // Leaves playState at -1, so prepareAsync is skipped and isInPlaybackState() stays
            // false.
            return;
        }

        // Set before prepareAsync, whose exceptions are not caught here and propagate to the
        // caller.
        playState = 1;
        player.prepareAsync();
    }

    @Override
    public void reset() {
        // States are cleared first, and timers are cancelled only after the native player is
        // stopped and released.
        playState = 0;
        targetState = 0;

        allowScreenOff();

        player.stop();
        player.reset();
        player.release();

        stopTimers();
    }

    @Override
    public void resume() {
        seekTo(savedPosition);
        start();
    }

    @Override
    public void seekTo(long timeMsec) {
        if (isInPlaybackState()) {
            // Passes the long position straight to IjkMediaPlayer with no API-level branch.
            player.seekTo(timeMsec);
            startProgressTimer();
        }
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
        // Playback calls act only in states 2 to 5; for example, right after setDataSource
        // playState is 1, so seekTo just stores savedPosition.
        return (playState != -1 && playState != 0 && playState != 1);
    }

    public final void startProgressTimer() {
        // Cancel any previous progress timer first
        stopTimers();

        progressTimer = new Timer();
        progressTask = new TimerTask() {
            public void run() {
                // The Timer thread posts to the main looper, so isPlaying and onProgress run on
                // the main thread.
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
            // Runs immediately and then every 1000 ms; any scheduling exception is ignored.
            progressTimer.scheduleAtFixedRate(progressTask, 0, 1000);
        } catch (Exception ex) {
        }
    }
}
