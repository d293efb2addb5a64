/*
 * A week-row cell renderer for a calendar library view, matching the month grid's text layout. A
 * week row has no y parameter, so offsets are relative to the row top. Scheme days also get a
 * small circle in the top-right corner, filled with the day's scheme colour and labelled with the
 * scheme text. Days whose scheme equals NONE_SCHEME_VALUE get no circle and no selection fill, and
 * are drawn in the other-month paints.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.FanYiUtils;

public class MeizuWeekView extends WeekView {
    public static final String NONE_SCHEME_VALUE = "无";

    public Paint labelPaint = new Paint();
    public Paint circlePaint = new Paint();

    public float textBaseline;
    public float circleRadius;
    public int margin;

    public MeizuWeekView(Context context) {
        super(context);
        labelPaint.setTextSize(dpToPx(context, 8));
        labelPaint.setColor(0xffffffff);
        labelPaint.setAntiAlias(true);
        labelPaint.setFakeBoldText(true);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTextAlign(Paint.Align.CENTER);
        // Only a starting colour; onDrawScheme replaces it with each day's scheme colour before
        // drawing.
        circlePaint.setColor(0xffed5353);
        circlePaint.setFakeBoldText(true);

        circleRadius = dpToPx(getContext(), 7);
        margin = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = circlePaint.getFontMetrics();
        // Baseline for the corner label, so the text sits vertically centred in the circle drawn
        // by onDrawScheme.
        textBaseline = circleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    private String getSchemeText(Calendar calendar) {
        return calendar != null && calendar.getScheme() != null ? calendar.getScheme() : "";
    }

    private float measureTextWidth(String text) {
        return labelPaint.measureText(text);
    }

    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

        if (isNoScheme(calendar)) {
            return;
        }


        // The paint is shared, so its colour is set again for every day drawn.
        circlePaint.setColor(calendar.getSchemeColor());

        // The circle's centre is margin + r/2 in from the cell's right edge and margin + r down
        // from the top: width 150, margin 12, r 21 gives x + 127.5 and y 33.
        canvas.drawCircle(
                x + mItemWidth - margin - circleRadius / 2,
                margin + circleRadius,
                circleRadius,
                circlePaint
        );

        // labelPaint aligns text from the left, so half the measured width is subtracted to centre
        // the label on the circle.
        canvas.drawText(
                calendar.getScheme(),
                x + mItemWidth - margin - circleRadius / 2 - measureTextWidth(calendar.getScheme()) / 2,
                margin + textBaseline,
                labelPaint
        );
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        if (isNoScheme(calendar)) {
            return false;
        }

        // No colour is set here, so the fill uses whatever colour mSelectedPaint already has.
        mSelectedPaint.setStyle(Paint.Style.FILL);


        canvas.drawRect(x + margin,
                margin,
                x + mItemWidth - margin,
                mItemHeight - margin,
                mSelectedPaint);


        return true;
    }

    private boolean isNoScheme(Calendar calendar) {
        return calendar != null
                && NONE_SCHEME_VALUE.equals(calendar.getScheme());
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Relative to the row's own baseline: for a 120 px cell the day number is raised 20 px and
        // the scheme text dropped 12 px.
        int cy = -mItemHeight / 6;
        boolean isInRange = isInRange(calendar);
        boolean isNoScheme = isNoScheme(calendar);
        final String schemeText = getSchemeText(calendar);

        // A selected sentinel day is not drawn in the selected paint; it falls through to the
        // branches below.
        if (isSelected && !isNoScheme) {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    mSelectTextPaint);

            if (hasScheme) {
                canvas.drawText(
                        schemeText + FanYiUtils.translate("match_games", getResources().getString(R.string.site)),
                        cx,
                        mTextBaseLine + mItemHeight / 10,
                        mSelectedLunarTextPaint);
            }

        } else if (hasScheme) {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    (isNoScheme || !calendar.isCurrentMonth() || !isInRange) ? mOtherMonthTextPaint : mSchemeTextPaint);

            // A sentinel day shows its scheme text alone in the muted paint; other days get the
            // translated suffix.
            canvas.drawText(isNoScheme ? schemeText : schemeText + FanYiUtils.translate("match_games", getResources().getString(R.string.site)),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    isNoScheme ? mOtherMonthLunarTextPaint : mCurMonthLunarTextPaint);
        } else {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() && isInRange ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);

        }
    }
}
