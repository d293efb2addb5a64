/*
 * RecyclerView smooth scroller that stops with the target item's start edge at the list's start on
 * both axes, such as the top of a vertical list.
 */
package com.mt.jxf.ui.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getHorizontalSnapPreference() {
        return SNAP_TO_START;// 将子视图定位在窗口的水平开始位置
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

}
