/*
 * RecyclerView that lets the base class handle every touch first, then calls an optional listener
 * when a finger lifts, and always reports the event as consumed.
 */
package com.welvarix.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomTouchRecyclerView extends RecyclerView {

    private OnActionUpListener mOnActionUpListener;

    public CustomTouchRecyclerView(Context context) {
        super(context);
    }

    public CustomTouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The base handling runs before the callback, so normal scrolling and flinging still
        // happen.
        super.onTouchEvent(e);
        switch (e.getAction()){
            case MotionEvent.ACTION_UP:
                if(mOnActionUpListener != null){
                    mOnActionUpListener.onActionUp();
                }
                break;
        }
        // Returning true even when the base class declined the event keeps this view receiving the
        // rest of the gesture.
        return true;
    }

    public void setActionUpListener(OnActionUpListener onActionUpListener){
        // Only one listener is held; a later call replaces it, and null turns the callback off.
        mOnActionUpListener = onActionUpListener;
    }

    public interface OnActionUpListener{
        void onActionUp();
    }

}
