/*
 * An image view drawn on an oval ShapeDrawable background with elevation. Its fill colour is
 * changed through the shape's Paint rather than by replacing the background. It also forwards its
 * own animation start and end events to an optional AnimationListener, passing the view's current
 * Animation.
 */
package com.cy.dialog.progress;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

public class CircleImageView extends AppCompatImageView {
    public int shadowRadius;
    public ShapeDrawable circleDrawable;

    public CircleImageView(Context context) {
        super(context);
        final float density = getContext().getResources().getDisplayMetrics().density;
        // 3.5dp converted to pixels and truncated, for example 7 at density 2.0.
        shadowRadius = (int) (3.5f * density);
        circleDrawable = new ShapeDrawable(new OvalShape());
        // Sets 4dp of elevation, so the shadow follows the oval outline of the background.
        ViewCompat.setElevation(this, density * 4);
        setBackground(circleDrawable);
    }

    public Animation.AnimationListener animationListener;

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // The colour changes only while the background is still a ShapeDrawable. If another
        // background has been set, the call does nothing and does not fall back to the View's own
        // background colour.
        if (getBackground() instanceof ShapeDrawable) {
            final Paint paint = ((ShapeDrawable) getBackground()).getPaint();
            paint.setColor(backgroundColor);
        }
    }

    public void setBackgroundColorRes(int id) {
        // The id must be a colour resource. It is resolved through the context's resources, then
        // passed to the override above.
        setBackgroundColor(getContext().getResources().getColor(id));
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
