/*
 * Builds one equal-width title view per CustomTabEntity, keeps a single selected index and
 * restyles every tab whenever that index changes; onDraw then paints the selection line. Call
 * setTabData before selection matters, because updateTabSelection styles child i from entity i.
 * Taps go through onTabClick, which either reports a reselect or moves the selection and then
 * reports it. After resetTabState the index is -1, so no tab is styled as selected and no line is
 * drawn.
 */
package com.live.shuoqiudi.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.widget.tablayout.listener.CustomTabEntity;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * The match centre's row of sport tabs (title with an optional icon above it) and a line under
 * the selected one. resetTabState shows none selected until a tab is chosen again.
 */
public class MatchCenterBottomTabLayout extends LinearLayout {

    /**
     * Kept in the same order as the child views, so child i is always styled from entity i.
     */
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the selected tab, starting at 0; -1 means none is selected.
     */
    private int currentTab;
    private OnTabSelectListener listener;

    public MatchCenterBottomTabLayout(Context context) {
        this(context, null);
    }

    public MatchCenterBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, and without this call the indicator line would
        // never be painted.
        setWillNotDraw(false);
        // This sets only the line's colour: titles use main_color in updateTabSelection, whatever
        // setIndicatorColor is given.
        indicatorPaint.setColor(getResources().getColor(R.color.main_color));
    }

    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabEntities.clear();
        tabEntities.addAll(entities);
        removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(entities.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // 6 dp converted to pixels and truncated, so density 2.75 gives 16.5, which becomes 16
            // px.
            int padding = (int) (6 * getResources().getDisplayMetrics().density);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 splits the row evenly; for example, four tabs in 1080 px get
            // 270 px each.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Keeps the selection in range when the list shrinks: a selection of 4 with a new list of
        // 3 falls back to 0. A -1 from resetTabState passes this test and stays unselected.
        if (currentTab >= entities.size()) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    private void onTabClick(int position) {
        // After resetTabState the index is -1, so any tap counts as a new selection rather than a
        // reselect.
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        // The selection moves before the listener is told, so getCurrentTab already returns the
        // new position inside onTabSelect.
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    /**
     * No bounds check and no listener call; an index with no child leaves every tab unselected.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** No tab shows as selected (and no line) until one is chosen again. */
    public void resetTabState() {
        currentTab = -1;
        updateTabSelection();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabSelection() {
        int main = getResources().getColor(R.color.main_color);
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            CustomTabEntity entity = tabEntities.get(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? main : Color.parseColor("#666666"));
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // A resource id of 0 means the entity has no icon for that state, so the title shows
            // without one.
            Drawable icon = iconRes == 0 ? null : ContextCompat.getDrawable(getContext(), iconRes);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no child, which also covers a setCurrentTab
        // past the last tab.
        View selected = currentTab < 0 ? null : getChildAt(currentTab);
        if (selected != null) {
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            // A quarter of the width is cut from each side, so the line spans the middle half. A
            // 270 px tab gets a 135 px line, 2 dp tall and flush with the bottom edge.
            float inset = selected.getWidth() / 4f;
            canvas.drawRect(selected.getLeft() + inset, getHeight() - lineHeight,
                    selected.getRight() - inset, getHeight(), indicatorPaint);
        }
    }
}
