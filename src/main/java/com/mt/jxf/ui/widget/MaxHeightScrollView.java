/*
 * Limits a ScrollView's height to a pixel value from the maxHeight attribute or setMaxHeight(), by
 * replacing the height measure spec in onMeasure.
 */
package com.mt.jxf.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.mt.jxf.R;

/**
 * @Description 加强版ScrollView，可以支持设置maxHeight属性
 */
public class MaxHeightScrollView extends ScrollView {

    private static final int WITHOUT_MAX_HEIGHT_VALUE = -1;
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Without XML attributes maxHeight stays 0, which onMeasure treats as no cap.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        try {
            setMaxHeight(typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, WITHOUT_MAX_HEIGHT_VALUE));
        } finally {
            typedArray.recycle();
        }
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        // With a positive cap the incoming spec is replaced, not combined: any parent mode becomes
        // AT_MOST maxHeight, so a parent offering EXACTLY 300 with a 500 cap still measures as
        // AT_MOST 500, unlike MaxHeightNestedScrollView, which takes the smaller size.
        if (maxHeight != WITHOUT_MAX_HEIGHT_VALUE && maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
