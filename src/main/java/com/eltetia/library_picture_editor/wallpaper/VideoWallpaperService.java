/*
 * Live wallpaper that plays a saved video through OpenGL. Each engine builds a GL surface view
 * over its own wallpaper surface, a quad renderer, and a player whose output surface is the
 * renderer's texture. The video path and the volume flag come from default shared preferences, and
 * a receiver for the "action" intent lets other screens send parameters. Scale and pan offsets are
 * static fields shared by every engine and the settings screen; pinch gestures update them and
 * push them into the renderer.
 */
package com.eltetia.library_picture_editor.wallpaper;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.cy.library_media.opengl.VideoGLSurfaceView;

import gl.render.FrameRenderer;
import gl.render.QuadRenderer;
import app.player.PlayerSelector;

public class VideoWallpaperService extends WallpaperService {
    public static final String TAG = VideoWallpaperService.class.getName();
    /**
     * Accumulated pan offsets passed to setPanOffset. They are static, so both the settings
     * activity and two-finger drags write them, and every engine reads them.
     */
    public static float offsetX;
    public static float offsetY;
    /**
     * Zoom, shared the same way; pinches clamp it to each engine's minScale..maxScale, 0.1 to 10.
     */
    public static float scale = 1.0f;

    public class WallpaperEngine extends Engine {
        public Thread keepAliveThread;
        /**
         * Time of the previous ACTION_UP in milliseconds, used for the double-tap test.
         */
        public long lastTapTime;
        /**
         * Position of the previous ACTION_UP, not of ACTION_DOWN, so the tap distance is measured
         * between two successive lifts.
         */
        public float downX;
        public float downY;
        public float maxScale = 10.0f;
        public float minScale = 0.1f;
        /**
         * Finger spacing at the last pinch step; it is reset on ACTION_POINTER_DOWN, so the first
         * move only adds the change since the second finger landed.
         */
        public float lastDistance;
        public float lastX;
        public float lastY;

        /**
         * Created when the engine object is constructed; its listener restores the volume, starts
         * playback once the video is prepared, and sizes the renderer.
         */
        public PlayerSelector controller = new PlayerSelector(VideoWallpaperService.this.getApplicationContext(), new WallpaperRendererListener(this, VideoWallpaperService.this));

        public VelocityTracker velocityTracker;
        public BroadcastReceiver volumeReceiver = new WallpaperParamReceiver(this, VideoWallpaperService.this);
        public VideoGLSurfaceView glSurfaceView;
        public QuadRenderer renderer;
        public SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(VideoWallpaperService.this.getApplicationContext());
        public SharedPreferences.Editor prefsEditor = prefs.edit();

        public WallpaperEngine() {
        }

        /**
         * Straight-line distance between pointers 0 and 1, so the event must carry at least two
         * pointers; for example dx 30 and dy 40 give 50.
         */
        public final float pointerDistance(MotionEvent event) {
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            return (float) Math.sqrt((dy * dy) + (dx * dx));
        }

