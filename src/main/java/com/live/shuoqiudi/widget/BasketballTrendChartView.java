/*
 * Draws a basketball score-margin trend as a curve over four equal quarter columns, with a white
 * zero line across the middle, the part above it filled orange and the part below filled gray.
 * setData copies up to four quarters of values into quarterData and sets unitsPerQuarter, and
 * setMatchEnded records whether the game is over; both call invalidate, and onDraw reads these
 * shared fields on the next frame. onDraw works out the chart box from the padding fields, gets
 * the zero-line y from valueToY and pixel points from buildPoints, then paints the background,
 * grid, curve fills, zero line, marker with minute label and axis labels in that order, so later
 * layers sit on top.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.live.shuoqiudi.entity.MatchTrendDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球走势曲线图
 *
 * 特点：
 * - 以零值线为中轴，中轴上方 #F97522 橙色区域，下方 #C3C3C3 灰色区域
 * - X轴：00 / 12 / 24 / 36 / FT
 * - #27C5C3 垂直标记线标出当前进度，并显示 "0:分钟" 时间标签
 * - 比赛结束且无有效进度时，标记线移至最右侧
 */
public class BasketballTrendChartView extends View {

    /**
     * Each label sits on one of five evenly spaced grid lines, and drawGrid and drawXLabels both
     * space them as chartWidth / (length - 1), so the five labels give four quarter columns.
     */
    public static final String[] QUARTER_LABELS = {"00", "12", "24", "36", "FT"};
    /**
     * Number of data points that span one quarter column; with 10, the sixth point (j = 5) lands
     * halfway across its quarter. setData resets it to 10 and replaces it only with a positive
     * per.
     */
    public int unitsPerQuarter = 10;

    // 画笔
    public Paint backgroundPaint;  // #D8D8D8 半透明
    public Paint lightOrangePaint; // #FEF1E9 - 浅橙色区域
    public Paint grayPaint;         // #F1F1F1 - 浅灰色区域
    public Paint upperAreaPaint;    // #F97522 上半部分颜色
    public Paint lowerAreaPaint;    // #C3C3C3 下半部分颜色
    public Paint gridPaint;         // #F0F0F0
    public Paint centerLinePaint;   // 白色中线
    public Paint markerPaint;       // #27C5C3 垂直标记线
    /**
     * Marker thickness in pixels, from 2dp in initPaints; the marker rectangle is centred on the
     * progress x.
     */
    public float markerWidth;
    public float centerLineWidth;
    public Paint axisLabelPaint;
    public Paint highlightLabelPaint;  // 显示时间标签

    /**
     * Pixel form of offsetDp, computed once in initPaints, so changing offsetDp later has no
     * effect; onDraw lifts the chart box up by this amount.
     */
    public float offsetPx;
    public boolean matchEnded;

    /**
     * After setData, holds at most four lists, none null and none empty; buildPoints relies on
     * this when it lays quarters out by index.
     */
    public List<List<Integer>> quarterData; // 每节走势数据

    /**
     * These paddings are raw pixels, not dp, so the margins shrink in physical size on denser
     * screens.
     */
    public int paddingLeft = 25;
    public int paddingRight = 20;
    public int paddingTop = 40;
    public int paddingBottom = 30;
    public float offsetDp = 10f;

    public BasketballTrendChartView(Context context) {
        super(context);
        initPaints();
    }

    public BasketballTrendChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BasketballTrendChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Called from every constructor, so the paints exist before the first onDraw and are reused on
     * each frame.
     */
    public final void initPaints() {
        // #D8D8D8 半透明背景 = 0x33D8D8D8
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The top byte 0x33 is the alpha, about 20% opacity, so the unplayed part of the chart is
        // only lightly tinted.
        backgroundPaint.setColor(0x33D8D8D8);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // #FEF1E9 浅橙色
        lightOrangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lightOrangePaint.setColor(Color.parseColor("#FEF1E9"));
        lightOrangePaint.setStyle(Paint.Style.FILL);

        // #F1F1F1 浅灰色
        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setColor(Color.parseColor("#F1F1F1"));
        grayPaint.setStyle(Paint.Style.FILL);

        // #27C5C3 标记线
        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setColor(Color.parseColor("#27C5C3"));
        markerPaint.setStyle(Paint.Style.FILL);
        markerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                getResources().getDisplayMetrics());

