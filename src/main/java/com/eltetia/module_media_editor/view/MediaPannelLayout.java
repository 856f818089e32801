/*
 * A timeline editor panel is stacked vertically: a header strip, a weighted container with three
 * video rows (labelled V3 to V1 top to bottom) and three audio rows (A1 to A3), then a padded
 * strip holding a MediaDragBar. Edge drags on that bar go to updateOffset, which derives the
 * ruler's label step, ticks_step and time_offset and then redraws; whole-bar moves only redraw.
 * dispatchDraw paints a highlight rectangle over the tracks from show_top_line, scroll_x and
 * scroll_y. addClip records a VideoClip per video track in a SparseArray, appends a labelled block
 * to that row and starts an asynchronous ffprobe run. onLayout caches the width of a row's left
 * label column, which the ruler and highlight math use as their left origin.
 */
package com.eltetia.module_media_editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.ffmpeg_cmd.FFCMDUtils;
import com.cy.router.utils.FileUtils;
import com.cy.router.utils.ScreenUtils;
import com.eltetia.module_media_editor.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.math.MathUtils;
import w3.ClipProbeHandler;
import w3.VideoClip;

public class MediaPannelLayout extends LinearLayout {
  public final LinearLayout track_container;
  public MediaDragBar drag_bar;
  // -1 表示还没布局，onLayout 时设为左侧宽度
  public float initial_left = -1;
  public PannelListener callback;
  /**
   * Label steps per major tick; updateOffset may replace it with a value from ticks_min to 15 that
   * divides the label count.
   */
  public int ticks_step = 5;
  public int ticks_min = 5;
  public String pts_now_played = "0";
  /**
   * Top and left of the highlight rectangle; left_x keeps its last value from the scroll branch of
   * dispatchDraw and is reused when show_top_line is set.
   */
  public float top_y;
  public float left_x;
  public boolean show_top_line = false;
  public boolean enabled = true;
  public int padding_size;
  /**
   * Width of a track row's left label column, read in onLayout; the ruler width is getWidth()
   * minus this.
   */
  public int left_width;
  public float scroll_y;

  public int height_pannel_one;
  public int interval_time_min;

  public Paint paint_text;
  public Paint paint_stroke;
  /**
   * Pixel size of a timecode label, measured in the constructor; text_width sets how wide each
   * ruler label slot is in updateOffset.
   */
  public int text_width;
  public int text_height;

  public Paint video_paint;
  public Paint audio_paint;
  public Paint pic_paint;
  public int width_unit_default;
  /**
   * Written by updateOffset; onDragMove reads it.
   */
  public double time_offset;

  /**
   * BigDecimal keeps the 0.01 frame arithmetic exact in decimal, so repeated subtraction adds no
   * float error.
   */
  public BigDecimal frame_step;
  public BigDecimal current_time;

  public String getTimeSelect() {
    return current_time.toString();
  }

  public String getPts_now_played() {
    return pts_now_played;
  }

  public SparseArray<List<VideoClip>> getSparseArrayPannelVideo() {
    return sparse_array_pannel_video;
  }

  public String getTimePreviousFrame() {
    // Returns current_time minus frame_step without changing current_time; for example 1.00 gives
    // "0.99".
    return current_time.subtract(frame_step).toString();
  }