        /**
         * The flag is stored before it is applied, so the next onPrepared restores the same volume
         * for a new video.
         */
        public final void setVolumeEnabled(boolean enabled) {
            prefsEditor.putBoolean("KEY_VOLUME", enabled).apply();
            if (enabled) {
                controller.delegate.setVolume(1.0f, 1.0f);
            } else {
                controller.delegate.setVolume(0.0f, 0.0f);
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Waits, one per engine, until that engine is destroyed
            keepAliveThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (!Thread.currentThread().isInterrupted()) {
                            Thread.sleep(1000);
                        }
                    } catch (InterruptedException e) {
                    }
                }
            });
            keepAliveThread.start();
            setTouchEventsEnabled(true);
            IntentFilter intentFilter = new IntentFilter();
            // The receiver gets intents with the action "action", which is the action the settings
            // activity broadcasts.
            intentFilter.addAction("action");
            registerReceiver(volumeReceiver, intentFilter);

            // getHolder is overridden so that the GL view renders into this engine's wallpaper
            // surface rather than a surface of its own.
            glSurfaceView = new VideoGLSurfaceView(getApplicationContext()) {
                @Override
                public SurfaceHolder getHolder() {
                    return WallpaperEngine.this.getSurfaceHolder();
                }
            };
            renderer = new QuadRenderer(getApplicationContext());
            renderer.frameListener = new FrameRenderer.OnFrameListener() {
                @Override
                public void frameAvailable(SurfaceTexture surfaceTexture, Surface surface) {
                    // The decoded frames go to the renderer's texture; the saved video plays into it
                    controller.setSurface(surface);
                    controller.setDataSource(prefs.getString("action_video_path", ""));
                }
            };

            glSurfaceView.setRendererEngine(renderer);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            unregisterReceiver(volumeReceiver);
            // Interrupting ends the keep-alive loop, either at the flag check or through the
            // InterruptedException thrown from sleep.
            keepAliveThread.interrupt();
            glSurfaceView.onDetachedFromWindow();
            controller.reset();
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
        }

        /**
         * Velocity is tracked across the whole gesture. The tracker is created lazily and recycled
         * on UP or CANCEL, so each gesture starts with a fresh one.
         */
        @Override
        public void onTouchEvent(MotionEvent event) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            long currentTime;
            float xVelocity;
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    currentTime = System.currentTimeMillis();
                    float currentX = event.getX();
                    float currentY = event.getY();
                    float dx = currentX - downX;
                    float dy = currentY - downY;
                    downX = currentX;
                    downY = currentY;
                    // For example, lifts at (100,100) and then (130,140) are 50 px apart, which is
                    // under the 70 px limit.
                    float tapDistance = (float) Math.sqrt((dy * dy) + (dx * dx));
                    // Units of 1000 give velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    xVelocity = velocityTracker.getXVelocity();
                    velocityTracker.getYVelocity();
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    // A short, slow tap soon after the previous one toggles the volume
                    if (tapDistance < 70.0f && currentTime - lastTapTime <= 300) {
                        // The speed limit is a tenth of the system's maximum fling velocity; a
                        // maximum of 8000 px/s allows horizontal speeds up to 800 px/s.
                        if (Math.abs(xVelocity) <= (1.0f * ((float) ViewConfiguration.get(getApplicationContext()).getScaledMaximumFlingVelocity())) / 10.0f) {
                            // The toggle is based on the stored flag, which defaults to off, not
                            // on the player's actual state.
                            setVolumeEnabled(!prefs.getBoolean("KEY_VOLUME", false));
                        }
                    }
                    // Updated on every lift, so a third quick tap is tested against the second
                    // one.
                    lastTapTime = currentTime;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int pointerCount = event.getPointerCount();
                    if (pointerCount == 2) {
                        float distance = pointerDistance(event);
                        // The change in spacing is divided by 50 × maxScale = 500. Fingers
                        // spreading by 100 px add 0.2, so a scale of 1.0 becomes 1.2; pinching in
                        // subtracts the same way.
                        float scaleFactor = (distance - lastDistance) / (50.0f * maxScale);
                        VideoWallpaperService.scale = VideoWallpaperService.scale + scaleFactor;
                        // Clamped to 0.1..10 and written back to the shared static before the
                        // renderer gets it.
                        float scale_last = VideoWallpaperService.scale = Math.max(minScale, Math.min(maxScale, VideoWallpaperService.scale));
                        renderer.zoom = scale_last;
                        renderer.updateVertices();
                        lastDistance = distance;


                        // Panning follows pointer 0 only; its movement since the last step is
                        // added to the shared offsets.
                        float mCurrentX = event.getX();
                        float mCurrentY = event.getY();
                        float afterOffsetDX = mCurrentX - lastX;
                        VideoWallpaperService.offsetX = VideoWallpaperService.offsetX + (pointerCount == 2 ? afterOffsetDX : 0.0f);
                        float afterOffsetDY = mCurrentY - lastY;
                        VideoWallpaperService.offsetY = VideoWallpaperService.offsetY + (pointerCount == 2 ? afterOffsetDY : 0.0f);
                        renderer.setPanOffset(VideoWallpaperService.offsetX, VideoWallpaperService.offsetY);
                        lastX = mCurrentX;
                        lastY = mCurrentY;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
                // A second finger landing resets the pinch and pan baselines, so the first
                // two-finger move does not jump by the distance travelled before.
                case MotionEvent.ACTION_POINTER_DOWN:
                    lastDistance = pointerDistance(event);
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
            }
            super.onTouchEvent(event);
        }

        /**
         * Playback is paused while the wallpaper is hidden and resumed when it is shown again.
         */
        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                controller.delegate.resume();
            } else {
                controller.delegate.pause();
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The system calls this for each wallpaper instance, for example a preview and the active
     * wallpaper, so several engines can exist at once and share the static fields.
     */
    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }
}
