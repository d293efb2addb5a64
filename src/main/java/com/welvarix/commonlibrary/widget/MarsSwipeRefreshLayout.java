/*
 * SwipeRefreshLayout that stops intercepting a gesture once it has moved sideways from its down
 * point by more than the touch slop plus 20 dp. This leaves horizontally scrolling children the
 * touch; in every other case the base class decides.
 */
package com.welvarix.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MarsSwipeRefreshLayout extends SwipeRefreshLayout {

    private float mPrevX;
    private int mTouchSlop;

    public MarsSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // mPrevX is set only on DOWN, so the distance is measured from the start of the
                // gesture. With a slop of 24 px at density 3, the threshold is 24 + 60 = 84 px, so
                // a 90 px sideways move returns false.
                if (Math.abs(event.getX() - mPrevX) > mTouchSlop + dp2px(getContext(), 20)) {
                    return false;
                }
                break;
            default:
        }
        return super.onInterceptTouchEvent(event);
    }

    private int dp2px(Context context, float dpValues) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 20 dp at density 2.625 gives
        // 52.5 + 0.5, which is 53.
        return (int) (dpValues * scale + 0.5f);
    }
}
