/*
 * RecyclerView that replaces the base touch handling with its own tap detection. DOWN records the
 * start point and time, MOVE marks the gesture as a drag once it passes the touch slop, and UP or
 * CANCEL calls onActionUp. For a short, still tap, UP also reports the adapter position of the
 * child under the finger through onActionItemClick. The state set on DOWN is read by MOVE and UP,
 * so each gesture relies on starting with DOWN. The four handled actions return true without
 * calling super, so only other actions reach the base class.
 */
package com.welvarix.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomizeScrollRecyclerView extends RecyclerView {

    private OnActionListener mOnActionListener;
    private boolean isSingleTapUp = false;
    private boolean isMove = false;
    private int mLastDownX;
    private int mLastDownY;
    private int touchSlop;
    private long mDownTime;

    public CustomizeScrollRecyclerView(Context context) {
        this(context, null);
    }

    public CustomizeScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The touch slop is scaled for the device, and movement beyond it on either axis counts as
        // a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                mLastDownX = x;
                mLastDownY = y;
                mDownTime = System.currentTimeMillis();
                // Both flags are reset here, so a drag or long press in an earlier gesture cannot
                // carry over.
                isSingleTapUp = false;
                isMove = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 8, a move from (100,200) to (105,210) gives dy 10 > 8, so isMove
                // becomes true and stays true until the next DOWN.
                if(Math.abs(x - mLastDownX) > touchSlop || Math.abs(y - mLastDownY) > touchSlop){
                    isMove = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                long elapsedTime = System.currentTimeMillis() - mDownTime;
                // Presses released within 1000 ms count as taps; longer presses only get
                // onActionUp.
                if(elapsedTime < 1000){
                    isSingleTapUp = true;
                }

                // onActionUp fires on every lift, whether or not the gesture was a drag, and
                // before any item click.
                if(mOnActionListener != null){
                    mOnActionListener.onActionUp();
                }

                if(!isMove && isSingleTapUp && mOnActionListener != null){
                    // The lift coordinates are used, so the clicked item is the one under the
                    // release point.
                    View view = findChildViewUnder(e.getX(), e.getY());
                    if(view != null) {
                        mOnActionListener.onActionItemClick(getChildLayoutPosition(view));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if(mOnActionListener != null){
                    mOnActionListener.onActionUp();
                }
                return true;
        }
        return super.onTouchEvent(e);
    }

    public void setActionUpListener(OnActionListener onActionListener){
        mOnActionListener = onActionListener;
    }

    public interface OnActionListener {
        void onActionUp();
        void onActionItemClick(int position);
    }

}
