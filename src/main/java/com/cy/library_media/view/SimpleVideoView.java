/*
 * A video player view that stacks a cover image, a TextureView, an error overlay and a swappable
 * menu in one frame, and drives them from a player's callbacks. The constructor creates the player
 * with a listener that resizes the video, toggles the error overlay and updates the time labels
 * and seek bar; the TextureView listener hands the player a Surface when one becomes available.
 * The seek bar, time labels and setting button stay null until setViewGroupMenu runs at the end of
 * the constructor, and that method runs again on each orientation change with another layout. The
 * menuVisible and selectorChecked flags outlive each inflated menu, and a Timer hides a shown menu
 * 4000 ms later by posting back to the main thread.
 */
package com.cy.library_media.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.androidview.selectorview.ImageViewSelector;
import com.cy.library_media.R;
import com.cy.router.base.DoubleClickGuard;
import com.cy.router.utils.ScreenUtils;
import com.cy.seekbarniubility.SeekBarSimple;

import app.player.AbstractPlayer;
import app.player.PlayerSelector;

import app.filter.FilterUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SimpleVideoView extends com.cy.router.view.FrameLayoutScale {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public ViewGroup menuView;
    public SeekBarSimple seekBar;
    public TextView timePlayed, duration;
    public TextureView textureView;
    public ImageView settingButton, coverView;
    public ViewGroup restrictionsView;
    public ImageViewSelector selector;//播放暂停图标
    public AbstractPlayer videoPlayer;
    /**
     * Bound to the main looper because TimerTask.run executes on the Timer's own thread, and views
     * may only be touched on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public CallbackUi callbackUi;
    public Timer hideTimer;
    public TimerTask hideTask;
    /**
     * True means paused. It mirrors the play/pause selector so the state can be reapplied to the
     * new selector after an orientation change replaces the menu.
     */
    public boolean selectorChecked = false;//是否手动暂停了
    /**
     * Kept apart from menuView's visibility so that a freshly inflated, hidden menu can be
     * restored to the same state.
     */
    public boolean menuVisible = false;
    /**
     * When true, setMenuVisible returns at once, so taps neither show nor hide the menu.
     */
    public boolean noMenu = false;//是否禁用菜单

    public SimpleVideoView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTouchEventDownReturnTrue(false);
        setTouchEventUpReset(true);
        setDoubleMoveEventEnable(true);
        setSingleMoveEventEnable(false);

        // Inflated without a parent and hidden until the player reports an error, when it covers
        // the video with a black background.
        restrictionsView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.format_restrictions, null, false);
        restrictionsView.setBackgroundColor(Color.BLACK);
        restrictionsView.setVisibility(View.GONE);
        setVideoPlayer(new PlayerSelector(context, new AbstractPlayer.PlayerListener() {
            @Override
            public void onVideoSizeChanged(AbstractPlayer player, int width, int height) {
                int flag = DEFAULT_FLAG;
                // Fits the video to the screen width unless the device is in landscape, where it
                // fits the screen height.
                resizeVideo(width, height, getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onPrepared() {
                restrictionsView.setVisibility(View.GONE);
                settingButton.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onError(String error) {
                restrictionsView.setVisibility(View.VISIBLE);
                settingButton.setVisibility(View.GONE);
                return false;
            }

            @Override
            public void onProgress(long played, long duration) {
                // Played and duration are in milliseconds, divided to seconds for display. With
                // played 45000 and duration 180000 the bar is set to 25 on its 0–100 scale.
                timePlayed.setText(FilterUtils.formatDuration(played / 1000));
                seekBar.setProgress((int) ((1f * played / duration) * 100f));
                SimpleVideoView.this.duration.setText(FilterUtils.formatDuration(duration / 1000));
            }
        }));
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface currentSurface;

            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // Held in a field so the same Surface can be released when the texture is
                // destroyed.
                currentSurface = new Surface(surface);
                videoPlayer.setSurface(currentSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets TextureView release the SurfaceTexture itself.
                if (currentSurface != null) {
                    currentSurface.release();
                    currentSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Add order sets the drawing order: cover at the bottom, video above it, error overlay
        // above that, and the menu added last on top.
        addView(coverView, layoutParams);
        addView(textureView, layoutParams);
        addView(restrictionsView, layoutParams);
        // A tap shows or hides the menu; a double tap pauses or resumes, as the play button does.
        setOnClickListener(new DoubleClickGuard() {
            @Override
            public void onClick() {
                setMenuVisible(!menuVisible);
            }

            @Override
            public void onDoubleClick() {
                selector.setChecked(!selector.checked);
            }
        }.doubleClickListener);
        // Inflates the portrait menu and binds selector, seekBar, settingButton and the time
        // labels used by the player listener.
        setViewGroupMenu(R.layout.simple_video_menu);
    }

    /**
     * Cancels the pending hide, if any. With nothing scheduled it only nulls the fields, so
     * callers may call it freely.
     */
    public final void cancelTimers() {
        if (hideTimer != null)
            hideTimer.cancel();
        if (hideTask != null)
            hideTask.cancel();
        hideTimer = null;
        hideTask = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels the hide timer, so a menu still marked visible gets a new countdown
        // when the view returns to a window.
        if (menuVisible)
            scheduleHide();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelTimers();
        super.onDetachedFromWindow();
    }

    /**
     * Showing starts a fresh 4000 ms auto-hide countdown, and hiding cancels it so a stale task
     * cannot fire later.
     */
    public final void setMenuVisible(boolean show) {
        if (noMenu) return;
        if (show) {
            menuView.setVisibility(VISIBLE);
            menuVisible = true;

            scheduleHide();
        } else {
            cancelTimers();
            menuView.setVisibility(GONE);
            menuVisible = false;
        }
    }

    public final void scheduleHide() {
        // Each call drops the previous Timer first, so only the latest countdown counts; every
        // call starts a new Timer thread.
        cancelTimers();
        hideTimer = new Timer();
        hideTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread via the handler. It clears menuVisible and ends
                        // the Timer thread, since the one-shot task is done.
                        menuView.setVisibility(GONE);
                        menuVisible = false;
                        cancelTimers();
                    }
                });
            }
        };
        hideTimer.schedule(hideTask, 4000);
    }

    /**
     * Portrait example with a screen width of 1080: a 1920x1080 video gets height 1080*1080/1920 =
     * 607. A 720x2000 video would need 3000, which is above the limit of screen height minus
     * status and navigation bars, say 2130, so height becomes 2130 and width 2130*720/2000 = 766.
     * In landscape the screen height sets the height, and the width is capped at screen width
     * minus twice the status bar height.
     */
    public final void resizeVideo(int width, int height, boolean keepAspectRatio) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        if (keepAspectRatio) {
            // 竖屏保持宽度不变
            lp.width = ScreenUtils.getScreenWidth(getContext());
            lp.height = (int) (lp.width * height * 1f / width);
            // 减去状态栏高度
            int max = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.getStatusBarHeight(getContext());
            /*根据资源ID获取响应的尺寸值*/
            int resourceId = getContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
            //  减去虚拟导航条 高度
            max -= navigationBarHeight;
            if (lp.height > max) {
                lp.height = max;
                lp.width = (int) (max * width * 1f / height);
            }
        } else {
            lp.height = ScreenUtils.getScreenHeight(getContext());
            lp.width = (int) (lp.height * width * 1f / height);
            int max = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.getStatusBarHeight(getContext()) * 2;
            if (lp.width > max) {
                lp.width = max;
                lp.height = (int) (max * height * 1f / width);
            }
        }

        // The cover gets the same size as the video so its image lines up with the first frame.
        textureView.setLayoutParams(lp);
        coverView.setLayoutParams(lp);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each branch inflates a new hidden menu, so setMenuVisible(menuVisible) then shows it
        // again and restarts the countdown, and setChecked restores the paused state on the new
        // selector.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            resizeVideo(videoPlayer.getVideoWidth(), videoPlayer.getVideoHeight(), /*竖屏保持宽适应*/false);
            setViewGroupMenu(R.layout.simple_video_menu_land);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            resizeVideo(videoPlayer.getVideoWidth(), videoPlayer.getVideoHeight(), /*竖屏保持宽适应*/true);
            setViewGroupMenu(R.layout.simple_video_menu);
        }
        setMenuVisible(menuVisible);
        selector.setChecked(selectorChecked);
    }

    public ImageView getIv_cover() {
        return coverView;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public AbstractPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * May be null; every menu button checks for null before forwarding its click.
     */
    public void setCallbackUI(CallbackUi callback) {
        callbackUi = callback;
    }

    public void setNoMenu(boolean noMenu) {
        this.noMenu = noMenu;
    }

    public void setVideoPlayer(AbstractPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    /**
     * The layout must contain views with ids ImageViewSelector, iv_back, fullscreen, iv_detail,
     * iv_share, iv_delete, iv_setting, SeekBarSimple, tv_time_played and tv_duration. If one is
     * missing, findViewById returns null and binding its listener throws. Removing the old menu
     * first keeps only one menu in the frame.
     */
    public void setViewGroupMenu(@LayoutRes int layout) {
        if (menuView != null)
            removeView(menuView);
        menuView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layout, null, false);
        menuView.setVisibility(GONE);
        addView(menuView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //********************* 注册播放暂停图标 *********************
        selector = menuView.findViewById(R.id.ImageViewSelector);
        selector.setOnCheckedChangeListener(new ImageViewSelector.ImageViewSelectorListener() {
            @Override
            public void onCheckedChanged(ImageViewSelector selector, boolean isChecked) {
                // Checked means paused, matching selectorChecked, and the double tap in the
                // constructor flips the same selector.
                if (isChecked) {
                    selectorChecked = true;
                    videoPlayer.pause();
                } else {
                    selectorChecked = false;
                    videoPlayer.resume();
                }
            }
        });
        //********************* 注册关闭视频预览图标 *********************
        menuView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackUi != null)
                    callbackUi.onClickBack();
            }
        });
        // 全屏
        menuView.findViewById(R.id.fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackUi != null)
                    callbackUi.onClickScreen();
            }
        });
        //********************* iv_detail  详情 *********************
        menuView.findViewById(R.id.iv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackUi != null)
                    callbackUi.onClickDetail();
            }
        });
        //********************* iv_share  分享*********************
        menuView.findViewById(R.id.iv_share).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackUi != null)
                    callbackUi.onClickShare();
            }
        });
        //********************* delete  删除*********************
        menuView.findViewById(R.id.iv_delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackUi != null)
                    callbackUi.onClickDelete();
            }
        });
        //********************* 设置 *********************
        settingButton = menuView.findViewById(R.id.iv_setting);
        settingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbackUi != null)
                    callbackUi.onClickSetting();
            }
        });
        //********************* 进度条拖动 *********************
        seekBar = menuView.findViewById(R.id.SeekBarSimple);
        seekBar.setOnSeekBarChangeListener(new SeekBarSimple.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBarSimple seekBarSimple, int currentValues) {
            }

            @Override
            public void onStopTrackingTouch(SeekBarSimple seekBarSimple, int currentValues) {
                // Maps the 0–100 bar back to a time: with duration 180000 and a value of 25 the
                // player seeks to 45000. Restarting the countdown lets the menu hide again after
                // the drag.
                videoPlayer.seekTo((int) (videoPlayer.getDuration() * currentValues * 1f / 100f));
                scheduleHide();
            }

            @Override
            public void onStartTrackingTouch(SeekBarSimple seekBarSimple, int currentValues) {
                // Stops the player's timers and the hide countdown while the thumb is dragged, so
                // the menu stays open during the drag.
                videoPlayer.stopTimers();
                cancelTimers();
            }
        });
        //********************* 播放的时间参数 *********************
        timePlayed = menuView.findViewById(R.id.tv_time_played);
        duration = menuView.findViewById(R.id.tv_duration);
    }

    /**
     * Implemented by the host to handle the menu's buttons; the view only forwards the taps.
     */
    public interface CallbackUi {
        void onClickDelete();

        void onClickSetting();

        void onClickShare();

        void onClickDetail();

        void onClickBack();

        void onClickScreen();
    }
}
