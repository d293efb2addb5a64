// Stand-in for Android-PickerView (not served on Maven Central): year/month/day/hour/minute/second
// wheels (those the type turns on) within a date range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start, end, date;
    private final String[] labels;
    private final boolean cyclic;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, int bgColor, boolean outSideCancelable,
                          OnTimeSelectListener listener, boolean[] type, String[] labels, boolean cyclic,
                          Calendar date, Calendar start, Calendar end) {
        super(context, layoutRes, customListener, bgColor, outSideCancelable);
        this.listener = listener;
        this.labels = labels;
        this.cyclic = cyclic;
        this.date = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        this.start = start;
        this.end = end;
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(IDS[i]);
            if (wheels[i] != null) {
                wheels[i].setVisibility(type == null || type[i] ? View.VISIBLE : View.GONE);
                wheels[i].setOnValueChangedListener((p, o, n) -> refill());
            }
        }
        clamp();
        refill();
    }

    private void clamp() {
        if (start != null && date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (end != null && date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
    }

    /** Reads the wheels into the date, keeps it in range and redraws the wheels from it. */
    private void refill() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && wheels[i].getMaxValue() > 0) {
                int base = i == 0 ? (start != null ? start.get(Calendar.YEAR) : 1900) : (i == 2 ? 1 : 0);
                if (i == 2) date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(FIELDS[i], base + wheels[i].getCurrentItem());
            }
        }
        clamp();
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int min = date.getActualMinimum(FIELDS[i]);
            int max = date.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = start != null ? start.get(Calendar.YEAR) : 1900;
                max = end != null ? end.get(Calendar.YEAR) : 2100;
            }
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) items.add((i == 1 ? v + 1 : v) + (labels != null && labels[i] != null ? labels[i] : ""));
            wheels[i].setOnValueChangedListener(null);
            wheels[i].setItems(items, cyclic);
            wheels[i].setCurrentItem(date.get(FIELDS[i]) - min);
            wheels[i].setOnValueChangedListener((p, o, n) -> refill());
        }
    }

    @Override
    public void returnData() {
        if (listener != null) listener.onTimeSelect(date.getTime(), contentView);
    }
}
