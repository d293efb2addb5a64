/*
 * Draws a six-axis radar chart that overlays two value sets, home and away, on concentric grid
 * circles crossed by three spokes. Callers pass values through setData or setDataWithMax, which
 * store the arrays and invalidate the view. onDraw then normalizes each value against its matching
 * max, turns it into a radius along its axis, and draws the away polygon before the home one.
 * Paints are configured once by the constructors. The gradient shaders depend on the view height
 * and are rebuilt only when the size recorded in lastWidth and lastHeight changes, whether that is
 * noticed in onSizeChanged or in onDraw.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class SixDimensionRadarView extends View {

    public static final int DIMENSION_COUNT = 6;
    public static final int GRADIENT_ALPHA = 26;

    /**
     * Ring radii in dp, so the chart is a fixed physical size and is not fitted to the view. The
     * last entry, 90, also sets the outer radius of every data polygon.
     */
    public static final float[] RING_PERCENTS = {15f, 30f, 45f, 60f, 75f, 90f};

    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint homeFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint awayFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint homeStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint awayStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float density;
    /**
     * Defaults drawn until setData replaces them. Each value is read against maxValues at the same
     * index.
     */
    public float[] homeValues = {50.8f, 90f, 45.2f, 66.7f, 79f, 30.2f};
    public float[] awayValues = {44.5f, 16.7f, 47.7f, 33.3f, 76.7f, 28.5f};
    public float[] maxValues = {100f, 100f, 100f, 100f, 100f, 100f};

    /**
     * Size the current shaders were built for. The starting value of -1 forces the first real size
     * to build them.
     */
    public int lastWidth = -1;
    public int lastHeight = -1;

    public static final int HOME_COLOR_START = Color.parseColor("#F97522");
    public static final int HOME_COLOR_END = Color.parseColor("#EDA66F");
    public static final int AWAY_COLOR_START = Color.parseColor("#3CCAC9");
    public static final int AWAY_COLOR_END = Color.parseColor("#D9DB88");

    public static final int GRID_COLOR = Color.parseColor("#E0E0E0");

    public SixDimensionRadarView(Context context) {
        super(context);
        initPaints(context);
    }

    public SixDimensionRadarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public SixDimensionRadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * Every stroke width is multiplied by density, so 1f becomes 1dp. Fill and stroke shaders are
     * not set here because they need the height, so the view relies on updateShaders running
     * before any data is drawn.
     */
    public final void initPaints(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(GRID_COLOR);
        gridPaint.setStrokeWidth(1f * density);

        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(GRID_COLOR);
        axisPaint.setStrokeWidth(1f * density);

        homeFillPaint.setStyle(Paint.Style.FILL);
        awayFillPaint.setStyle(Paint.Style.FILL);

        homeStrokePaint.setStyle(Paint.Style.STROKE);
        homeStrokePaint.setStrokeWidth(2f * density);
        homeStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        homeStrokePaint.setStrokeJoin(Paint.Join.ROUND);

        awayStrokePaint.setStyle(Paint.Style.STROKE);
        awayStrokePaint.setStrokeWidth(2f * density);
        awayStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        awayStrokePaint.setStrokeJoin(Paint.Join.ROUND);

        dotPaint.setStyle(Paint.Style.FILL);
        // Draws this view into a software layer rather than with hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * All four gradients run from y=0 to the full view height, not across the polygon's own
     * bounds. The fill paints use the same colors as the strokes but with their alpha byte
     * replaced by GRADIENT_ALPHA, so the areas are mostly transparent and the away shape stays
     * visible under the home shape.
     */
    public final void updateShaders(int width, int height) {
        LinearGradient homeFill = new LinearGradient(
            0, 0, 0, height,
            withAlpha(HOME_COLOR_START, GRADIENT_ALPHA),
            withAlpha(HOME_COLOR_END, GRADIENT_ALPHA),
            Shader.TileMode.CLAMP
        );
        homeFillPaint.setShader(homeFill);

        LinearGradient awayFill = new LinearGradient(
            0, 0, 0, height,
            withAlpha(AWAY_COLOR_START, GRADIENT_ALPHA),
            withAlpha(AWAY_COLOR_END, GRADIENT_ALPHA),
            Shader.TileMode.CLAMP
        );
        awayFillPaint.setShader(awayFill);

        LinearGradient homeStroke = new LinearGradient(
            0, 0, 0, height,
            HOME_COLOR_START, HOME_COLOR_END,
            Shader.TileMode.CLAMP
        );
        homeStrokePaint.setShader(homeStroke);

        LinearGradient awayStroke = new LinearGradient(
            0, 0, 0, height,
            AWAY_COLOR_START, AWAY_COLOR_END,
            Shader.TileMode.CLAMP
        );
        awayStrokePaint.setShader(awayStroke);
    }

    /**
     * Replaces the top alpha byte and keeps the RGB bits. For example, alpha 26 (0x1A) turns
     * 0xFFRRGGBB into 0x1ARRGGBB.
     */
    public static int withAlpha(int color, int alpha) {
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    public void setData(float[] homeValues, float[] awayValues) {
        setDataWithMax(homeValues, awayValues, null);
    }

    /**
     * Each array is taken only if it is non-null and has exactly six entries. Otherwise the
     * previous array stays, so passing null for maxValues keeps the current maxima. Arrays are
     * stored by reference, so later changes the caller makes to them show on the next redraw.
     */
    public void setDataWithMax(float[] homeValues, float[] awayValues, float[] maxValues) {
        if (homeValues != null && homeValues.length == DIMENSION_COUNT) {
            this.homeValues = homeValues;
        }
        if (awayValues != null && awayValues.length == DIMENSION_COUNT) {
            this.awayValues = awayValues;
        }
        if (maxValues != null && maxValues.length == DIMENSION_COUNT) {
            this.maxValues = maxValues;
        }
        invalidate();
    }

    /**
     * Returns 0 when max is zero or negative and clamps the ratio to the range 0 to 1. For
     * example, 50.8/100 gives 0.508, and 120/100 gives 1.
     */
    public final float normalize(float value, float max) {
        if (max <= 0) return 0f;
        return Math.max(0f, Math.min(1f, value / max));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return;

        // Rebuilding the shaders here covers a draw that happens before onSizeChanged has recorded
        // the current size.
        if (lastWidth != width || lastHeight != height) {
            updateShaders(width, height);
            lastWidth = width;
            lastHeight = height;
        }

        float cx = width / 2f;
        float cy = height / 2f;
        // Taken from the last ring, so the polygons reach at most the outer circle. For example,
        // 90 × 3 = 270px at a density of 3.
        float maxRadiusPx = RING_PERCENTS[RING_PERCENTS.length - 1] * density;

        drawRings(canvas, cx, cy);
        // Drawn after the rings and before the data, so the polygons paint over the grid.
        drawSpokes(canvas, cx, cy, maxRadiusPx);
        drawDataPolygon(canvas, cx, cy, maxRadiusPx, awayValues, awayFillPaint, awayStrokePaint, AWAY_COLOR_START);
        // Drawn last, so the home shape and its dots sit above the away shape.
        drawDataPolygon(canvas, cx, cy, maxRadiusPx, homeValues, homeFillPaint, homeStrokePaint, HOME_COLOR_START);
    }

    public final void drawRings(Canvas canvas, float cx, float cy) {
        for (float pct : RING_PERCENTS) {
            float radiusPx = pct * density;
            canvas.drawCircle(cx, cy, radiusPx, gridPaint);
        }
    }

    public final void drawSpokes(Canvas canvas, float cx, float cy, float maxRadiusPx) {
        // Three lines are enough for six axes because axis i and axis i+3 are 180 degrees apart.
        // Each line is drawn across the center, from +d to -d.
        for (int i = 0; i < 3; i++) {
            float angle = angleFor(i);
            float dx = (float) Math.cos(angle) * maxRadiusPx;
            float dy = (float) Math.sin(angle) * maxRadiusPx;
            canvas.drawLine(cx + dx, cy + dy, cx - dx, cy - dy, axisPaint);
        }
    }

    public final void drawDataPolygon(Canvas canvas, float cx, float cy, float maxRadiusPx,
                                 float[] values, Paint fillPaint, Paint strokePaint, int dotColor) {
        Path path = new Path();
        for (int i = 0; i < DIMENSION_COUNT; i++) {
            float value = normalize(values[i], maxValues[i]);
            float angle = angleFor(i);
            float radius = value * maxRadiusPx;
            float x = cx + radius * (float) Math.cos(angle);
            float y = cy + radius * (float) Math.sin(angle);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Closing the path joins axis 5 back to axis 0. The same path is filled first and then
        // stroked, so the outline stays on top of the fill.
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // Dots use the solid start color, not the gradient. dotPaint is shared, so its color is
        // set on every call.
        dotPaint.setColor(dotColor);
        float dotRadiusPx = 3f * density;
        // Recomputes the same vertices as the path loop to place a dot of radius 3dp on each one.
        for (int i = 0; i < DIMENSION_COUNT; i++) {
            float value = normalize(values[i], maxValues[i]);
            float angle = angleFor(i);
            float radius = value * maxRadiusPx;
            float x = cx + radius * (float) Math.cos(angle);
            float y = cy + radius * (float) Math.sin(angle);
            canvas.drawCircle(x, y, dotRadiusPx, dotPaint);
        }
    }

    // Axis angle in radians, starting at the top and going clockwise in 60 degree steps.
    public final float angleFor(int index) {
        return (float) Math.toRadians(-90 + index * 60);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skips the rebuild when onDraw has already built shaders for this size.
        if (w != lastWidth || h != lastHeight) {
            lastWidth = w;
            lastHeight = h;
            updateShaders(w, h);
        }
    }
}
