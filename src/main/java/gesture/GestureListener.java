/*
 * Callback contract for scale, drag and fling gestures once they are recognised.
 */
package gesture;

/**
 * 手势回调：TouchGestureHandler 识别出的缩放、拖动和惯性滑动
 */
public interface GestureListener {
    void onScale(float scaleFactor, float focusX, float focusY);

    void onDrag(float dx, float dy);

    void onFling(int velocityX, int velocityY);
}
