/*
 * Vertical root layout of the clip editor: player, material library and track panel stacked with
 * two draggable dividers between them. dispatchTouchEvent handles two gestures. A press near a
 * divider starts a resize that pins one pane's pixel height and lets its neighbour absorb the
 * rest. Any other press starts a material drag: while a non-empty pendingPath is set, the
 * thumbnail follows the finger through dispatchDraw and the panel's insertion line is updated. On
 * release the material either creates a new video/audio track pair or is added as a clip to the
 * video row under the finger. touchMode, lastTouchY, touchX/touchY, showPreview and pendingPath
 * carry this state between events. callbackClip must be set for the play surface to follow
 * resizes.
 */
package com.eltetia.module_media_editor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cy.router.utils.ScreenUtils;
import com.eltetia.module_media_editor.MediaClipActivity;
import com.eltetia.module_media_editor.R;
import com.eltetia.module_media_editor.dialog.DialogXulie;

import clip.ClipCallback;

/**
 * <pre>
 *     desc   : 剪辑根布局
 * </pre>
 */
public class MediaClipLayout extends LinearLayout {
    public View materialView; // 音频素材库view
    public View playerView; // 播放器view
    public View menuView; // 底部功能列表view

    public View intervalTopView;
    public View intervalBottomView;
    /**
     * -1 before any touch. 0 or 1 while dragging the top or bottom divider. 3 (drag a material) is
     * set on every ACTION_UP and on a DOWN away from both dividers.
     */
    public int touchMode = -1;
    /**
     * Y of the previous event in this view's coordinates. It is updated after every move, so each
     * resize step uses only the distance since the last event.
     */
    public float lastTouchY;
    /**
     * 30dp in pixels. It serves both as the height of the hit band around each divider and as the
     * smallest height a dragged pane can be given.
     */
    public int minHeight;

    public Bitmap thumbnail; // 拖拽时显示的预览图
    /**
     * Bottom-right corner of the drag preview, stored as whole pixels.
     */
    public float touchX, touchY;
    public String pendingPath = ""; // 待添加媒体路径
    /**
     * Cleared once a drag enters the track container and on every ACTION_UP. A drop adds anything
     * only after it has been cleared.
     */
    public boolean showPreview = true; // 显示预览图标志

    public MediaPannelLayout pannelLayout;
    public ClipCallback callbackClip;

