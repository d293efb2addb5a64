package com.norvonor.sport.ui.pages.searchfilter.widget;

/**
 * Told by FilterQuickSideBarView when a letter is touched: which letter (its index and the y of
 * its tip), and when touching starts and ends.
 */
public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
