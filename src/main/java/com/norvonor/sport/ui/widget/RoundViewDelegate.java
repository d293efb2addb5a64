package com.norvonor.sport.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;

import com.norvonor.runtime.EngineKt;

/**
 * Round corners Delegate
 *
 */
public class RoundViewDelegate {
    public final RectF bounds; // 视图边界
    public float radius;       // 圆角半径
    public final Paint xfermodePaint;  // 画笔
    public final Paint solidPaint;     // 画笔
    public final View view;   // 视图

    public RoundViewDelegate(View view) {
        bounds = new RectF();
        // The 20dp default is converted with the Context held in EngineKt.app. RoundImageView
        // overwrites it right after construction.
        radius = dpToPx(EngineKt.app, 20); // 默认圆角20dp
        xfermodePaint = new Paint();
        solidPaint = new Paint();
        this.view = view;
        initPaints();
    }

    /**
     * Must call this method before {@link #view} draws its content.
     * Or the view not clip round corners.
     */
    public void drawRoundClip(@NonNull Canvas canvas) {
        // A new layer in this time.
        canvas.saveLayer(bounds, solidPaint, Canvas.ALL_SAVE_FLAG);
        // Only the alpha of this opaque white shape matters to SRC_IN, so content survives just
        // inside the rounded corners. After this method returns, two layers sit on the save stack.
        canvas.drawRoundRect(bounds, radius, radius, solidPaint);   // 画圆角矩形
        // A new layer in this time, recorded drawRoundRect() method draw. (saved bounds information)
        canvas.saveLayer(bounds, xfermodePaint, Canvas.ALL_SAVE_FLAG);
        // At this moment, user(dev) call super.onDraw() method in View subClass.
    }

    /**
     * 获得像素值
     */
    public float dpToPx(@NonNull Context context, @Dimension(unit = Dimension.DP) int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Final because the constructor calls it; an override would run before a subclass's own fields
     * were set.
     */
    public final void initPaints() {
        // 处理图像
        xfermodePaint.setAntiAlias(true);   // 抗锯齿
        // SRC_IN is applied when this layer is restored, keeping its pixels only where the layer
        // beneath has alpha.
        xfermodePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));  // PorterDuff.Mode.SRC_IN -- 显示上层绘制图片
        // 绘图
        solidPaint.setAntiAlias(true);  // 抗锯齿
        solidPaint.setColor(0xFFFFFFFF);    // 画笔颜色
    }

    public void setSize(int width, int height) {
        // Origin 0,0 puts bounds in the view's own coordinates, matching the canvas passed to
        // draw().
        bounds.set(0, 0, width, height);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Assigning radius directly, as RoundImageView does, skips this redraw.
        if (view != null) view.invalidate();    // 刷视图
    }
}
