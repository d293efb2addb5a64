/*
 * Draws a two-line chart of home and away scores against game time, with alternating period bands,
 * score gridlines, period labels and a dashed marker on one selected point. setQuarterConfig sets
 * how many periods are shown and how wide each is, and setScoreData loads the points and derives
 * the score axis from them; both call invalidate so onDraw repaints. Every x position, for drawing
 * and for touch, goes through the shared period layout in getQuarterX and getQuarterWidth, where
 * each regular period gets one unit of width and each overtime period gets half a unit. Touch down
 * and move select the point nearest in time and report it through the change listener.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球比分曲线图
 * 1. 默认每节 720 秒，完整视图：0s ~ 2880s（4节 + 可选加时）
 * 2. Y轴按数据取整，每隔 30 分画横线
 * 3. X轴每节开始处画竖线（Q1~Q4, OT...）
 * 4. X坐标 = 比赛时间（按节等分）
 */
public class BasketballScoreChartView extends View {

    /**
     * Serves as the score step, 30 points, between horizontal gridlines; setScoreData rounds both
     * axis bounds to multiples of it.
     */
    public static final int GRID_STEP_SECONDS = 30;

    // 数据点
    public List<ScorePoint> scorePoints = new ArrayList<>();
    /**
     * Index into scorePoints of the point the dashed marker sits on; it is reset to 0 whenever new
     * data is loaded.
     */
    public int selectedIndex = 0;

    // Y轴范围：动态计算
    public int minScore = 0;
    public int maxScore = 120;
    /**
     * Scores that get a gridline and a Y label, rebuilt by setScoreData to run from minScore to
     * maxScore in steps of 30.
     */
    public int[] gridValues = {0, 30, 60, 90, 120};

    // 节数配置
    public int quarterCount = 4;            // 当前显示的总节数
    public int regularQuarterCount = 4;     // 常规节数（每节超过900秒=2，否则=4）
    public int quarterDuration = 720;       // 每节秒数
    public int totalDuration = 2880;        // 完整时长 = quarterCount × quarterDuration

    /**
     * setQuarterConfig keeps this at quarterCount entries, since drawQuarterLabels places one
     * label per entry using the period layout.
     */
    public String[] quarterLabels = {"Q1", "Q2", "Q3", "Q4"};

    // 布局尺寸
    public int paddingLeft = 50;
    public int paddingRight = 0;
    public int paddingTop = 20;
    public int paddingBottom = 40;

    // 画笔
    public Paint homePaint, awayPaint, gridPaint, quarterLinePaint, quarterBandPaint;
    public TextPaint titlePaint, labelPaint;
    public Paint selectionPaint;

    // 回调接口
    public OnScorePointChangeListener listener;

    /**
     * Called with the new index and its point when data is loaded and whenever the selection
     * moves.
     */
    public interface OnScorePointChangeListener {
        void onScorePointChanged(int index, ScorePoint point);
    }

    /**
     * One sample of the running score; timeSeconds counts from the start of the game across all
     * periods, so 30 seconds into the second 720-second quarter is 750.
     */
    public static class ScorePoint {
        public int timeSeconds;  // 比赛时间秒数（按节等分）
        public int homeScore;
        public int awayScore;

        public ScorePoint(int timeSeconds, int homeScore, int awayScore) {
            this.timeSeconds = timeSeconds;
            this.homeScore = homeScore;
            this.awayScore = awayScore;
        }
    }

    public BasketballScoreChartView(Context context) {
        super(context);
        initPaints();
    }

    public BasketballScoreChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BasketballScoreChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        // 主队曲线 - 橙色
        homePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        homePaint.setColor(Color.parseColor("#F97522"));
        homePaint.setStyle(Paint.Style.STROKE);
        homePaint.setStrokeWidth(3);

        // 客队曲线 - 青绿色
        awayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        awayPaint.setColor(Color.parseColor("#27C5C3"));
        awayPaint.setStyle(Paint.Style.STROKE);
        awayPaint.setStrokeWidth(3);

