/*
 * Builds one weighted text view per title, keeps the selected index, and on each change repaints
 * every segment's text and background colours; there is no custom drawing. Only taps reach the
 * listener, through onTabClick, while setCurrentTab changes the look without telling it.
 */
package com.live.shuoqiudi.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;

/**
 * A row of equal-width segments, one selected at a time (white on the main colour; the others
 * grey on white).
 */
public class SegmentTabLayout extends LinearLayout {

    /**
     * Index of the selected segment, starting at 0. It keeps its value when the titles change
     * unless it falls outside the new list.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int padding = (int) (6 * getResources().getDisplayMetrics().density);
            // 6 dp on all four sides, truncated to whole pixels.
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Keeps the index inside the new list: three titles after a selection of 4 select the
        // first segment.
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    private void onTabClick(int position) {
        // A tap on the selected segment only reports a reselect and changes nothing.
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    /**
     * No bounds check: an index with no segment leaves all of them grey on white.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabSelection() {
        int main = getResources().getColor(R.color.main_color);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
            // Replaces any background drawable the segment had, and is set again on every change.
            tab.setBackgroundColor(selected ? main : Color.WHITE);
        }
    }
}
