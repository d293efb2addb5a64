/*
 * Vertical calendar layout with a fixed row of seven weekday labels on top and, below it, a
 * container holding one month view of check-in days. The constructor builds the header before the
 * container so the labels sit above the days. setSignDatas creates the month view once and passes
 * this calendar to it, so day cells can read the value given by setToday. Calling setToday before
 * setSignDatas makes the cells compare against that day instead of the device clock.
 */
package com.mt.jxf.ui.widget.checkin;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mt.jxf.R;
import com.mt.jxf.ui.widget.checkin.model.MonthSignData;

import java.util.Date;

public class SignCalendar extends LinearLayout {
    private Context mContext;
    private MonthSignView monthSignView = null;

    LinearLayout dateContainer;
    private Date today;

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(VERTICAL);
        initWeekdays();
        initDatePager();
    }

    private void initDatePager() {
        dateContainer = new LinearLayout(mContext);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dateContainer.setLayoutParams(layoutParams);
        dateContainer.setBackgroundColor(getResources().getColor(R.color.jxf_colorPrimary));
        addView(dateContainer);
    }

    /**
     * Needs cal_weekdays to hold at least seven strings, since the loop reads indexes 0 to 6
     * without checking the array length.
     */
    private void initWeekdays() {
        LinearLayout weekdays = new LinearLayout(getContext());
        weekdays.setOrientation(LinearLayout.HORIZONTAL);
        weekdays.setBackgroundColor(mContext.getColor(R.color.jxf_colorPrimary));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.height = ((int) mContext.getResources().getDimension(R.dimen.cal_weekdays_height));
        weekdays.setLayoutParams(layoutParams);
        Resources res = getResources();
        String[] weekdayTexts = res.getStringArray(R.array.cal_weekdays);
        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(weekdayTexts[i]);
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.cal_weekdays_text_size));
            tv.setTextColor(res.getColor(R.color.cal_weekdays_text));
            // Zero width with weight 1 splits the row into seven equal columns.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            tv.setLayoutParams(param);
            weekdays.addView(tv);
        }
        addView(weekdays);
    }

    public Date getToday() {
        return today;
    }

    /**
     * Later calls reuse the same MonthSignView, so new data replaces the shown month instead of
     * stacking another view in the container.
     */
    public void setSignDatas(MonthSignData monthSignData) {
        if (monthSignView == null) {
            monthSignView = new MonthSignView(mContext);
            dateContainer.addView(monthSignView);
        }
        monthSignView.setSignCalendar(this);
        monthSignView.setMonthSignData(monthSignData);
    }

    public void setToday(Date today) {
        this.today = today;
    }

}
