// Stand-in for Android-PickerView's TimePickerView (not served on Maven Central): year, month, day,
// hour, minute and second wheels (those the type shows) within the range, starting at the date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firstValues = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        // When no range is given, it runs 100 years either side of today; the library's default
        // range is 1900 to 2100.
        start = options.startDate != null ? options.startDate : yearsFromNow(-100);
        end = options.endDate != null ? options.endDate : yearsFromNow(100);
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(IDS[i]);
            if (wheels[i] == null) continue;
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setTextXOffset(options.textXOffsets[i]);
            final int column = i;
            wheels[i].setOnItemSelectedListener(index -> {
                refill(column + 1);
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(selectedDate());
                }
            });
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        setDate(date);
    }

    private static Calendar yearsFromNow(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    /** Shows the given date (kept within the range). */
    public void setDate(Calendar date) {
        Calendar d = (Calendar) date.clone();
        if (d.before(start)) d = (Calendar) start.clone();
        if (d.after(end)) d = (Calendar) end.clone();
        for (int i = 0; i < 6; i++) {
            fill(i);
            if (wheels[i] != null) wheels[i].setCurrentItem(value(d, i) - firstValues[i]);
        }
    }

    private static int value(Calendar c, int column) {
        int v = c.get(FIELDS[column]);
        return column == 1 ? v + 1 : v;
    }

    /** Refills the wheels from this column on, as the columns before it changed. */
    private void refill(int from) {
        for (int i = from; i < 6; i++) {
            int selected = selectedValue(i);
            fill(i);
            if (wheels[i] != null) wheels[i].setCurrentItem(selected - firstValues[i]);
        }
    }

    private int selectedValue(int column) {
        WheelView w = wheels[column];
        return firstValues[column] + (w == null ? 0 : w.getCurrentItem());
    }

    /** Whether the columns before this one all sit on the range's start (or end) values. */
    private boolean atEdge(Calendar edge, int column) {
        for (int i = 0; i < column; i++) {
            if (selectedValue(i) != value(edge, i)) return false;
        }
        return true;
    }

    private void fill(int column) {
        int min, max;
        switch (column) {
            case 0: min = start.get(Calendar.YEAR); max = end.get(Calendar.YEAR); break;
            case 1: min = 1; max = 12; break;
            case 2: {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(selectedValue(0), selectedValue(1) - 1, 1);
                min = 1;
                max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            }
            case 3: min = 0; max = 23; break;
            default: min = 0; max = 59; break;
        }
        if (column > 0 && atEdge(start, column)) min = Math.max(min, value(start, column));
        if (column > 0 && atEdge(end, column)) max = Math.min(max, value(end, column));
        if (column == 0 || atEdge(start, column)) min = Math.max(min, value(start, column));
        if (column == 0 || atEdge(end, column)) max = Math.min(max, value(end, column));
        firstValues[column] = min;
        List<Integer> items = new ArrayList<>();
        for (int v = min; v <= max; v++) items.add(v);
        if (wheels[column] != null) wheels[column].setItems(items);
    }

    /** Hands the selected date to the listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            // The view argument is always null here; the library passes the view that was clicked
            // to confirm.
            options.timeSelectListener.onTimeSelect(selectedDate(), null);
        }
    }

    private java.util.Date selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedValue(0), selectedValue(1) - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(selectedValue(2), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, selectedValue(3));
        c.set(Calendar.MINUTE, selectedValue(4));
        c.set(Calendar.SECOND, selectedValue(5));
        return c.getTime();
    }
}
