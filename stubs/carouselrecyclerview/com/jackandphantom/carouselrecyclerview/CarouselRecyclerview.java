// Stand-in for the carousel RecyclerView library (com.jackandphantom.carouselrecyclerview, not served
// by any registry): a horizontal list that reports the item settled in the middle; only what the
// chat module calls.
package com.jackandphantom.carouselrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports, when scrolling stops, the adapter position of the child under the view's centre to the
 * select listener; unlike the library, the 3D, alpha and flat setters only store flags and change
 * no drawing.
 */
public class CarouselRecyclerview extends RecyclerView {
    private final CarouselLayoutManager layoutManager;
    private CarouselLayoutManager.OnSelected selectListener;
    private boolean item3D;
    private boolean alphaItems;
    private boolean flat;

    public CarouselRecyclerview(Context context) {
        this(context, null);
    }

    public CarouselRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new CarouselLayoutManager(context);
        setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && selectListener != null) {
                    int position = centerPosition();
                    if (position != NO_POSITION)
                        selectListener.onItemSelected(position);
                }
            }
        });
    }

    private int centerPosition() {
        View center = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
        return center == null ? NO_POSITION : getChildAdapterPosition(center);
    }

    public void set3DItem(boolean item3D) {
        this.item3D = item3D;
    }

    public void setAlpha(boolean alphaItems) {
        this.alphaItems = alphaItems;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public void setItemSelectListener(CarouselLayoutManager.OnSelected listener) {
        this.selectListener = listener;
    }
}