        // 网格线
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.parseColor("#F0F0F0"));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);

        // 节分隔线 - 每节开始画竖线
        quarterLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        quarterLinePaint.setColor(Color.parseColor("#CCCCCC"));
        quarterLinePaint.setStyle(Paint.Style.STROKE);
        quarterLinePaint.setStrokeWidth(2);

        // 交替节背景色 - 奇数节（Q2, Q4...）浅灰色条带
        quarterBandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        quarterBandPaint.setColor(Color.parseColor("#F9F9F9"));
        quarterBandPaint.setStyle(Paint.Style.FILL);

        // 标题文字
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.parseColor("#999999"));
        titlePaint.setTextSize(22);
        titlePaint.setTextAlign(Paint.Align.CENTER);

        // 刻度文字
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getContext().getResources().getDisplayMetrics()));

        // Reserves room for a three-digit label, the 10-pixel gap drawScoreLabels leaves before
        // the chart edge, and 12 more pixels; it must come after the label text size is set
        // because it measures with labelPaint.
        paddingLeft = (int) (labelPaint.measureText("150") + 10 + 12);

        // 选中点 - 橙色虚线垂直线
        selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectionPaint.setColor(Color.parseColor("#FF5722"));
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(2);
        // Dash pattern of 10 pixels drawn and 5 skipped.
        selectionPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
    }

    // ========== 坐标映射（按节等分）==========

    /** 获取节起始X坐标（常规节占一个单位宽度，加时节占半个单位，共用 regularQuarterCount 判断） */
    public final float getQuarterX(float chartWidth, int quarterIndex) {
        // Width in units, one per regular period and half per overtime period; 4 regular periods
        // plus 1 overtime period give 4.5 units.
        float unitWidth = regularQuarterCount + (quarterCount - regularQuarterCount) * 0.5f;
        // Guards the division below when no periods are configured.
        if (unitWidth <= 0) return paddingLeft;
        float unit = chartWidth / unitWidth;
        float x = paddingLeft;
        // Sums the widths of the periods before quarterIndex; with a 900-pixel chart and 4.5
        // units, each unit is 200 pixels, so the overtime period (index 4) starts 800 pixels right
        // of paddingLeft.
        for (int i = 0; i < quarterIndex && i < quarterCount; i++) {
            x += (i < regularQuarterCount) ? unit : unit * 0.5f;
        }
        return x;
    }

    /** 获取节宽度 */
    public final float getQuarterWidth(float chartWidth, int quarterIndex) {
        float unitWidth = regularQuarterCount + (quarterCount - regularQuarterCount) * 0.5f;
        if (unitWidth <= 0) return chartWidth;
        float unit = chartWidth / unitWidth;
        // Any index at or beyond regularQuarterCount counts as overtime and gets half a unit.
        return (quarterIndex >= regularQuarterCount) ? unit * 0.5f : unit;
    }

    /** 将比赛时间秒数转X坐标（支持常规节宽度 + 加时节0.5宽度） */
    public final float getTimeX(float chartWidth, int sec) {
        if (totalDuration <= 0 || quarterCount <= 0) return paddingLeft;
        // Without overtime every period has the same width, so time maps straight across the
        // chart.
        if (quarterCount - regularQuarterCount == 0) {
            return paddingLeft + (float) sec / totalDuration * chartWidth;
        }
        // With overtime, the code finds the period and the offset within it: 3000 seconds with
        // 720-second periods is period 4 at 120 seconds, one sixth of the way across the overtime
        // band. An index past the last period falls back to the last period's start and width.
        int qIndex = sec / quarterDuration;
        int secInQ = sec % quarterDuration;
        int safeQIndex = Math.min(qIndex, quarterCount - 1);
        float qStart = getQuarterX(chartWidth, safeQIndex);
        float qW = getQuarterWidth(chartWidth, safeQIndex);
        return qStart + (float) secInQ / quarterDuration * qW;
    }

    /**
     * 设置节数配置并更新显示
     */
    public void setQuarterConfig(int regularQuarters, int secondsPerQuarter) {
        this.quarterDuration = secondsPerQuarter;
        // Periods longer than 900 seconds mean two halves instead of four quarters, and any count
        // passed in above that becomes overtime; regularQuarters 3 with 1200-second periods gives
        // labels Q1, Q2, OT and a total of 3600 seconds.
        this.regularQuarterCount = (secondsPerQuarter > 900) ? 2 : 4;
        int otQuarters = Math.max(0, regularQuarters - this.regularQuarterCount);
        this.quarterCount = this.regularQuarterCount + otQuarters;
        String[] labels = new String[this.quarterCount];
        for (int i = 0; i < this.regularQuarterCount; i++) {
            labels[i] = "Q" + (i + 1);
        }
        for (int i = 0; i < otQuarters; i++) {
            int qi = this.regularQuarterCount + i;
            // A single overtime is labelled OT; two or more are numbered OT1, OT2 and so on.
            if (otQuarters == 1) {
                labels[qi] = "OT";
            } else {
                labels[qi] = "OT" + (i + 1);
            }
        }
        this.quarterLabels = labels;
        // Each overtime period counts its full secondsPerQuarter in time, even though it is drawn
        // at half width.
        this.totalDuration = quarterCount * secondsPerQuarter;
        invalidate();
    }

    /**
     * 设置比分数据并自动计算Y轴范围
     */
    public void setScoreData(List<ScorePoint> points) {
        scorePoints.clear();
        if (points != null) scorePoints.addAll(points);

        // dataMax starts at 0, so the axis always includes 0 to 30; dataMin starts at MAX_VALUE so
        // an empty list can be detected below.
        int dataMax = 0, dataMin = Integer.MAX_VALUE;
        for (ScorePoint p : scorePoints) {
            dataMax = Math.max(dataMax, p.homeScore);
            dataMax = Math.max(dataMax, p.awayScore);
            dataMin = Math.min(dataMin, p.homeScore);
            dataMin = Math.min(dataMin, p.awayScore);
        }

        if (dataMin == Integer.MAX_VALUE) dataMin = 0;
        // The minimum is floored and the maximum ceiled to multiples of 30: scores between 45 and
        // 98 give an axis from 30 to 120, with gridlines at 30, 60, 90 and 120.
        minScore = (dataMin / GRID_STEP_SECONDS) * GRID_STEP_SECONDS;
        if (minScore < 0) minScore = 0;
        maxScore = ((dataMax + GRID_STEP_SECONDS - 1) / GRID_STEP_SECONDS) * GRID_STEP_SECONDS;
        // Guarantees at least one 30-point step, so the range used by the drawing code is never
        // zero; an empty list ends up as 0 to 30.
        if (maxScore < minScore + GRID_STEP_SECONDS) maxScore = minScore + GRID_STEP_SECONDS;

        int gridCount = (maxScore - minScore) / GRID_STEP_SECONDS + 1;
        gridValues = new int[gridCount];
        for (int i = 0; i < gridCount; i++) {
            gridValues[i] = minScore + i * GRID_STEP_SECONDS;
        }

        // Selection returns to the first point, and the listener is told at once even if the index
        // was already 0.
        selectedIndex = 0;
        if (!scorePoints.isEmpty() && listener != null) {
            listener.onScorePointChanged(0, scorePoints.get(0));
        }
        invalidate();
    }

    public void setOnScorePointChangeListener(OnScorePointChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        // Out-of-range indexes are ignored and do not notify the listener.
        if (index >= 0 && index < scorePoints.size()) {
            selectedIndex = index;
            if (listener != null) {
                listener.onScorePointChanged(selectedIndex, scorePoints.get(selectedIndex));
            }
            invalidate();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getScorePointCount() {
        return scorePoints.size();
    }

    public int getDisplayQuarterCount() {
        return quarterCount;
    }

    // ========== 绘制 ==========

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Nothing is laid out before the view has a size.
        if (viewWidth <= 0 || viewHeight <= 0) return;

        float chartW = viewWidth - paddingLeft - paddingRight;
        float chartH = viewHeight - paddingTop - paddingBottom;

        // Bands go first so that gridlines, labels and score lines paint over them.
        drawQuarterBands(canvas, chartW, chartH);
        drawScoreLabels(canvas, chartH);
        drawQuarterLabels(canvas, chartW, chartH);
        drawGrid(canvas, chartW, chartH);

        if (!scorePoints.isEmpty()) {
            drawScoreLines(canvas, chartW, chartH);
            drawSelectedMarker(canvas, chartW, chartH);
        }
    }

    /**
     * 绘制交替节背景色条带（下标为奇数的节浅灰色）
     */
    public final void drawQuarterBands(Canvas canvas, float chartW, float chartH) {
        float top = paddingTop;
        float bottom = paddingTop + chartH;
        for (int i = 0; i < quarterCount; i++) {
            if (i % 2 == 1) {
                float x = getQuarterX(chartW, i);
                float w = getQuarterWidth(chartW, i);
                canvas.drawRect(x, top, x + w, bottom, quarterBandPaint);
            }
        }
    }

    /**
     * 绘制Y轴刻度
     */
    public final void drawScoreLabels(Canvas canvas, float chartH) {
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        // Moving the baseline down by a third of the text height roughly centres each label on its
        // gridline.
        float textHeight = fm.descent - fm.ascent;
        float labelX = paddingLeft - 10;

        // labelPaint is shared with drawQuarterLabels, which switches it to centre alignment, so
        // each method sets its own alignment before drawing.
        labelPaint.setTextAlign(Paint.Align.RIGHT);

        float range = maxScore - minScore;
        for (int i = 0; i < gridValues.length; i++) {
            int score = gridValues[i];
            // minScore maps to the bottom edge of the chart and maxScore to paddingTop, so higher
            // scores sit higher.
            float y = paddingTop + chartH - (score - minScore) / range * chartH;
            canvas.drawText(String.valueOf(score), labelX, y + textHeight / 3, labelPaint);
        }
    }

    /**
     * 绘制网格线：水平线每30分一条，垂直线每节开始一条
     */
    public final void drawGrid(Canvas canvas, float chartW, float chartH) {
        float range = maxScore - minScore;

        // 1. 水平线：每 30 分画一条
        for (int score : gridValues) {
            float y = paddingTop + chartH - (score - minScore) / range * chartH;
            canvas.drawLine(paddingLeft, y, paddingLeft + chartW, y, gridPaint);
        }

        // 2. 垂直线：每节开始处画一条
        for (int i = 0; i <= quarterCount; i++) {
            float x = (i < quarterCount) ? getQuarterX(chartW, i) : paddingLeft + chartW;
            Paint paint = (i == 0 || i == quarterCount) ? quarterLinePaint : gridPaint;
            canvas.drawLine(x, paddingTop, x, paddingTop + chartH, paint);
        }
    }

    /**
     * 绘制比分曲线
     */
    public final void drawScoreLines(Canvas canvas, float chartW, float chartH) {
        if (scorePoints.isEmpty()) return;

        // Both lines start at the bottom-left corner, so the first segment rises from minScore at
        // time 0 to the first point.
        float startX = paddingLeft;
        float startY = paddingTop + chartH;

        float prevHomeX = startX, prevHomeY = startY;
        float prevAwayX = startX, prevAwayY = startY;

        for (int i = 0; i < scorePoints.size(); i++) {
            ScorePoint pt = scorePoints.get(i);

            // 按比赛时间秒数映射X坐标
            float x = getTimeX(chartW, pt.timeSeconds);

            float range = maxScore - minScore;
            // Scores are clamped to the axis range so neither line leaves the chart area.
            int homeScore = Math.max(pt.homeScore, minScore);
            homeScore = Math.min(homeScore, maxScore);
            int awayScore = Math.max(pt.awayScore, minScore);
            awayScore = Math.min(awayScore, maxScore);

            float homeY = paddingTop + chartH - (homeScore - minScore) / range * chartH;
            float awayY = paddingTop + chartH - (awayScore - minScore) / range * chartH;

            canvas.drawLine(prevHomeX, prevHomeY, x, homeY, homePaint);
            canvas.drawLine(prevAwayX, prevAwayY, x, awayY, awayPaint);

            prevHomeX = x;
            prevHomeY = homeY;
            prevAwayX = x;
            prevAwayY = awayY;
        }
    }

    /**
     * 绘制选中点的垂直虚线
     */
    public final void drawSelectedMarker(Canvas canvas, float chartW, float chartH) {
        // Guards against a selectedIndex left over from a longer list.
        if (scorePoints.isEmpty() || selectedIndex >= scorePoints.size()) return;

        ScorePoint pt = scorePoints.get(selectedIndex);
        float x = getTimeX(chartW, pt.timeSeconds);
        canvas.drawLine(x, paddingTop, x, paddingTop + chartH, selectionPaint);
    }

    /**
     * 绘制节次标签（Q1, Q2, Q3, Q4）
     */
    public final void drawQuarterLabels(Canvas canvas, float chartW, float chartH) {
        // Labels sit 25 pixels below the chart bottom, inside paddingBottom, and are centred in
        // each period's band.
        float labelY = paddingTop + chartH + 25;
        labelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < quarterLabels.length; i++) {
            // 居中：使用动态节起始X + 动态节宽度
            float quarterX = getQuarterX(chartW, i);
            float quarterW = getQuarterWidth(chartW, i);
            float centerX = quarterX + quarterW / 2;
            canvas.drawText(quarterLabels[i], centerX, labelY, labelPaint);
        }
    }

    // ========== 触摸事件 ==========

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, touches are not consumed.
        if (scorePoints.isEmpty()) return super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE) {
            handleTouch(event.getX());
            // Consuming DOWN lets the view keep receiving the MOVE events of the same gesture.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public final void handleTouch(float touchX) {
        int viewWidth = getWidth();
        if (viewWidth <= 0 || totalDuration <= 0) return;

        float chartW = viewWidth - paddingLeft - paddingRight;
        float touchTimeSecs;
        // The touch position is turned back into game time by reversing the mapping in getTimeX.
        if (quarterCount - regularQuarterCount == 0) {
            // 无加时：线性映射
            touchTimeSecs = (touchX - paddingLeft) / chartW * totalDuration;
        } else {
            // 有加时：按节等分映射
            touchTimeSecs = totalDuration;
            // Walks the periods left to right and takes the first whose right edge is at or past
            // the touch, or else the last period, clamping the fraction across it to 0..1; with
            // 200-pixel units, a touch 850 pixels right of paddingLeft lands halfway through the
            // overtime band, at 4 × 720 + 360 = 3240 seconds.
            for (int i = 0; i < quarterCount; i++) {
                float qStart = getQuarterX(chartW, i);
                float qW = getQuarterWidth(chartW, i);
                float qEnd = qStart + qW;
                if (touchX <= qEnd || i == quarterCount - 1) {
                    touchTimeSecs = i * quarterDuration + Math.max(0, Math.min(1, (touchX - qStart) / (qEnd - qStart))) * quarterDuration;
                    break;
                }
            }
        }
        // The linear branch gives times below 0 or past the end for touches in the padding, so the
        // result is clamped.
        touchTimeSecs = Math.max(0, Math.min(totalDuration, touchTimeSecs));

        // 找最近的比分点（按 timeSeconds 比较）
        int closestIndex = 0;
        float minDist = Math.abs(scorePoints.get(0).timeSeconds - touchTimeSecs);

        // A linear scan for the point nearest in time; when two distances are equal the earlier
        // point wins, because the comparison is strict.
        for (int i = 1; i < scorePoints.size(); i++) {
            float dist = Math.abs(scorePoints.get(i).timeSeconds - touchTimeSecs);
            if (dist < minDist) {
                minDist = dist;
                closestIndex = i;
            }
        }

        // setSelectedIndex is called only on a change, so dragging within one point's range does
        // not fire the listener again.
        if (closestIndex != selectedIndex) {
            setSelectedIndex(closestIndex);
        }
    }

}
