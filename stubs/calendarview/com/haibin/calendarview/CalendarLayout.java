// Stand-in for CalendarView (com.haibin.calendarview; not served on Maven Central): the members the
// host's date pickers call. One month at a time, drawn by a MonthView (the layout's app:month_view
// class when given, else a plain one); a tap selects a day within the range.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The container that folds the month into a week; here it holds its children as a column. */
public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
