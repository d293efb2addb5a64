/*
 * Resizes itself and an attached RecyclerView vertically as a finger drags up or down, while still
 * passing every touch to its children and to that RecyclerView. dispatchTouchEvent records the
 * start point on ACTION_DOWN. On each ACTION_MOVE it derives a new height clamped between
 * minHeight and maxHeight, and adjustHeight applies that height to both views. maxHeight is reread
 * from the attached ListView on every event, so setListView and setRecyclerView must both be
 * called before touches arrive.
 */
package com.renvovan.rainbowchat.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.mall.Utility;

public class FilpConstraintLayout extends ConstraintLayout {

    /**
     * Starting limits only; dispatchTouchEvent replaces maxHeight with the ListView's height on
     * every event.
     */
    public int maxHeight = Utility.dip2px(getContext(), 900f);
    public int minHeight = Utility.dip2px(getContext(), 200f);
    public float startY;
    public int startHeight;

    public boolean scale = true;// 默认可以缩放
    public ListView listView;
    public RecyclerView recyclerView;

    public FilpConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public FilpConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilpConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FilpConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes straight to the RecyclerView first, whether or not scaling is enabled.
        recyclerView.onTouchEvent(ev);
        maxHeight = listView.getHeight();

        if (!scale) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getRawY();
                // The height at touch-down is the base for every later move, so the new height
                // follows the total drag rather than adding up per move.
                startHeight = getHeight();

                break;
            case MotionEvent.ACTION_MOVE:
                // A negative mov means the finger moved up. Example: startHeight 600 and a
                // 150-pixel upward drag give mov -150, so movHeight is 750, then capped at
                // maxHeight.
                float mov = ev.getRawY() - startY;
                if (mov < 0 && getHeight() < maxHeight) {
                    int movHeight = (int) (startHeight - mov);
                    adjustHeight(Math.min(movHeight, maxHeight));
                }
                // Downward drags shrink toward minHeight. Both checks test the current height, so
                // once a limit is reached, further drag in that direction is ignored.
                if (mov > 0 && getHeight() > minHeight) {
                    int movHeight = (int) (startHeight - mov);
                    adjustHeight(Math.max(movHeight, minHeight));
                }
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * 设置高度
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    /**
     * 设置最大高度
     */
    @Override
    public void setMaxHeight(int maxHeight) {
        // Stores only the drag limit without calling the superclass, and the value lasts only
        // until the next touch event reloads it from the ListView.
        this.maxHeight = maxHeight;
    }

    /**
     * 设置最小高度
     */
    @Override
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * 设置是否可以上下缩放
     */
    public void setScale(boolean scale) {
        this.scale = scale;
    }

    /**
     * 是否可以上下缩放
     */
    public boolean getScale() {
        return scale;
    }

    /**
     * 调整高度
     */
    public void adjustHeight(int height) {
        // Resizing is skipped while the item count times Utility.dip2px(getContext(),36) is below
        // maxHeight. The adapter must be set.
        if(recyclerView.getAdapter().getItemCount()* Utility.dip2px(getContext(),36)<maxHeight){
            return;
        }
        // The RecyclerView and this layout receive the same height, RecyclerView first.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = height;
        recyclerView.setLayoutParams(layoutParams);
        layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
