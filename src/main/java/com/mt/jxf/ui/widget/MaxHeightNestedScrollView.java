/*
 * Caps a NestedScrollView's measured height at a pixel value read from the maxHeightNested
 * attribute or set in code, by rewriting the height measure spec before the normal measurement
 * runs.
 */
package com.mt.jxf.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mt.jxf.R;

/**
 * @Description 加强版NestedScrollView，可以支持设置maxHeight属性，但不支持maxHeight属性值设置为wrap_content
 */
public class MaxHeightNestedScrollView extends NestedScrollView {

    /**
     * Returned when the attribute is absent; any value of 0 or below, including the 0 left when no
     * attributes are given at all, also means no cap.
     */
    private static final int WITHOUT_MAX_HEIGHT_VALUE = -1;
    private int maxHeight;

    public MaxHeightNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);
        try {
            setMaxHeight(typedArray.getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_maxHeightNested, WITHOUT_MAX_HEIGHT_VALUE));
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
        // An unconstrained parent gets AT_MOST maxHeight so the content wraps up to the cap;
        // otherwise the mode is kept and the size lowered, e.g. EXACTLY 800 with a 500 cap becomes
        // EXACTLY 500, while AT_MOST 300 stays AT_MOST 300.
        if (maxHeight != WITHOUT_MAX_HEIGHT_VALUE && maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), mode);
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    /**
     * The new value takes effect from the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
