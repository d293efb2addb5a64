/*
 * A FlexboxLayout that requests a fresh layout pass after its views are cleared or added one at a
 * time, and holds a second-row width limit and an exceed listener that callers set.
 */
package com.renvovan.rainbowchat.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

public class CustomFlowLayout extends FlexboxLayout {
    private int maxSecondRowWidth;
    private OnExceedMaxWidthListener exceedListener;

    public CustomFlowLayout(Context context) {
        super(context);
    }

    public CustomFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void clearViews() {
        removeAllViews();
        requestLayout();
    }

    @Override
    public void addView(View child) {
        // Only this one-argument overload is overridden; the other addView overloads skip the
        // extra requestLayout.
        super.addView(child);
        requestLayout();
    }

    public void setMaxSecondRowWidth(int maxSecondRowWidth) {
        this.maxSecondRowWidth = maxSecondRowWidth;
    }

    public void setOnExceedMaxWidthListener(OnExceedMaxWidthListener exceedListener) {
        this.exceedListener = exceedListener;
    }

    public interface OnExceedMaxWidthListener {
        void onExceedMaxWidth();
    }
}
