/*
 * Toggle switch drawn as a pill with a round knob. A click flips the state through setChecked,
 * which redraws and notifies the listener only when the state really changes. XML attributes
 * supply the colors, an optional stroke and an optional knob shadow. The default size is 44×24 dp
 * unless the layout gives a size.
 */
package com.cy.switchbuttonniubility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 开关:点击切换选中,选中时背景为cy_color_tint,指示器在右
 */
public class SimpleSwitchButton extends View {
    private boolean checked;
    private final int colorBg;
    private final int colorTint;
    private final float strokeWidth;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnCheckedChangeListener onCheckedChangeListener;

    public SimpleSwitchButton(Context context) {
        this(context, null);
    }

    public SimpleSwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleSwitchButton);
        // The initial state from XML is written straight to the field, so no listener call is made
        // for it.
        checked = ta.getBoolean(R.styleable.SimpleSwitchButton_cy_checked_, false);
        colorBg = ta.getColor(R.styleable.SimpleSwitchButton_cy_color_bg, 0xFFCCCCCC);
        colorTint = ta.getColor(R.styleable.SimpleSwitchButton_cy_color_tint, 0xFF17CCCB);
        indicatorPaint.setColor(ta.getColor(R.styleable.SimpleSwitchButton_cy_color_indicator, 0xFFFFFFFF));
        strokeWidth = ta.getDimension(R.styleable.SimpleSwitchButton_cy_width_stroke, 0);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(ta.getColor(R.styleable.SimpleSwitchButton_cy_color_stroke, 0));
        float shadowRadius = ta.getDimension(R.styleable.SimpleSwitchButton_cy_shadow_radius, 0);
        if (shadowRadius > 0) {
            // Shadow layers on shapes such as the knob circle may not render under hardware
            // acceleration on older platforms, so a software layer is used only when a shadow is
            // asked for.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            indicatorPaint.setShadowLayer(shadowRadius, ta.getDimension(R.styleable.SimpleSwitchButton_cy_shadow_dx, 0),
                    ta.getDimension(R.styleable.SimpleSwitchButton_cy_shadow_dy, 0), ta.getColor(R.styleable.SimpleSwitchButton_cy_color_shadow, 0x33000000));
        }
        ta.recycle();
        // These minimums are what onMeasure resolves against through getSuggestedMinimumWidth and
        // getSuggestedMinimumHeight.
        setMinimumWidth((int) (44 * density));
        setMinimumHeight((int) (24 * density));
        // Toggling depends on this click listener; replacing it with another setOnClickListener
        // call removes the toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SimpleSwitchButton view, boolean isChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same state again neither redraws nor fires the listener.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content resolves to the minimum size, an exact size is used as given, and an
        // at_most limit caps the minimum.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps a stroke drawn on the rect's edges inside the view;
        // for example, a stroke of 4 gives an inset of 2.
        float half = strokeWidth / 2;
        rect.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // A radius of half the height gives fully round ends.
        float r = rect.height() / 2;
        bgPaint.setColor(checked ? colorTint : colorBg);
        canvas.drawRoundRect(rect, r, r, bgPaint);
        if (strokeWidth > 0) canvas.drawRoundRect(rect, r, r, strokePaint);
        // The knob is 80% of the end radius, which leaves a margin of track around it.
        float indicatorR = r * 0.8f;
        // Example: a rect from 0 to 88 with height 48 gives r 24, so the knob centre is at 64 when
        // checked and 24 otherwise.
        float cx = checked ? rect.right - r : rect.left + r;
        canvas.drawCircle(cx, rect.centerY(), indicatorR, indicatorPaint);
    }
}
