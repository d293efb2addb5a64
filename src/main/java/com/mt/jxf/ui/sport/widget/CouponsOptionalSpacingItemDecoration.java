/*
 * Gives each cell of a RecyclerView grid equal horizontal gaps, outer edges included, and a top
 * gap on every row after the first.
 */
package com.mt.jxf.ui.sport.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerView间距设置
 * 每个view之间间隔为一格
 */
public class CouponsOptionalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 一行多少个
     */
    public int spanCount;
    /**
     * 间距数值
     */
    public int spacing;


    public CouponsOptionalSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Column c gets left = spacing − c·spacing/spanCount and right = (c+1)·spacing/spanCount.
        // With spanCount 3 and spacing 30, the columns get (30,10), (20,20) and (10,30), so every
        // inner gap sums to 30. spanCount must be non-zero.
        int itemPosition = parent.getChildAdapterPosition(view);
        int column = itemPosition % spanCount;
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (itemPosition >= spanCount) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
        outRect.bottom = 0;
    }

}
