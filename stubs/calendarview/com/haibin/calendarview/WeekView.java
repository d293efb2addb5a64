// Stand-in for CalendarView (com.haibin.calendarview; not served on Maven Central): the members the
// host's date pickers call. One month at a time, drawn by a MonthView (the layout's app:month_view
// class when given, else a plain one); a tap selects a day within the range.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Draws the week of the selected day in one row through the three hooks. */
public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar selected = mDelegate == null ? null : mDelegate.getSelectedCalendar();
        int start = selected == null ? -1 : mItems.indexOf(selected) / 7 * 7;
        if (start < 0) {
            return;
        }
        mItemWidth = getWidth() / 7;
        for (int i = 0; i < 7 && start + i < mItems.size(); i++) {
            Calendar c = mItems.get(start + i);
            int x = i * mItemWidth;
            boolean isSelected = isSelected(c) && onDrawSelected(canvas, c, x, c.hasScheme());
            if (c.hasScheme()) {
                onDrawScheme(canvas, c, x);
            }
            onDrawText(canvas, c, x, c.hasScheme(), isSelected);
        }
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