        // 2dp 白色中线
        centerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerLinePaint.setColor(Color.WHITE);
        centerLinePaint.setStyle(Paint.Style.FILL);
        centerLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f,
                getResources().getDisplayMetrics());

        // #F97522 上半部分橙色
        upperAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        upperAreaPaint.setColor(Color.parseColor("#F97522"));
        upperAreaPaint.setStyle(Paint.Style.FILL);

        // #C3C3C3 下半部分灰色
        lowerAreaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lowerAreaPaint.setColor(Color.parseColor("#C3C3C3"));
        lowerAreaPaint.setStyle(Paint.Style.FILL);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.parseColor("#F0F0F0"));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1f);

        axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisLabelPaint.setColor(Color.parseColor("#999999"));
        axisLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f,
                getContext().getResources().getDisplayMetrics()));
        axisLabelPaint.setTextAlign(Paint.Align.CENTER);

        // #27C5C3 时间标签
        highlightLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightLabelPaint.setColor(Color.parseColor("#27C5C3"));
        highlightLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f,
                getContext().getResources().getDisplayMetrics()));
        highlightLabelPaint.setTextAlign(Paint.Align.CENTER);

        // Created here so onDraw can run before any setData call and draw the empty chart.
        quarterData = new ArrayList<>();
        offsetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsetDp,
                getResources().getDisplayMetrics());
    }

    /**
     * Like getDisplayMax, returns the largest absolute value in quarterData, or 8 when there is no
     * data or every value is 0.
     */
    public int getDisplayMin() {
        return getAbsMax();
    }

    public int getDisplayMax() {
        return getAbsMax();
    }

    /**
     * 设置走势数据，最多取前4节
     */
    public void setData(MatchTrendDetail trendDetail) {
        // Clearing first means null or empty input leaves an empty chart rather than the previous
        // data.
        quarterData.clear();
        unitsPerQuarter = 10;

        if (trendDetail == null || trendDetail.data == null || trendDetail.data.isEmpty()) {
            invalidate();
            return;
        }

        // per of zero or less keeps the default of 10 points per quarter.
        if (trendDetail.per > 0) {
            unitsPerQuarter = trendDetail.per;
        }

        // Only the first four lists are read, so a six-entry list (for example with overtime)
        // draws four quarters.
        int quarterCount = Math.min(4, trendDetail.data.size());
        for (int i = 0; i < quarterCount; i++) {
            List<Integer> quarterValues = trendDetail.data.get(i);
            // A null quarter is skipped, so the quarters after it move up one slot and are drawn
            // one column further left.
            if (quarterValues == null) continue;
            List<Integer> normalized = new ArrayList<>();
            // Each element goes through toInt, so nulls and unparseable entries become 0 instead
            // of failing.
            for (Object val : quarterValues) {
                normalized.add(toInt(val));
            }
            if (!normalized.isEmpty()) {
                quarterData.add(normalized);
            }
        }

        invalidate();
    }

    public void setMatchEnded(boolean matchEnded) {
        // Redraws only when the flag really changes.
        if (this.matchEnded != matchEnded) {
            this.matchEnded = matchEnded;
            invalidate();
        }
    }

    private int getAbsMax() {
        int max = 0;
        for (List<Integer> quarter : quarterData) {
            for (int val : quarter) {
                int abs = Math.abs(val);
                if (abs > max) max = abs;
            }
        }
        // Fallback of 8 when there is no data or every value is 0.
        return max > 0 ? max : 8;
    }

    /**
     * Counts all data points across quarters and uses that count as the minute; quarters of 10 and
     * 4 points give 14, shown as "0:14".
     */
    private int getCurrentMatchMinute() {
        int minute = 0;
        for (List<Integer> quarter : quarterData) {
            minute += quarter.size();
        }
        return minute;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Width and height are 0 before layout, so nothing is drawn until the view has a size.
        if (width <= 0 || height <= 0) return;

        float chartWidth = width - paddingLeft - paddingRight;
        float availableHeight = height - paddingTop - paddingBottom;
        // The box uses 60% of the padded height; with height 300, availableHeight is 230, the box
        // is 138 high and starts at 40 + 46 - offsetPx.
        float actualChartHeight = availableHeight * 0.6f;
        float chartStartY = paddingTop + (availableHeight - actualChartHeight) / 2f - offsetPx;
        float chartEndY = chartStartY + actualChartHeight;
        // With data, valueToY gives the middle of the box because the value range is symmetric;
        // with no data, the middle of the padded area is used, which is offsetPx below the box
        // middle.
        float centerY = quarterData.isEmpty() ? paddingTop + availableHeight / 2f : valueToY(actualChartHeight, chartStartY);

        boolean isEmpty = quarterData.isEmpty();
        List<PointF> points = null;
        float lastX = -1;

        if (!isEmpty) {
            points = buildPoints(chartWidth, actualChartHeight, chartStartY, centerY);
            // The last point's x marks how far the game has progressed, and the fill and marker
            // stop there.
            lastX = (!points.isEmpty()) ? points.get(points.size() - 1).x : -1;
        }

        // 绘制背景区域
        if (!isEmpty && lastX > paddingLeft) {
            // The played part is split at the zero line into light orange above and light gray
            // below, and the rest to the right gets the translucent background.
            canvas.drawRect(paddingLeft, chartStartY, lastX, centerY, lightOrangePaint);
            canvas.drawRect(paddingLeft, centerY, lastX, chartEndY, grayPaint);
            canvas.drawRect(lastX, chartStartY, width - paddingRight, chartEndY, backgroundPaint);
        } else {
            canvas.drawRect(paddingLeft, chartStartY, width - paddingRight, chartEndY, backgroundPaint);
        }

        // 网格
        drawGrid(canvas, chartWidth, chartStartY, chartEndY, centerY);

        // 绘制曲线（有数据时）
        if (!isEmpty && points != null && points.size() >= 2) {
            // A curve needs at least two points; a single point draws no curve.
            drawCurves(canvas, chartWidth, chartStartY, chartEndY, centerY, points);
        }

        // 白色中线
        float halfLine = centerLineWidth / 2f;
        // Drawn after the curves so the white band covers the fill edges along the zero line.
        canvas.drawRect(paddingLeft, centerY - halfLine, width - paddingRight, centerY + halfLine, centerLinePaint);

        // 标记线与时间标签
        if (!isEmpty && lastX <= paddingLeft && matchEnded) {
            // lastX can equal paddingLeft only when there is a single point at the start of the
            // first quarter; once the match has ended, the marker moves to the right edge instead.
            lastX = paddingLeft + chartWidth;
        }
        
        // No marker is drawn with no data, or with a single point while the match is still
        // running.
        if (lastX > paddingLeft) {
            float leftRect = lastX - markerWidth / 2;
            float rightRect = lastX + markerWidth / 2;
            canvas.drawRect(leftRect, chartStartY, rightRect, chartEndY, markerPaint);

            int curMinute = getCurrentMatchMinute();
            String timeStr = String.format("0:%d", curMinute);
            // The label baseline sits 20px above the top of the box, centred on the marker.
            canvas.drawText(timeStr, lastX, chartStartY - 20, highlightLabelPaint);
        }

        drawXLabels(canvas, chartWidth, chartEndY);
    }

    /**
     * 零值对应的Y坐标
     */
    public final float valueToY(float chartHeight, float chartStartY) {
        int absMax = 0;
        for (List<Integer> quarter : quarterData) {
            for (int val : quarter) {
                int abs = Math.abs(val);
                if (abs > absMax) absMax = abs;
            }
        }
        if (absMax == 0) absMax = 1;
        float minVal = -absMax;
        float maxVal = absMax;
        float range = maxVal - minVal;
        float normalizedValue = (0 - minVal) / range;
        return chartStartY + chartHeight - (normalizedValue * chartHeight);
    }

    /**
     * Each point's x is the quarter's left edge plus j / unitsPerQuarter of a quarter width; with
     * chartWidth 400, per 10 and paddingLeft 25, point j = 3 of quarter 1 lands at 25 + 100 + 30 =
     * 155. A quarter with more points than per runs on into the next column.
     */
    public final List<PointF> buildPoints(float chartWidth, float chartHeight, float chartStartY, float centerY) {
        int absMax = 0;
        for (List<Integer> quarter : quarterData) {
            for (int val : quarter) {
                int abs = Math.abs(val);
                if (abs > absMax) absMax = abs;
            }
        }
        if (absMax == 0) absMax = 1;
        float minVal = -absMax;
        float maxVal = absMax;
        float range = maxVal - minVal;

        float quarterWidth = chartWidth / 4f;
        int truncatedCount = unitsPerQuarter > 0 ? unitsPerQuarter : 10;

        List<PointF> points = new ArrayList<>();

        // The list index picks the column, so quarter i always starts at i quarter widths from the
        // left padding.
        for (int i = 0; i < quarterData.size() && i < 4; i++) {
            List<Integer> quarterDiffs = quarterData.get(i);
            if (quarterDiffs.isEmpty()) continue;

            float xBase = paddingLeft + i * quarterWidth;
            int dataSize = quarterDiffs.size();

            for (int j = 0; j < dataSize; j++) {
                float xInQuarter = (j / (float) truncatedCount) * quarterWidth;
                float x = xBase + xInQuarter;

                int val = quarterDiffs.get(j);
                float normalizedValue = (val - minVal) / range;
                // 数值越大越靠下
                float y = centerY + (chartStartY + normalizedValue * chartHeight - centerY);

                points.add(new PointF(x, y));
            }
        }
        return points;
    }

    public final void drawCurves(Canvas canvas, float chartWidth, float chartStartY, float chartEndY, float centerY, List<PointF> points) {
        if (points == null || points.size() < 2) return;

        Path linePath = new Path();
        linePath.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            // With the control point at the midpoint of the two points, each quadratic piece
            // follows the straight segment between them.
            float midX = (points.get(i - 1).x + points.get(i).x) / 2f;
            float midY = (points.get(i - 1).y + points.get(i).y) / 2f;
            linePath.quadTo(midX, midY, points.get(i).x, points.get(i).y);
        }

        // 上半部分填充（在centerY以上）
        Path upperPath = new Path();
        // Smaller y is higher on screen, so this path follows points at or above the zero line,
        // cuts to the zero line where the curve crosses it, and closes back along the line.
        upperPath.moveTo(points.get(0).x, centerY);
        if (points.get(0).y <= centerY) {
            upperPath.lineTo(points.get(0).x, points.get(0).y);
        }
        
        float firstX = points.get(0).x;
        float lastXUpper = firstX;
        for (int i = 1; i < points.size(); i++) {
            PointF p1 = points.get(i - 1);
            PointF p2 = points.get(i);
            if (p1.y <= centerY && p2.y <= centerY) {
                upperPath.lineTo(p2.x, p2.y);
            } else if (p1.y <= centerY && p2.y > centerY) {
                float dy = p2.y - p1.y;
                if (dy != 0f) {
                    // Linear crossing point: p1.y = centerY - 10 and p2.y = centerY + 30 give dy
                    // 40 and t 0.25, so the curve meets the zero line a quarter of the way from p1
                    // to p2.
                    float t = (centerY - p1.y) / dy;
                    float interpX = p1.x + t * (p2.x - p1.x);
                    upperPath.lineTo(interpX, centerY);
                }
            } else if (p1.y > centerY && p2.y <= centerY) {
                float dy = p2.y - p1.y;
                if (dy != 0f) {
                    float t = (centerY - p1.y) / dy;
                    float interpX = p1.x + t * (p2.x - p1.x);
                    upperPath.lineTo(interpX, centerY);
                }
                upperPath.lineTo(p2.x, p2.y);
            }
            lastXUpper = p2.x;
        }
        // Dropping back to the zero line at the last x lets close() seal the area along the zero
        // line.
        upperPath.lineTo(lastXUpper, centerY);
        upperPath.close();
        canvas.drawPath(upperPath, upperAreaPaint);

        // 下半部分填充（在centerY以下）
        Path lowerPath = new Path();
        // Mirror of the upper fill for points at or below the zero line, using the same crossing
        // formula with the comparisons reversed.
        lowerPath.moveTo(points.get(0).x, centerY);
        if (points.get(0).y >= centerY) {
            lowerPath.lineTo(points.get(0).x, points.get(0).y);
        }
        
        float lastXLower = firstX;
        for (int i = 1; i < points.size(); i++) {
            PointF p1 = points.get(i - 1);
            PointF p2 = points.get(i);
            if (p1.y >= centerY && p2.y >= centerY) {
                lowerPath.lineTo(p2.x, p2.y);
            } else if (p1.y >= centerY && p2.y < centerY) {
                float dy = p2.y - p1.y;
                if (dy != 0f) {
                    float t = (centerY - p1.y) / dy;
                    float interpX = p1.x + t * (p2.x - p1.x);
                    lowerPath.lineTo(interpX, centerY);
                }
            } else if (p1.y < centerY && p2.y >= centerY) {
                float dy = p2.y - p1.y;
                if (dy != 0f) {
                    float t = (centerY - p1.y) / dy;
                    float interpX = p1.x + t * (p2.x - p1.x);
                    lowerPath.lineTo(interpX, centerY);
                }
                lowerPath.lineTo(p2.x, p2.y);
            }
            lastXLower = p2.x;
        }
        lowerPath.lineTo(lastXLower, centerY);
        lowerPath.close();
        canvas.drawPath(lowerPath, lowerAreaPaint);

        // 描边
        Paint strokeUpper = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokeUpper.setStyle(Paint.Style.STROKE);
        strokeUpper.setStrokeWidth(3f);
        strokeUpper.setColor(Color.parseColor("#F97522"));
        
        Paint strokeLower = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokeLower.setStyle(Paint.Style.STROKE);
        strokeLower.setStrokeWidth(3f);
        strokeLower.setColor(Color.parseColor("#E1E1E1"));

        canvas.save();
        // Clipping to the upper band, then to the lower band, lets one path be stroked in two
        // colours split exactly at the zero line.
        canvas.clipRect(paddingLeft, chartStartY, getWidth() - paddingRight, centerY);
        canvas.drawPath(linePath, strokeUpper);
        canvas.restore();
        
        canvas.save();
        canvas.clipRect(paddingLeft, centerY, getWidth() - paddingRight, chartEndY);
        canvas.drawPath(linePath, strokeLower);
        canvas.restore();
    }

    /**
     * Draws five vertical lines at the quarter boundaries and two horizontal lines a quarter of
     * the box height above and below the zero line, which fall at 1/4 and 3/4 of the box when the
     * zero line is centred.
     */
    public final void drawGrid(Canvas canvas, float chartWidth, float chartStartY, float chartEndY, float centerY) {
        for (int i = 0; i < QUARTER_LABELS.length; i++) {
            float x = paddingLeft + (chartWidth / (QUARTER_LABELS.length - 1)) * i;
            canvas.drawLine(x, chartStartY, x, chartEndY, gridPaint);
        }

        float chartHeight = chartEndY - chartStartY;
        float yStep = chartHeight / 4;
        canvas.drawLine(paddingLeft, centerY - yStep, paddingLeft + chartWidth, centerY - yStep, gridPaint);
        canvas.drawLine(paddingLeft, centerY + yStep, paddingLeft + chartWidth, centerY + yStep, gridPaint);
    }

    public final void drawXLabels(Canvas canvas, float chartWidth, float bottomY) {
        // The label baseline is 35px below the bottom of the box.
        float y = bottomY + 35f;
        int lastIdx = QUARTER_LABELS.length - 1;

        for (int i = 0; i < QUARTER_LABELS.length; i++) {
            float x = paddingLeft + (chartWidth / lastIdx) * i;
            // The first label is left-aligned and the last right-aligned so both stay within the
            // chart's width; alignment goes back to CENTER afterwards because the paint is shared.
            if (i == 0) {
                axisLabelPaint.setTextAlign(Paint.Align.LEFT);
            } else if (i == lastIdx) {
                axisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                axisLabelPaint.setTextAlign(Paint.Align.CENTER);
            }
            canvas.drawText(QUARTER_LABELS[i], x, y, axisLabelPaint);
        }
        axisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A Number is truncated with intValue, so 3.9 becomes 3; anything else is parsed from its
     * string form, so "12" gives 12, while "1.5", text or null give 0.
     */
    public static int toInt(Object val) {
        if (val == null) return 0;
        if (val instanceof Number) return ((Number) val).intValue();
        try {
            return Integer.parseInt(String.valueOf(val));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A plain mutable x/y pair that holds pixel coordinates from buildPoints for drawCurves and
     * for the progress x in onDraw.
     */
    public static class PointF {
        public float x, y;

        public PointF(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
