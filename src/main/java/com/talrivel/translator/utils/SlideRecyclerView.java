/*
 * A RecyclerView that lets the user swipe a row left to reveal a trailing menu view, then snaps it
 * open or shut on release. onInterceptTouchEvent finds the touched row on down, closes any other
 * row left open, and takes over the gesture once horizontal motion or velocity wins. onTouchEvent
 * then scrolls that row's content and starts a Scroller animation, which computeScroll advances
 * frame by frame. The fields carry this state between the three methods and are reset when a slide
 * ends.
 */
package com.talrivel.translator.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    public final int touchSlop; // 判定为拖动的阈值
    public final Scroller scroller; // 滑动控制器
    /**
     * Reused hit rectangle, created on the first down so later events allocate no Rect.
     */
    public Rect childRect;
    public float interceptDownX; // 在通过判断是否拖动的问题上，手指按下位置
    public float interceptDownY;
    public float downX; // 在onTouch拖动时判断拖动距离用
    public ViewGroup slidingItem; // 当前处于滑动状态的item
    public int slidingPosition; // 当前处于滑动状态的item的position
    /**
     * -1 marks the current row as not slidable, and onTouchEvent then leaves the row unmoved.
     */
    public int maxScroll; // 当前滑动状态item可以滑动的最大距离
    public boolean isSliding; // 是否处于滑动状态
    public VelocityTracker velocityTracker; // 速度追踪器

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); // 用于确定拖动阈值的间接
        scroller = new Scroller(context);
    }

    // 驱动Scroller动画，滚动当前item
    @Override
    public final void computeScroll() {
        if (scroller.computeScrollOffset()) { // 如果返回true,表示动画还没结束
            // The scroller is only started when maxScroll is not -1, which is set only after
            // slidingItem has been assigned.
            slidingItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate(); // 通知view重绘
        }
    }

    // 拦截事件
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) { // 如果操作时上次动画还没处理好就强行关闭动画
                    scroller.abortAnimation();
                }
                downX = interceptDownX = x;
                interceptDownY = y;
                // 确定位置
                // 可能是线性布局管理器
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                int firstItemPosition = manager.findFirstVisibleItemPosition(); // 第一个可见child的position
                if (childRect == null) {
                    childRect = new Rect();
                }
                int childCount = getChildCount(); // 已显示的child数量
                slidingPosition = -1;
                // Scanning from the last child picks the child drawn on top when hit rectangles
                // overlap.
                for (int i = childCount - 1; i >= 0; i--) { // 逆序遍历
                    View child = getChildAt(i);
                    if (child.getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    child.getHitRect(childRect);
                    if (childRect.contains(x, y)) { // 找到点击位置对应的item
                        slidingPosition = firstItemPosition + i; // 加上部分可见的上方的之数量
                        break;
                    }
                }
                if (slidingPosition != -1) {
                    // 关闭先前开启的菜单
                    ViewGroup temp = slidingItem;
                    // Turns the position back into a child index; since the first visible position
                    // is read again unchanged, this is the child found in the loop.
                    slidingItem = (ViewGroup) getChildAt(slidingPosition - manager.findFirstVisibleItemPosition());
                    if (temp != null && slidingItem != temp) { // 先前有打开的菜单，并且尝试打开另一个item
                        if (temp.getScrollX() != 0) { // 尚未完全缩回
                            temp.scrollTo(0, 0); // 直接关闭先前的item
                        }
                    }
                    // 设置该item可以滑动的距离
                    if (slidingItem.getChildCount() == 2) { // 说明话只有两个子view
                        maxScroll = slidingItem.getChildAt(1).getWidth();
                    } else {
                        maxScroll = -1; // 不滑动
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000); // 时间units，1000->px/s
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                // A sideways fling faster than 600 px/s, and faster than the vertical speed, is
                // claimed at once, even before the touch slop is crossed.
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    intercepted = isSliding = true; // 滑动中返回true给onTouch
                    break;
                }
                // Otherwise a drag is claimed once it moves at least touchSlop horizontally and
                // more horizontally than vertically from the down point.
                if (Math.abs(x - interceptDownX) >= touchSlop && Math.abs(x - interceptDownX) > Math.abs(y - interceptDownY)) {
                    intercepted = isSliding = true; // 判定为拖动，拦截
                }
                break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }
        // Gestures not claimed go to RecyclerView, so normal vertical scrolling still works.
        return intercepted ? true : super.onInterceptTouchEvent(event);
    }

    // 处理事件
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // With no active slide the event is an ordinary list touch: any open row snaps shut at
        // once without animation, and the tracker is freed.
        if (!isSliding || slidingPosition == -1) {
            if (slidingItem != null && slidingItem.getScrollX() != 0) {
                slidingItem.scrollTo(0, 0);
            }
            if (velocityTracker != null) {
                velocityTracker.clear();
                velocityTracker.recycle();
                velocityTracker = null;
            }
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// do nothing
                break;
            case MotionEvent.ACTION_MOVE:
                if (maxScroll != -1) {
                    float deltaX = downX - x; // 实时偏移量
                    // deltaX is positive when the finger moves left. The step is applied only if
                    // the new scrollX stays in (0, maxScroll]; with scrollX 230, maxScroll 240 and
                    // deltaX 15, the step is dropped rather than clamped.
                    if (slidingItem.getScrollX() + deltaX <= maxScroll && slidingItem.getScrollX() + deltaX > 0) { // 不能超出最大滑动距离
                        slidingItem.scrollBy((int) deltaX, 0);
                    }
                    // downX advances even when a step is dropped, so the next delta is measured
                    // from the current finger position.
                    downX = x;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (maxScroll != -1) {
                    int scrollX = slidingItem.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000); // px/s
                    // A negative x velocity is a leftward fling, which opens the row fully. The
                    // duration in ms equals the distance left to travel, so 100 px takes 100 ms.
                    if (velocityTracker.getXVelocity() < -600) {
                        scroller.startScroll(scrollX, 0, maxScroll - scrollX, 0, Math.abs(maxScroll - scrollX));
                    } else if (velocityTracker.getXVelocity() >= 600) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else {
                        // A slow release snaps to the nearer end: with maxScroll 240, scrollX 120
                        // opens the row and 119 closes it.
                        if (scrollX >= maxScroll / 2) {
                            scroller.startScroll(scrollX, 0, maxScroll - scrollX, 0, Math.abs(maxScroll - scrollX));
                        } else {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                    }
                    invalidate();
                }
                // Resetting these means the next gesture must be intercepted again before any row
                // can slide.
                maxScroll = -1;
                isSliding = false;
                slidingPosition = -1;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return true;
    }
}
