/*
 * Turns raw Android touch events into three callbacks on the GestureListener: pinch scale, drag
 * offsets and fling velocity. Every event passes first through a ScaleGestureDetector, whose
 * onScale forwards valid factors with the focus point. A switch on the action then tracks one
 * active finger for dragging. Dragging starts only after the finger moves past the system touch
 * slop, and the VelocityTracker gets samples on down and while dragging. On release that tracker's
 * velocity decides whether a fling fires. The pointer index chosen at the end of each event is the
 * one the next event reads through getPointerX/getPointerY.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 触摸手势
 */
public class TouchGestureHandler {
    /**
     * Id of the finger that drives dragging, -1 while no gesture runs: set on down, moved to the
     * remaining finger on pointer-up, cleared on up and cancel.
     */
    public int activePointerId = INVALID_POINTER_ID;
    public boolean isDragging;
    public float lastX, lastY;//拖拽缩放前的前一次数据储存
    public final float touchSlop;//最小距离
    public final float minFlingVelocity;//最小速度
    public VelocityTracker velocityTracker; // 触摸速度跟踪
    public final ScaleGestureDetector scaleDetector; // 缩放手势检测器
    public GestureListener host; // 手势回调，接收缩放、拖动和惯性滑动
    /**
     * Index of activePointerId within the last event, recomputed at the end of every onTouchEvent
     * call and read by getPointerX/getPointerY during the following call.
     */
    public int activePointerIndex = 0;

    /**
     * If the stored index is not valid for this event, for example -1 when findPointerIndex did
     * not find the id, getX throws and the first pointer's x is used instead.
     */
    public final float getPointerX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception ex) {
            return ev.getX();
        }
    }

    public final float getPointerY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception ex) {
            return ev.getY();
        }
    }

    /**
     * if the scaling is in progress.
     */
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public TouchGestureHandler(Context context, GestureListener gestureListener) {
        // 获取触控效果配置
        final ViewConfiguration vc = ViewConfiguration.get(context);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        touchSlop = vc.getScaledTouchSlop();

        host = gestureListener;
        // 接口实例填充
        ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // Rejecting a NaN or infinite factor with false means the detector does not
                // consume this span change, so it carries into the next onScale call.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;
                // Negative factors are not forwarded but still count as handled.
                if (scaleFactor >= 0) {
                    host.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on to deliver onScale calls for this pinch.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        scaleDetector = new ScaleGestureDetector(context, onScaleGestureListener);
    }

    public final boolean onTouchEvent(MotionEvent ev) {
        // The scale detector sees every event before the drag logic, so a two-finger move can
        // produce both onScale and onDrag calls.
        scaleDetector.onTouchEvent(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);
                // Each gesture gets a fresh tracker, released again on up or cancel.
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null)
                    velocityTracker.addMovement(ev);

                lastX = getPointerX(ev);
                lastY = getPointerY(ev);
                isDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = getPointerX(ev);
                final float y = getPointerY(ev);
                // 通过计算当前触摸位置与上次触摸位置的偏移量，我们得到需要平移的偏移量 dx 和 dy。
                // 计算偏移量
                final float dx = x - lastX;
                final float dy = y - lastY;
                //超过最小移动距离，才拖动
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (isDragging) {
                    //距离存在才触发
                    host.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Moves are only sampled while dragging, so the fling speed reflects drag
                    // motion, not the slop phase.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = INVALID_POINTER_ID;
                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = INVALID_POINTER_ID;
                if (isDragging) {
                    if (velocityTracker != null) {
                        lastX = getPointerX(ev);
                        lastY = getPointerY(ev);
                        velocityTracker.addMovement(ev);
                        // Compute velocity within the last 1000ms
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
                        // If the velocity is greater than minVelocity, perform a fling
                        //超过最小速度的时候，才触发惯性移动
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // Velocities are negated and truncated, e.g. vX=-1500.7 becomes
                            // onFling(1500, ...), so a finger moving left yields a positive x
                            // fling.
                            host.onFling((int) -vX, (int) -vY);
                        }
                    }
                }
                // Recycle Velocity Tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // 当第一次点按后，界面上有2个手指点触了，现在抬起一个手指，那么记录最后的偏移量
                final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // 当前手指抬起，使用另一个指针
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    // Resetting the last position to the new finger keeps the next move from
                    // producing a jump equal to the distance between the two fingers.
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
        }
        // With no active pointer, id 0 is looked up instead; a missing id gives -1, which the
        // getters then handle through their fallback.
        activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }

    //ACTION_MASK ：表示事件的掩码，用于获取事件的类型。它的值为 0x000000ff，即事件类型占据低八位。
    //ACTION_POINTER_INDEX_MASK ：表示指针索引的掩码，用于获取多点触控事件的指针索引。它的值为 0x0000ff00，即指针索引占据第九位到第十六位。
    //ACTION_POINTER_INDEX_SHIFT ：表示指针索引的位偏移，用于将指针索引移动到低八位。它的值为 8。
    private static final int INVALID_POINTER_ID = -1;
}
