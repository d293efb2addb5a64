package com.live.shuoqiudi.widget.horizontal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * The horizontally scrolling stat columns of the player tables. The header reports its scroll
 * position (OnCustomScrollChangeListener) so the rows follow it; a row with an EventListener
 * does not scroll itself but hands its touches on, so the header moves and takes every row with
 * it.
 */
public class PlayerHorizontalScrollView extends HorizontalScrollView {

    public interface OnCustomScrollChangeListener {
        void onScrollChanged(PlayerHorizontalScrollView v, int x, int y, int oldX, int oldY);
    }

    public interface EventListener {
        void onContentScroll(MotionEvent ev);
    }

    private OnCustomScrollChangeListener scrollChangeListener;
    private EventListener eventListener;

    public PlayerHorizontalScrollView(Context context) {
        super(context);
    }

    public PlayerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (eventListener != null) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (eventListener != null) {
            eventListener.onContentScroll(ev);
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
