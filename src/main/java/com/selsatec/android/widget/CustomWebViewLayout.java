/*
 * Linear layout that spots a long touch and a horizontal swipe over its children.
 * dispatchTouchEvent sees every event first: it records the down X and down time, and marks
 * isLongTouch once more than 100 ms have passed since the down. onInterceptTouchEvent then takes
 * the gesture away from the children. onTouchEvent compares the up X with the down X and calls the
 * listener when the finger ended more than 100 px to the right. The three methods share lastX,
 * downTime and isLongTouch, which are reset on up or cancel.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvovan.rainbowchat.utils.Logger;

public class CustomWebViewLayout extends LinearLayout {

    public CustomWebViewLayout.OnLeftScroll listener;
    public boolean isLongTouch = false;
    public int lastX;
    /**
     * A boxed Long so that null can mean no gesture is in progress.
     */
    public Long downTime;

    public CustomWebViewLayout(@NonNull Context context) {
        super(context);
    }

    public CustomWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.verbose("CustomWebViewLayout", "dispatchTouchEvent");
        int x = (int) ev.getRawX();
        // Checked on every event before the action switch, so the flag can turn true on a move.
        // For example, down at t=1000 and a move at t=1150 gives 150 > 100.
        if (downTime != null)
            if (System.currentTimeMillis() - downTime > 100) isLongTouch = true;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.verbose("CustomWebViewLayout", "dispatchTouchEvent ACTION_DOWN");
                lastX = x;
                // downTime is set only while unset and cleared on ACTION_UP or ACTION_CANCEL.
                if (downTime == null) {
                    downTime = System.currentTimeMillis();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Logger.verbose("CustomWebViewLayout", "dispatchTouchEvent ACTION_UP");
                downTime = null;
                isLongTouch = false;
                break;
        }

        // Events always continue to the normal dispatch, so children keep getting them until
        // interception starts.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.verbose("CustomWebViewLayout", "onInterceptTouchEvent isLongTouch:" + isLongTouch);
        // Returns true only once the long-touch flag is set; from then on the rest of the gesture
        // goes to this layout's onTouchEvent.
        if (isLongTouch) return true;
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        Logger.verbose("CustomWebViewLayout", "onTouchEvent :" + x);
        int deltaX = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.verbose("CustomWebViewLayout", "ACTION_DOWN,x:" + x + ",lastX" + lastX);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                // deltaX is measured from where the finger went down. Example: down at 200, up at 350
                // gives deltaX 150, which fires the listener.
                deltaX = x - lastX;
                Logger.verbose("CustomWebViewLayout", "onTouchEvent deltaX:" + deltaX + ",x:" + x + ",lastX" + lastX);
                if (deltaX > 100) {
                    if (listener != null) {
                        listener.onScrolledLeft();
                    }
                }
                break;
        }

        // Returns true for every action, so once this layout receives a down it stays the target
        // for the rest of that gesture.
        return true;
    }


    /**
     * Replaces any earlier listener; passing null stops the swipe callback.
     */
    public void setScroll(OnLeftScroll scroll) {
        this.listener = scroll;
    }

    public interface OnLeftScroll {
        void onScrolledLeft();
    }
}
