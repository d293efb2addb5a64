/*
 * Holds a LinearLayout of title views inside the scroll view. setViewPager installs a
 * FragmentPagerAdapter over a copy of the fragment list and registers this view as the pager's
 * page listener. Selection flows both ways: a tap calls setCurrentTab, which moves the pager, and
 * a swipe arrives in onPageSelected. Both end in updateTabSelection, which recolours the titles,
 * scrolls the chosen one toward the centre and redraws the line. setViewPager must come first for
 * taps to turn pages; without a pager the titles still change colour.
 */
package com.live.shuoqiudi.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of titles over a ViewPager: it gives the pager its fragments, follows its
 * pages, and a tap on a title turns to that page. The selected title is in the main colour with
 * a line under it.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The scroll view's only child, so title positions are in its coordinates.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    /**
     * Horizontal padding of each title in pixels; onDraw also shortens the line by this amount on
     * each side.
     */
    private int tabPadding;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the container to at least the view's width when the titles are narrower than
        // it.
        setFillViewport(true);
        // Needed for onDraw to run and paint the line.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        tabPadding = (int) (10 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(getResources().getColor(R.color.main_color));
    }

    /** Fills the pager with the fragments and builds one title per page. */
    public void setViewPager(ViewPager vp, FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        this.viewPager = vp;
        // The adapter reads this copy, so later changes to the caller's fragment list don't change
        // the page count; titles, by contrast, is read directly.
        final List<Fragment> pages = new ArrayList<>(fragments);
        // With this behaviour only the shown page's fragment reaches the resumed state; the others
        // stop at started.
        vp.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Removing first means a repeated setViewPager on the same pager doesn't register this
        // view twice and handle every page change twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Starts from the pager's own page, so a pager already at item 2 highlights the third
        // title.
        currentTab = vp.getCurrentItem();
        updateTabSelection();
    }

    private void onTabClick(int position) {
        // Compares with the pager, not currentTab; with no pager set, every tap counts as a new
        // selection.
        if (viewPager != null && viewPager.getCurrentItem() == position) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    public void setCurrentTab(int position) {
        setCurrentTab(position, true);
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        currentTab = position;
        if (viewPager != null) {
            // If the page really changes, the pager also calls onPageSelected, which sets the same
            // index and restyles again.
            viewPager.setCurrentItem(position, smoothScroll);
        }
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** The horizontal padding of each title, in dp. */
    public void setTabPadding(float paddingDp) {
        // Converted once; titles built later by setViewPager use this value too.
        tabPadding = (int) (paddingDp * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setPadding(tabPadding, 0, tabPadding, 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabSelection() {
        // The selected title takes the line's paint colour, which the constructor sets to
        // main_color.
        int main = indicatorPaint.getColor();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTextColor(i == currentTab ? main : Color.parseColor("#666666"));
        }
        // getChildAt gives null for -1 or an index past the last title, and that skips the scroll.
        View selected = tabsContainer.getChildAt(currentTab);
        if (selected != null) {
            // Aims to put the title's centre at the view's centre. In a 1080 px view, a 200 px
            // title at 900 px gives 900 - (1080 - 200) / 2 = 460. Titles near the start give a
            // negative value, which is clamped to 0.
            smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selected = tabsContainer.getChildAt(currentTab);
        if (selected != null) {
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            // The canvas is already in scrolled content coordinates, so container positions are
            // used as they are. Trimming tabPadding from each side makes the line as wide as the
            // title's text area.
            canvas.drawRect(selected.getLeft() + tabPadding, getHeight() - lineHeight,
                    selected.getRight() - tabPadding, getHeight(), indicatorPaint);
        }
    }

    /**
     * Left empty, so the line jumps to the new page on selection instead of following the drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reached both from swipes and, through the pager, from setCurrentTab.
        currentTab = position;
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
