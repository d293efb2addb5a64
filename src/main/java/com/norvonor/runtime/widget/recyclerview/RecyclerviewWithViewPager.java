/*
 * Lets the parent take a swipe only when this list cannot scroll any further that way. On touch
 * down it records the start point and stops the parent from intercepting. On each move it picks
 * the axis with the larger travel and keeps the parent blocked only while the list can still
 * scroll in that direction. Up and cancel lift the block.
 */
package com.norvonor.runtime.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 解决ViewPager 和recyclerview 滑动冲突
 */
@SuppressWarnings("unused")
public class RecyclerviewWithViewPager extends RecyclerView {
    public RecyclerviewWithViewPager(@NonNull Context context) {
        super(context);
    }

    public RecyclerviewWithViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerviewWithViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Start point of the current gesture: written on each down and read on every later move.
     */
    private int startX = 0, startY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // When travel is equal on both axes, the vertical check is used.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    // Example: the start x is 300 and the current x is 200, so the finger moved
                    // left and canScrollHorizontally(100) checks for content toward the end. At
                    // the last item it returns false, and the parent may intercept.
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Whatever the parent is told, the event is still dispatched normally to this list.
        return super.dispatchTouchEvent(ev);
    }
}
