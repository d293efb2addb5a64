/*
 * Draws one day cell of the check-in calendar. setSignData stores the day and its signed flag,
 * then builds a centred circular image with the day number over it. The owning SignCalendar must
 * be set first through setSignCalendar, because building the cell reads its today value and falls
 * back to the device clock when that value is null. The look of the cell depends on how its day
 * compares with today and on the signed flag.
 */
package com.mt.jxf.ui.widget.checkin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.jxf.R;
import com.mt.jxf.ui.utils.UiUtils;
import com.mt.jxf.ui.widget.checkin.util.DateUtil;
import com.mt.jxf.utils.GLogger;

import java.util.Date;

public class DateSignView extends RelativeLayout {
    private Date date = new Date();
    private boolean signed;
    private SignCalendar signCalendar;
    private final Context mContext;

    public DateSignView(Context context) {
        this(context, null);
    }

    public DateSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Picks one of four looks. A later day always shows a grey number on the normal circle, even
     * when signed. A signed day up to today hides the number and shows the success image. Unsigned
     * today shows a white number on the selected circle. An unsigned earlier day shows a grey
     * number on the normal circle.
     */
    private void generateChildViews() {
        int dateValue = this.date.getDate();
        boolean isSigned = this.signed;
        TextView textView = new TextView(this.mContext);
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        ImageView imageView = new ImageView(this.mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Date today = new Date();
        if (this.signCalendar.getToday() != null) {
            today = this.signCalendar.getToday();
        }
        // compareDateDay returns 1 when this cell's day is after today, 0 on the same day and -1
        // before it; e.g. cell day 5 against today's day 3 in the same month and year gives 1.
        int result = DateUtil.compareDateDay(this.date, today);
        textView.setText(String.valueOf(dateValue));
        Resources resources = this.mContext.getResources();
        GLogger.d("result===" + resources);
        if (result == 1) {
            textView.setVisibility(VISIBLE);
            textView.setTextColor(resources.getColor(R.color.color_text_third));
            imageView.setImageResource(R.drawable.gradient_oval_check_in_normal_bg);
        } else if (isSigned) {
            textView.setVisibility(GONE);
            imageView.setImageResource(R.mipmap.check_in_success_bg);
        } else {
            textView.setVisibility(VISIBLE);
            if (result == 0) {
                textView.setTextColor(mContext.getColor(R.color.color_FFFFFF));
                imageView.setImageResource(R.drawable.gradient_oval_check_in_selected_bg);
            } else {
                textView.setTextColor(UiUtils.getColor2(R.color.color_text_third));
                imageView.setImageResource(R.drawable.gradient_oval_check_in_normal_bg);
            }
        }
        // The image is a square the size of cal_signed_bg_width, centred in the cell, while the
        // text fills the cell and centres its number, so both share one centre.
        int imgSize = (int) resources.getDimension(R.dimen.cal_signed_bg_width);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(imgSize, imgSize);
        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(imageView, imgParams);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Added after the image so the number is drawn on top of it.
        addView(textView, textParams);
    }

    public Date getDate() {
        return this.date;
    }

    public boolean isSigned() {
        return this.signed;
    }

    public void setSignCalendar(SignCalendar signCalendar) {
        this.signCalendar = signCalendar;
    }

    /**
     * Overwrites the day and flag, then rebuilds the children; signCalendar must already be set or
     * generateChildViews throws on it.
     */
    public void setSignData(Date signDate, boolean hasSigned) {
        this.date = signDate;
        this.signed = hasSigned;
        generateChildViews();
    }
}
