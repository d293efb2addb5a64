/*
 * Plots shot attempts as small icons on a court-sized view and reports taps on them. setShotPoints
 * copies the data and clears any selection. onDraw maps each shot's coordinates on a 50 by 81 grid
 * to pixels, draws the icon for its team and result, and rebuilds screenPoints with one position
 * per shot in list order. onTouchEvent matches a press against those saved positions and gives the
 * nearest shot and its index to the listener. An index set through setSelectedShotIndex gets a red
 * ring drawn over the icons.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.live.shuoqiudi.R;

import java.util.ArrayList;
import java.util.List;

public class ShotDistributionView extends View {


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas); 
        final int w = getWidth();
        final int h = getHeight();
        // Cleared before the size check so a zero-size view leaves no stale positions for touch
        // lookup.
        screenPoints.clear();
        if (w <= 0 || h <= 0) {
            return;
        }
        final float viewW = (float) w;
        final float viewH = (float) h;
        for (ShotPoint s : shotPoints) {
            float shufflePointX;
            int shufflePointY;
            // Both branches reduce to this: team 1 keeps X and flips Y (shotX = x, shotY = 81 −
            // y), and any other team flips X and keeps Y (shotX = 50 − x, shotY = y).
            if (s.team == 1) {
                shufflePointX = 50 - s.locationX;
                shufflePointY = s.locationY;
            } else {
                shufflePointX = s.locationX;
                shufflePointY = 81 - s.locationY;
            }
            float shotX = 50 - shufflePointX;
            float shotY = 81 - shufflePointY;
            // Pulls the 81-axis value 5 units toward the midline 40.5 without crossing it: 20
            // becomes 25, 61 becomes 56, 38 becomes 40.5.
            if (shotY < 40.5f) {
                shotY = Math.min(shotY + 5.0f, 40.5f);
            } else if (shotY > 40.5f) {
                shotY = Math.max(shotY - 5.0f, 40.5f);
            }
            float normX = Math.max(0.0f, Math.min(81.0f, shotY));
            // The 81-unit axis maps onto the width and the 50-unit axis onto the height. With w
            // 810 and h 1296, team 1 at (10, 20) gives shotX 10 and shotY 56, so px 560 and py
            // 259.2.
            float px = (float) normX / 81.0F * viewW;
            float py = shotX / 50.0F * viewH;
            int sizePx = s.made == 1 ? successSizePx : failSizePx;
            float half = sizePx / 2f;
            // Added before the null-drawable skip so screenPoints keeps one entry per shot, with
            // indices matching shotPoints for touch and selection.
            screenPoints.add(new float[]{px, py});
            Drawable drawable = this.drawableFor(s.team, s.made);
            if (drawable == null) {
                continue;
            }
            // The bounds center the icon on the point, sized by successSizePx for made shots and
            // failSizePx otherwise.
            int left = (int) (px - half);
            int top = (int) (py - half);
            int right = (int) (px + half);
            int bottom = (int) (py + half);

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        // Drawn after the loop so the ring sits above every icon; an index outside the drawn
        // points draws nothing.
        if (selectedIndex >= 0 && selectedIndex < screenPoints.size() && selectionPaint != null) {
            float[] sel = screenPoints.get(selectedIndex);
            float radius = selectionDiameter / 2f;
            canvas.drawCircle(sel[0], sel[1], radius, selectionPaint);
        }
    }

    /**
     * Pixel centers from the last onDraw, parallel to shotPoints, so taps match the last drawn
     * layout.
     */
    public List<float[]> screenPoints = new ArrayList<>();
    public int selectedIndex = -1;
    public Paint paint; 
    public Paint selectionPaint; // used to draw the selection circle
    public Drawable homeSuccessDrawable; 
    public Drawable homeFailDrawable;
    public Drawable awaySuccessDrawable;
    public Drawable awayFailDrawable;  
    public int successSizePx; 
    public int failSizePx; 
    public float selectionDiameter; // px
    public float touchRadius; // px 
    public OnShotPointClickListener clickListener;
    public java.util.List<ShotPoint> shotPoints = new java.util.ArrayList<>();
    public static final int COURT_WIDTH = 50;
    public static final int COURT_LENGTH = 81;

    /**
     * Team 1 selects the away icons and any other value the home ones; s is the made flag, where 1
     * picks the success icon.
     */
    public final Drawable drawableFor(int team, int s) {
        if (team == 1) {
            if (s == 1) {
                return awaySuccessDrawable;
            } else {
                return awayFailDrawable;
            }
        } else {
            if (s == 1) {
                return homeSuccessDrawable;
            } else {
                return homeFailDrawable;
            }
        }
    }

    public ShotDistributionView(Context context) {
        super(context);
        initResources(context);
    }

    public ShotDistributionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public ShotDistributionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    public final void initResources(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float density = context.getResources().getDisplayMetrics().density;
        // Load drawables for each team/result combination
        homeSuccessDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_home_shot_success);
        awaySuccessDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_away_shot_success);
        homeFailDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_home_shot_fail);
        awayFailDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_away_shot_fail);

        // Rounded to the nearest pixel: density 2.75 gives 19 px for made shots and 21 px for
        // misses.
        successSizePx = (int) (7 * density + 0.5f);
        failSizePx = (int) (7.5f * density + 0.5f);
        touchRadius = 16 * density; // pixels on screen
        selectionDiameter = 15 * density; // pixels on screen
        selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectionPaint.setColor(Color.RED);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(2f);
    }

    /**
     * Stores the sizes without invalidating, so they take effect on the next draw.
     */
    public void setIconSizes(int successPx, int attemptPx) {
        this.successSizePx = successPx;
        this.failSizePx = attemptPx;
    }

    /**
     * Returns the index of the currently selected shot in the input list (or -1 if none)
     */
    public int getSelectedShotIndex() {
        return selectedIndex;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width comes straight from the spec and height follows the 81:50 ratio (width 500 gives
        // 810); resolveSize then lets an exact height spec override that value or an at-most spec
        // cap it.
        int height = (int) (width * COURT_LENGTH / (float) COURT_WIDTH); // height = width * 81 / 50
        int measuredH = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, measuredH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (clickListener != null) {
                float x = event.getX();
                float y = event.getY();
                // Starting at the squared touch radius means only points strictly inside it can
                // win; the closest one wins, and ties keep the earlier index. At density 3 the
                // radius is 48 px.
                float bestDistSq = touchRadius * touchRadius;
                int bestIdx = -1;
                for (int i = 0; i < screenPoints.size(); i++) {
                    // Stops when screenPoints outlasts shotPoints, as after setShotPoints shrinks
                    // the list before the next draw.
                    if (i >= shotPoints.size()) break;
                    float[] sp = screenPoints.get(i);
                    float dx = sp[0] - x;
                    float dy = sp[1] - y;
                    float distSq = dx * dx + dy * dy;
                    if (distSq < bestDistSq) {
                        bestDistSq = distSq;
                        bestIdx = i;
                    }
                }
                if (bestIdx >= 0) {
                    clickListener.onShotPointClick(shotPoints.get(bestIdx), bestIdx);
                    // Only a press on a point is consumed; other presses, and every press when no
                    // listener is set, go to the base View. The selection is not changed here.
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Register a listener to be notified when a shot point is clicked.
     */
    public void setOnShotPointClickListener(OnShotPointClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Sets the shot points to display and clears the current selection.
     */
    public void setShotPoints(List<ShotPoint> points) {
        // The view keeps its own list, so later changes to the caller's list are not seen, while
        // the ShotPoint objects themselves are shared.
        shotPoints.clear();
        if (points != null) {
            shotPoints.addAll(points);
        }
        selectedIndex = -1; // clear previous selection when data changes
        invalidate();
    }

    /**
     * Programmatically set the selected shot index (draws a visible circle around it).
     * Pass -1 to clear the selection. Redraws when the index changes.
     */
    public void setSelectedShotIndex(int index) {
        if (this.selectedIndex != index) {
            this.selectedIndex = index;
            invalidate();
        }
    }


    public static class ShotPoint {
        public int team;  // 1 = away, otherwise home
        public int shooterId;
        public int assistId;
        public int made;  // 1 = shot made
        public int points;   // shot points
        public int locationX;   // Player X coordinate
        public int locationY;   // Player Y coordinate
        public int quarter;    // quarter
        public String time;   // match time

        public ShotPoint(int team, int shooterId, int assistId, int made, int points, int locationX, int locationY, int quarter, String time) {
            this.team = team;
            this.shooterId = shooterId;
            this.assistId = assistId;
            this.made = made;
            this.points = points;
            this.locationX = locationX;
            this.locationY = locationY;
            this.quarter = quarter;
            this.time = time;
        }

    }

    /**
     * Builds a ShotPoint from a list of at least nine raw values; returns null otherwise.
     */
    public static ShotPoint parseShotPoint(List<Object> dataList) {
        // Values are read by position: team, shooter, assist, made, points, x, y, quarter, time;
        // any exception while converting them yields null.
        if (dataList == null || dataList.size() < 9) return null;
        try {
            int team = toInt(dataList.get(0));
            int shooterId = toInt(dataList.get(1));
            int assistId = toInt(dataList.get(2));
            int made = toInt(dataList.get(3));
            int points = toInt(dataList.get(4));
            int x = toInt(dataList.get(5));
            int y = toInt(dataList.get(6));
            int quarter = toInt(dataList.get(7));
            String time = dataList.get(8) != null ? dataList.get(8).toString() : "";
            return new ShotPoint(team, shooterId, assistId, made, points, x, y, quarter, time);
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Null and non-numeric text give 0. Number values truncate through intValue (3.7 gives 3),
     * while the string "3.7" fails parseInt and gives 0.
     */
    public static int toInt(Object o) {
        if (o == null) return 0;
        if (o instanceof Number) return ((Number) o).intValue();
        try { return Integer.parseInt(o.toString()); } catch (NumberFormatException e) { return 0; }
    }

    /**
     * Listener interface for clicks on points. ShotPoint is the parsed data model.
     */
    public interface OnShotPointClickListener {
        void onShotPointClick(ShotPoint shotPoint, int index);
    }
}