  public MediaPannelLayout(Context context) {
    super(context);
    setOrientation(VERTICAL);
    paint_text = new Paint();
    android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
    int heightDisplay = dm.heightPixels;
    int widthDisplay = dm.widthPixels;
    float density = dm.density;
    float dpWidth = widthDisplay / density;
    float dpHeight = heightDisplay / density;
    // Text size comes from the same smallest-dp-dimension mapping that MediaDragBar.scaleDp uses,
    // applied here to 26.
    paint_text.setTextSize((int) MathUtils.mapValue(26, dpWidth > dpHeight ? dpHeight : dpWidth, 360, density, 0.5f));
    paint_text.setColor(0xFFA3A3A3);
    paint_text.setTextAlign(Paint.Align.LEFT);
    paint_text.setAntiAlias(true);
    paint_text.setDither(true);
    paint_stroke = new Paint();
    paint_stroke.setColor(0xFF4F4F4F);
    paint_stroke.setStrokeWidth((float) ScreenUtils.dpToPx(context, 1));
    paint_stroke.setAntiAlias(true);
    paint_stroke.setDither(true);
    // The timecode template sets the label width; text_height spans the font's full top-to-bottom
    // extent.
    text_width = (int) paint_text.measureText("00:00:00:00");
    Paint.FontMetricsInt fontMetrics = paint_text.getFontMetricsInt();
    text_height = fontMetrics.bottom - fontMetrics.top;

    paint_fill_video = new Paint();
    paint_fill_video.setColor(0xFF2D8CEB);
    paint_fill_video.setAntiAlias(true);
    paint_fill_video.setDither(true);
    paint_fill_video.setStyle(Paint.Style.FILL);
    paint_fill_video.setStrokeWidth(ScreenUtils.dpToPx(context, 1));

    paint_fill_pic = new Paint();
    paint_fill_pic.setColor(0xFF262626);
    paint_fill_pic.setAntiAlias(true);
    paint_fill_pic.setDither(true);
    paint_fill_pic.setStyle(Paint.Style.FILL);
    paint_fill_pic.setStrokeWidth(ScreenUtils.dpToPx(context, 2));

    padding_size = ScreenUtils.dpToPx(context, 10);
    int padding_size_top = ScreenUtils.dpToPx(context, 4);
    int padding_size_bottom = ScreenUtils.dpToPx(context, 4);
    int padding_size_top_bottom = ScreenUtils.dpToPx(context, 2);

    // Header height is the label height plus the vertical paddings.
    int timeline_height = padding_size_top_bottom + padding_size_bottom + text_height + padding_size;

    sparse_array_pannel_video = new SparseArray<>();
    video_views = new ArrayList<>();
    audio_views = new ArrayList<>();

    setHeight_pannel_one(ScreenUtils.dpToPx(context, 34));
    header_view = new View(context);
    header_view.setBackgroundColor(context.getResources().getColor(R.color.theme));
    addView(header_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, timeline_height));

