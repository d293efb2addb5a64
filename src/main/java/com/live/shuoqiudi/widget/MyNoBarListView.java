package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list shown at its full height inside a scrolling page: it measures all its rows, so it never
 * scrolls and shows no scroll bar.
 */
public class MyNoBarListView extends ListView {

    public MyNoBarListView(Context context) {
        this(context, null);
    }

    public MyNoBarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
