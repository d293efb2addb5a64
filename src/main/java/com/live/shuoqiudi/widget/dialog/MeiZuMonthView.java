/*
 * A month-grid cell renderer for a calendar library view. Each day's scheme string, when present,
 * is drawn under the day number with a translated suffix appended. A scheme equal to
 * NONE_SCHEME_VALUE marks a day that gets no selection fill and is drawn in the other-month
 * paints. The scheme marker hook draws nothing, so all scheme text comes from onDrawText.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.FanYiUtils;

public class MeiZuMonthView extends MonthView {
    /**
     * Sentinel scheme value: isNoScheme compares the scheme against it exactly, and a match
     * changes which paints are used and disables the selected fill.
     */
    public static final String NONE_SCHEME_VALUE = "无";
    public Paint labelPaint = new Paint();
    public Paint schemeTextPaint = new Paint();

    public float textBaseline;
    public float circleRadius;

    public int margin;

    public MeiZuMonthView(Context context) {
        super(context);
        labelPaint.setTextSize(dpToPx(context, 8));
        labelPaint.setColor(0xffffffff);
        labelPaint.setAntiAlias(true);
        labelPaint.setFakeBoldText(true);

        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setStyle(Paint.Style.FILL);
        schemeTextPaint.setTextAlign(Paint.Align.CENTER);
        schemeTextPaint.setFakeBoldText(true);

        // At density 2.75, 7 dp becomes (int)(19.25 + 0.5) = 19 px.
        circleRadius = dpToPx(getContext(), 7);
        margin = dpToPx(getContext(), 4);
        Paint.FontMetrics metrics = schemeTextPaint.getFontMetrics();
        // Offsets text so it is vertically centred in a circle of circleRadius, plus 1 dp: with
        // radius 21, descent 5, bottom−top 30 and 1 dp = 3 px, the result is 21 − 5 + 15 + 3 = 34.
        textBaseline = circleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }

    private float measureTextWidth(String text) {
        return labelPaint.measureText(text);
    }

    /**
     * Adds 0.5 before truncating, so positive values round to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    // Scheme marker is not drawn in this view
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        // A sentinel day gets no highlight, and false is returned without drawing anything.
        if (isNoScheme(calendar)) return false;

        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(getResources().getColor(R.color.main_color));

        // The fill is inset by margin on all four sides of the cell.
        canvas.drawRect(x + margin,
                y + margin,
                x + mItemWidth - margin,
                y + mItemHeight - margin,
                mSelectedPaint);

        return true;
    }

    public final String getSchemeText(Calendar calendar) {
        // Returns an empty string for a null calendar or a null scheme, so concatenation never
        // prints "null".
        return calendar != null && calendar.getScheme() != null ? calendar.getScheme() : "";
    }

    public final boolean isNoScheme(Calendar calendar) {
        return calendar != null
                && NONE_SCHEME_VALUE.equals(calendar.getScheme());
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;
        // The day number sits a sixth of the cell height above the library baseline, and scheme
        // text a tenth below it: for a 120 px cell that is 20 px up and 12 px down.
        int cy = y - mItemHeight / 6;

        boolean isInRange = isInRange(calendar);
        boolean isNoScheme = isNoScheme(calendar);
        final String schemeText = getSchemeText(calendar);

        // This shared paint is reset to a fixed dark colour on every draw, overriding any colour
        // it was configured with.
        mCurMonthLunarTextPaint.setColor(Color.parseColor("#222222"));

        // Selected days that are not sentinel days draw in the selected paint; a selected sentinel
        // day falls through to the branches below.
        if (isSelected && !isNoScheme) {

            if (calendar.isCurrentDay()) {
                canvas.drawText(
                        FanYiUtils.isEnabled() ? String.valueOf(calendar.getDay()) : getResources().getString(R.string.today),
                        cx,
                        mTextBaseLine + cy,
                        mSelectTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        mTextBaseLine + cy,
                        mSelectTextPaint);
            }

            if (hasScheme) {
                canvas.drawText(
                        schemeText + FanYiUtils.translate("match_games", getResources().getString(R.string.site)),
                        cx,
                        mTextBaseLine + y + mItemHeight / 10,
                        mCurMonthLunarTextPaint);
            }

        } else if (hasScheme) {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    (isNoScheme || !calendar.isCurrentMonth() || !isInRange) ? mOtherMonthTextPaint : mSchemeTextPaint);

            // A sentinel day shows its scheme text alone, in the muted paint; other days get the
            // translated suffix appended.
            canvas.drawText(isNoScheme ? schemeText : schemeText + FanYiUtils.translate("match_games", getResources().getString(R.string.site)),
                    cx,
                    mTextBaseLine + y + mItemHeight / 10,
                    isNoScheme ? mOtherMonthLunarTextPaint : mCurMonthLunarTextPaint);
        } else {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);

        }


    }


}