    track_container = new LinearLayout(context);
    track_container.setGravity(Gravity.CENTER_VERTICAL);
    track_container.setOrientation(VERTICAL);
    // Row i gets label V(3 - i), so the top row reads V3; addClip's SparseArray key uses the same
    // mapping.
    for (int i = 0; i < 3; i++) {
      View inflate = LayoutInflater.from(context).inflate(R.layout.layout_clip_video_pannel, null, false);
      video_views.add(inflate);
      ((TextView) inflate.findViewById(R.id.tv_v_a)).setText("V" + (3 - i));
      track_container.addView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height_pannel_one));
    }

    for (int i = 0; i < 3; i++) {
      View inflate = LayoutInflater.from(context).inflate(R.layout.layout_clip_audio_pannel, null, false);
      audio_views.add(inflate);
      ((TextView) inflate.findViewById(R.id.tv_v_a)).setText("A" + (i + 1));
      track_container.addView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height_pannel_one));
    }

    // Zero height with weight 1 gives the track area whatever height the header and drag strip
    // leave.
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
    params.weight = 1;
    addView(track_container, params);

    drag_bar = new MediaDragBar(context);
    drag_bar.setCallback(new MediaDragBar.DragListener() {
      public void onDragChange(int width, int width_drag_bar_min, float x_keyboard_move, float bar_left, float bar_right) {
        // The width and minimum passed in are ignored; both are read back from drag_bar, and the
        // new segment edges drive updateOffset.
        updateOffset(drag_bar.getWidth(), drag_bar.getWidth_drag_bar_min(), bar_left, bar_right);
      }

      public void onDragMove(float x_keyboard_move, float bar_left, float bar_right) {
        // 拖动条以外剩余的宽度
        float rest_width = drag_bar.getWidth() - (bar_right - bar_left);
        if (rest_width != 0) {
          double scroll_ratio = time_offset / rest_width;
        }
        // A translation keeps the segment width, so only a redraw happens here; time_offset is not
        // recomputed.
        invalidate();
      }
    });

    RelativeLayout relativeLayout = new RelativeLayout(context);
    relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.theme));
    relativeLayout.setPadding(ScreenUtils.dpToPx(context, 10), 0, ScreenUtils.dpToPx(context, 10), 0);
    // Wrap-content heights let MediaDragBar's onMeasure choose its own height when it receives an
    // AT_MOST spec.
    relativeLayout.addView(drag_bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    addView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    int maxTimeLength = ScreenUtils.dpToPx(context, 10);

    // These paints must exist before the color setters below, which write into them.
    video_paint = new Paint();
    audio_paint = new Paint();
    pic_paint = new Paint();

    setVideoPaintColor(context.getResources().getColor(R.color.blue_729ACC));
    setAudioPaintColor(0xFF394D66);
    setPicPaintColor(0xFFE384E3);
    setWidth_unit_default(ScreenUtils.dpToPx(getContext(), 20));
    // 最小2个文本间隙
    setInterval_time_min(ScreenUtils.dpToPx(getContext(), 10));

    frame_step = new BigDecimal("0.01");
    BigDecimal scale_step = new BigDecimal("0");

    current_time = new BigDecimal("0");
    BigDecimal scale_time = new BigDecimal("0");
  }

  public void setInterval_time_min(int interval_time_min) {
    this.interval_time_min = interval_time_min;
  }

  public void setWidth_unit_default(int width_unit_default) {
    this.width_unit_default = width_unit_default;
  }

  public void setHeight_pannel_one(int height_pannel_one) {
    this.height_pannel_one = height_pannel_one;
  }

  public void setVideoPaintColor(int color) {
    video_paint.setColor(color);
  }

  public void setAudioPaintColor(int color) {
    audio_paint.setColor(color);
  }

  public void setPicPaintColor(int color) {
    pic_paint.setColor(color);
  }

  public void setCallback(PannelListener looper) {
    this.callback = looper;
  }


  public Paint paint_fill_video;
  public Paint paint_fill_pic;

  public List<View> video_views;
  public List<View> audio_views;

  public View header_view;

  public float scroll_x;

  /**
   * Turns the drag bar's segment into a ruler layout. The segment's width above its minimum, as a
   * fraction of the spare width (width - width_drag_bar_min), blends the divisor from
   * speed_per_tick at minimum width to time_offset_clip at full width, giving time_ruler. Labels
   * then get a step that fits text_width plus interval_time_min, the step is cut to a divisor of
   * the minimum tick duration, and ticks_step is chosen to divide the label count.
   */
  public void updateOffset(int width, int width_drag_bar_min, float bar_left, float bar_right) {
    int now = 0;
    double time_offset_clip = 0;
    // 对齐到最小刻度
    int tick_offset;
    int remainder;
    if (ticks_min < 0 && (remainder = now % ticks_min) != 0) {
      tick_offset = ticks_min - remainder;
    } else {
      tick_offset = 0;
    }
    int minTicKShowValue = now + tick_offset;

    int width_ruler = getWidth() - left_width;
    float speed_thumb_start = width_ruler * 1f / width_unit_default / 1f;
    float min_tick_value = minTicKShowValue;
    double speed_per_tick = speed_thumb_start / min_tick_value;
    // 拖动条宽度换算成的时间轴长度
    double time_ruler = time_offset_clip / ((time_offset_clip - speed_per_tick) * ((bar_right - bar_left - width_drag_bar_min) / (width - width_drag_bar_min)) + speed_per_tick) * width_ruler;

    // Time units per label slot: the ruler span divided by the label width plus the minimum gap.
    double time_per_to_u_speed = time_ruler / (text_width + interval_time_min);
    // The step is truncated and bounded below by 1, so the remainder tests below never divide by
    // zero, and above by min_tick_value / ticks_min * time_offset_clip.
    long time_per_to_u_speed_round = (long) Math.max(1, Math.min((long) (int) time_per_to_u_speed, min_tick_value * 1f / 1f / ticks_min * time_offset_clip));

    // 找能整除的最大步长
    double min_tick_duration = minTicKShowValue * time_offset_clip * 1;
    // Searches downward for the largest step that divides min_tick_duration. Example: a duration
    // of 60 and a step of 7 leave remainder 4, so 6 is tried next and taken.
    if (min_tick_duration % time_per_to_u_speed_round != 0) {
      for (long i = time_per_to_u_speed_round - 1; i >= 1; i--) {
        if (min_tick_duration % i == 0) {
          time_per_to_u_speed_round = i;
          break;
        }
      }
    }

    double round = time_per_to_u_speed_round;
    double min_tick_show_value_along_origin_stop = min_tick_duration / round;
    // If the current ticks_step does not divide the label count, the first value from ticks_min to
    // 15 that does is used; if none does, ticks_step stays. Example: 12 labels with ticks_step 5
    // try 5, then take 6.
    if (min_tick_show_value_along_origin_stop % ticks_step != 0) {
      for (int i = ticks_min; i <= 15; i++) {
        if (min_tick_show_value_along_origin_stop % i == 0) {
          ticks_step = i;
          break;
        }
      }
    }

    // Whole number of major tick groups that fit in time_ruler; any fraction is dropped.
    int times = (int) (time_ruler / round / ticks_step);
    // Time span of those groups minus the ruler's pixel width.
    time_offset = times * ticks_step * time_per_to_u_speed_round - (getWidth() - left_width);
    invalidate();
  }

  // 绘制选中片段的高亮条
  @Override
  public void dispatchDraw(Canvas canvas) {
    // Children draw first, so the highlight lands on top of the track rows.
    super.dispatchDraw(canvas);
    // This row top is inside track_container; adding header_view's height converts it to this
    // layout's coordinates, because the container sits directly below the header.
    int top = video_views.get(0).getTop();
    if (show_top_line) {
      top_y = header_view.getHeight() + top;
      // The rectangle reaches at least 2 * height_pannel_one + left_width, or scroll_x if that is
      // farther right.
      float right = Math.max(height_pannel_one * 2 + left_width, scroll_x);
      float bottom = top_y + height_pannel_one;
      canvas.drawRect(left_x, top_y, right, bottom, video_paint);
    } else if (scroll_y > header_view.getHeight()) {
      // The left side starts two row heights before scroll_x but never inside the label column.
      left_x = Math.max(left_width, scroll_x - height_pannel_one * 2);
      float offset_y = scroll_y - header_view.getHeight();
      float top_f = top;
      // Above the first video row, the highlight sits one row higher than that row.
      if (offset_y < top_f) {
        top_y = header_view.getHeight() + top - height_pannel_one;
      } else {
        // 落在第几条轨道
        int rows = (int) ((scroll_y - header_view.getHeight() - top_f) / height_pannel_one);
        // Example: header 40, top 0, row height 34 and scroll_y 120 give rows = 80 / 34 = 2, so
        // the highlight runs from 108 to 142 and contains scroll_y.
        top_y = header_view.getHeight() + top + (rows != 0 ? rows * height_pannel_one : 0);
      }
      float right = Math.max(height_pannel_one * 2 + left_width, scroll_x);
      float bottom = top_y + height_pannel_one;
      canvas.drawRect(left_x, top_y, right, bottom, video_paint);
    }
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // The label column width is read from the first video row until it reports a nonzero width;
    // after that it stays fixed.
    if (left_width == 0) {
      left_width = video_views.get(0).findViewById(R.id.layout_left).getWidth();
    }
    // -1 marks initial_left as unset, so it takes left_width only once.
    if (initial_left == -1) {
      initial_left = left_width;
    }
    getRight();
    ScreenUtils.dpToPx(getContext(), 20);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Every touch is consumed here.
    return true;
  }

  /**
   * Puts the file at the end of the video row at index (row V<n> holds track n) with its name shown
   * in the row, and has ffprobe read its size and length.
   */
  public void addClip(int index, String path) {
    // Row index 0 maps to key 3, matching the V3 label on the top row; index must be a valid
    // video_views position, or get() below throws.
    int key = video_views.size() - index;
    List<VideoClip> clips = sparse_array_pannel_video.get(key);
    if (clips == null) {
      clips = new ArrayList<>();
      sparse_array_pannel_video.put(key, clips);
    }
    VideoClip clip = new VideoClip(path);
    // The clip is stored before the probe starts, so the handler receives the same instance that
    // the SparseArray holds.
    clips.add(clip);
    TextView tv = new TextView(getContext());
    tv.setText(FileUtils.getFileName(path));
    tv.setTextColor(0xFFFFFFFF);
    tv.setSingleLine();
    tv.setGravity(Gravity.CENTER_VERTICAL);
    tv.setBackgroundColor(video_paint.getColor());
    // Each clip block is four default units wide, fills the row's height (-1 is MATCH_PARENT) and
    // sits 1 dp after the previous block.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width_unit_default * 4, -1);
    params.leftMargin = ScreenUtils.dpToPx(getContext(), 1);
    ((ViewGroup) video_views.get(index)).addView(tv, params);
    FFCMDUtils.InstanceHolder.instance.probeAsync(FFCMDUtils.getProbeCommand(path), new ClipProbeHandler(clip));
  }

  public interface PannelListener {
  }

  /**
   * Clips per video track are keyed by track number (3 - row index); a track's list exists only
   * after its first addClip.
   */
  public SparseArray<List<VideoClip>> sparse_array_pannel_video;
}