    /**
     * Children go in this order: player, top divider, material, bottom divider, track panel,
     * menu. The three weighted panes share leftover height 4:2:3. An inflation
     * failure is swallowed and leaves that view null.
     */
    public MediaClipLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediaClipLayout);
        try {
            materialView = LayoutInflater.from(context).inflate(typedArray.getResourceId(R.styleable.MediaClipLayout_cy_layout_material, 0), null, false);
        } catch (Exception e) {
        }
        try {
            playerView = LayoutInflater.from(context).inflate(typedArray.getResourceId(R.styleable.MediaClipLayout_cy_layout_player, 0), null, false);
        } catch (Exception e) {
        }
        try {
            menuView = LayoutInflater.from(context).inflate(typedArray.getResourceId(R.styleable.MediaClipLayout_cy_layout_menu, 0), null, false);
        } catch (Exception e) {
        }
        LinearLayout.LayoutParams layoutParams;
        typedArray.recycle();

        intervalTopView = new View(context);
        intervalBottomView = new View(context);
        set_view_interval_color(0xAA000000);

        // 播放器视图
        if (playerView != null) {
            // Zero height plus a weight makes LinearLayout size the pane only from leftover space.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            layoutParams.weight = 4;
            this.addView(playerView, 0, layoutParams);
        }

        // 添加分隔线
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(context, 4f));
        this.addView(intervalTopView, getChildCount(), layoutParams);

        // 音频素材库视图
        if (materialView != null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            layoutParams.weight = 2;
            this.addView(materialView, getChildCount(), layoutParams);
        }

        // 添加分隔线
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(context, 4f));
        this.addView(intervalBottomView, getChildCount(), layoutParams);

        // 底部轨道视图
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 3;
        pannelLayout = new MediaPannelLayout(context);
        this.addView(pannelLayout, getChildCount(), layoutParams);

        // 底部功能菜单
        if (menuView != null)
            this.addView(menuView, getChildCount(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        minHeight = ScreenUtils.dpToPx(getContext(), 30);
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if ((this.thumbnail == null || this.thumbnail.isRecycled())) {
        }
        if (showPreview && (this.thumbnail != null && !this.thumbnail.isRecycled())) {
            // The preview is at most 60dp wide, or the bitmap's width if smaller, and is scaled to
            // keep its aspect ratio with its bottom-right corner at the finger. Example: a 200x100
            // bitmap with 60dp = 180px is drawn 180x90, ending at the touch point.
            float thumbLeft = touchX - Math.min(ScreenUtils.dpToPx(getContext(), 60f), this.thumbnail.getWidth());
            float thumbRight = touchX;
            float thumbBottom = touchY;
            float thumbHeight = (thumbRight - thumbLeft) * 1f / this.thumbnail.getWidth() * this.thumbnail.getHeight();
            float thumbTop = touchY - thumbHeight;
            canvas.drawBitmap(this.thumbnail,
                    new Rect(0, 0, this.thumbnail.getWidth(), this.thumbnail.getHeight()),
                    new RectF(thumbLeft, thumbTop, thumbRight, thumbBottom),
                    null);
        }
    }

    //  区分动态拖拽
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                // A press hits a divider when it is less than minHeight/2 from the divider's
                // vertical centre. Example: minHeight 90px and a divider at top 600, height 12
                // give centre 606 and a hit band of 561 to 651, exclusive. Returning true
                // withholds that DOWN from the children.
                if (Math.abs(lastTouchY - (intervalTopView.getTop() + 1f * intervalTopView.getHeight() / 2)) < 1f * minHeight / 2) {
                    touchMode = 0;
                    return true;
                }
                if (Math.abs(lastTouchY - (intervalBottomView.getTop() + 1f * intervalBottomView.getHeight() / 2)) < 1f * minHeight / 2) {
                    touchMode = 1;
                    return true;
                }
                // A press away from both dividers is treated as a possible material drag.
                touchMode = 3;
                break;
            case MotionEvent.ACTION_MOVE:
                switch (touchMode) {
                    case 0:
                        if (ev.getY() < lastTouchY) {
                            // Moving up shrinks the player. Example: height 800, lastTouchY 600,
                            // new Y 580 gives 780, clamped to at least minHeight. The player
                            // becomes fixed and the material pane takes weight 1 so it grows by
                            // what the player loses.
                            playerView.getLayoutParams().height = (int) (ev.getY() + playerView.getHeight() - lastTouchY);
                            playerView.getLayoutParams().height = Math.max(minHeight, playerView.getLayoutParams().height);
                            ((LinearLayout.LayoutParams) playerView.getLayoutParams()).weight = 0;
                            ((LinearLayout.LayoutParams) materialView.getLayoutParams()).weight = 1;
                            ((LinearLayout.LayoutParams) materialView.getLayoutParams()).height = 0;
                        } else {
                            // Moving down instead shrinks the material pane by the same delta, and
                            // the player, switched back to a weight, absorbs the freed space.
                            materialView.getLayoutParams().height = (int) (materialView.getHeight() - (ev.getY() - lastTouchY));
                            materialView.getLayoutParams().height = Math.max(minHeight, materialView.getLayoutParams().height);
                            ((LinearLayout.LayoutParams) materialView.getLayoutParams()).weight = 0;
                            ((LinearLayout.LayoutParams) playerView.getLayoutParams()).weight = 1;
                            ((LinearLayout.LayoutParams) playerView.getLayoutParams()).height = 0;
                        }
                        ((LinearLayout.LayoutParams) pannelLayout.getLayoutParams()).height = pannelLayout.getHeight();
                        ((LinearLayout.LayoutParams) pannelLayout.getLayoutParams()).weight = 0;
                        // The track panel is first pinned to its current height with no weight, so
                        // only the two panes beside the top divider change. After any drag the
                        // original 4:2:3 weights are no longer in effect.
                        requestLayout();

                        if (this.callbackClip != null) {
                            DialogXulie dialog = ((MediaClipActivity.ClipLayoutCallback) this.callbackClip).activity.xulieDialog;
                            // Once a resolution has been set (width above zero), the play surface
                            // is refitted to the player's new size with that width and height.
                            if (dialog.width > 0) {
                                ((MediaClipActivity.ClipLayoutCallback) this.callbackClip).activity.playSurface.setLayoutParams(MediaClipActivity.calcPlayLayoutParams(((MediaClipActivity.ClipLayoutCallback) this.callbackClip).activity, dialog.width, dialog.height));
                            }
                        }

                        break;
                    case 1:

                        // 区分轨道上面界面拉伸
                        if (ev.getY() < lastTouchY) {
                            // Same scheme for the bottom divider: moving up shrinks the material
                            // pane and the track panel absorbs the difference. Moving down shrinks
                            // the panel and the material pane absorbs it, while the player stays
                            // pinned at its current height.
                            materialView.getLayoutParams().height = (int) (ev.getY() + materialView.getHeight() - lastTouchY);
                            materialView.getLayoutParams().height = Math.max(minHeight, materialView.getLayoutParams().height);
                            ((LinearLayout.LayoutParams) materialView.getLayoutParams()).weight = 0;
                            ((LinearLayout.LayoutParams) pannelLayout.getLayoutParams()).weight = 1;
                            ((LinearLayout.LayoutParams) pannelLayout.getLayoutParams()).height = 0;
                        } else {
                            pannelLayout.getLayoutParams().height = (int) (pannelLayout.getHeight() - (ev.getY() - lastTouchY));
                            pannelLayout.getLayoutParams().height = Math.max(minHeight, pannelLayout.getLayoutParams().height);
                            ((LinearLayout.LayoutParams) pannelLayout.getLayoutParams()).weight = 0;
                            ((LinearLayout.LayoutParams) materialView.getLayoutParams()).weight = 1;
                            ((LinearLayout.LayoutParams) materialView.getLayoutParams()).height = 0;
                        }
                        ((LinearLayout.LayoutParams) playerView.getLayoutParams()).height = playerView.getHeight();
                        ((LinearLayout.LayoutParams) playerView.getLayoutParams()).weight = 0;
                        requestLayout();

                        if (this.callbackClip != null) {
                            DialogXulie dialog = ((MediaClipActivity.ClipLayoutCallback) this.callbackClip).activity.xulieDialog;
                            if (dialog.width > 0) {
                                ((MediaClipActivity.ClipLayoutCallback) this.callbackClip).activity.playSurface.setLayoutParams(MediaClipActivity.calcPlayLayoutParams(((MediaClipActivity.ClipLayoutCallback) this.callbackClip).activity, dialog.width, dialog.height));
                            }
                        }

                        break;
                    case 3:
                        // The drag preview follows the finger; invalidate() makes dispatchDraw
                        // redraw the thumbnail at the new point.
                        touchX = (int) ev.getX();
                        touchY = (int) ev.getY();
                        invalidate();

                        // 拖动时显示预览动画
                        if (!TextUtils.isEmpty(pendingPath)) {
                            boolean inTrack = ScreenUtils.isTouchPointInView(pannelLayout.track_container, ev.getRawX(), ev.getRawY());
                            if (inTrack) {
                                // Once the finger is over the track container the floating preview
                                // is hidden. Nothing in this method shows it again before the
                                // release.
                                this.showPreview = false;
                            }

                            // 在轨道中显示插入指示线
                            if (pannelLayout.enabled) {
                                // When the panel is enabled it gets the raw X and a Y relative to
                                // its own top, so it can draw the insertion line under the finger.
                                pannelLayout.show_top_line = false;
                                pannelLayout.scroll_x = ev.getRawX();
                                int[] location = new int[2];
                                pannelLayout.getLocationOnScreen(location);
                                // scroll_y is relative to the panel's top, found from its screen
                                // location.
                                pannelLayout.scroll_y = ev.getRawY() - location[1];
                                pannelLayout.invalidate();
                            }
                        }
                        break;
                }
                // Updated after every move in every mode, so divider deltas are measured between
                // consecutive events, not from the press.
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 拖到首条视频轨道上方时新增一组视频/音频轨道
                if (!showPreview && !TextUtils.isEmpty(pendingPath)) {
                    MediaPannelLayout mediaPannelLayout = pannelLayout;
                    float rawX = ev.getRawX(), rawY = ev.getRawY();

                    // 计算首条视频轨道在屏幕上的坐标
                    View view = mediaPannelLayout.video_views.get(0);
                    int[] location_a = new int[2];
                    view.getLocationOnScreen(location_a);

                    // A release inside the container but above the first video row adds a track
                    // pair. The new video row goes to the top, index 0, and the new audio row goes
                    // to the end. Each is labelled with its list's new size: with two video rows
                    // the new one reads "V3".
                    if (ScreenUtils.isTouchPointInView(mediaPannelLayout.track_container, rawX, rawY) && rawY < location_a[1]) {

                        mediaPannelLayout.show_top_line = true;

                        View viewVideo = LayoutInflater.from(mediaPannelLayout.getContext()).inflate(R.layout.layout_clip_video_pannel, null, false);
                        mediaPannelLayout.video_views.add(0, viewVideo);
                        ((TextView) viewVideo.findViewById(R.id.tv_v_a)).setText("V" + (mediaPannelLayout.video_views.size()));
                        mediaPannelLayout.track_container.addView(viewVideo, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaPannelLayout.height_pannel_one));

                        View viewAudio = LayoutInflater.from(mediaPannelLayout.getContext()).inflate(R.layout.layout_clip_audio_pannel, null, false);
                        mediaPannelLayout.audio_views.add(viewAudio);
                        ((TextView) viewAudio.findViewById(R.id.tv_v_a)).setText("A" + (mediaPannelLayout.audio_views.size()));
                        mediaPannelLayout.track_container.addView(viewAudio, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mediaPannelLayout.height_pannel_one));
                    } else {
                        // Dropped on a video row: the clip goes onto that track.
                        for (int i = 0; i < mediaPannelLayout.video_views.size(); i++) {
                            if (ScreenUtils.isTouchPointInView(mediaPannelLayout.video_views.get(i), rawX, rawY)) {
                                mediaPannelLayout.addClip(i, pendingPath);
                                break;
                            }
                        }
                    }
                }

                // The drag state is reset on every release, so later moves neither draw the
                // preview nor update the insertion line until a new pendingPath is set.
                showPreview = false;
                pendingPath = "";
                touchMode = 3;
                invalidate();
                break;
        }
        // Only a DOWN that hits a divider is kept from the children; every other event, including
        // moves during a divider drag, still reaches super.
        return super.dispatchTouchEvent(ev);
    }

    public MediaPannelLayout getMediaPannelLayout() {
        return pannelLayout;
    }

    public void setCallbackClip(ClipCallback c) {
        this.callbackClip = c;
    }

    //  设置拖拽视图分隔线背景色
    public void set_view_interval_color(int color) {
        // Both dividers always share one background colour.
        intervalTopView.setBackgroundColor(color);
        intervalBottomView.setBackgroundColor(color);
    }
}
