/*
 * Image view whose drawing is clipped to rounded corners by a RoundViewDelegate. Each constructor
 * creates the delegate and then overrides its 20 dp default radius: 12 dp when built from code
 * alone, 8 dp when inflated with attributes. onLayout copies the current size into the delegate's
 * bounds, and draw() wraps the normal drawing between the delegate's layers and a restore.
 */
package com.norvonor.sport.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    public RoundImageView(Context context) {
        super(context);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this);
            // Converted through screen density, so 12 dp at a density of 2.0 gives a radius of 24
            // px.
            delegate.radius = dpToPx(context, 12);
        }
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this);
            delegate.radius = dpToPx(context, 8);
        }
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (delegate == null) {
            delegate = new RoundViewDelegate(this);
            delegate.radius = dpToPx(context, 8);
        }
    }

    public RoundViewDelegate delegate;

    /**
     * 获得像素值
     */
    public float dpToPx(@NonNull Context context, @Dimension(unit = Dimension.DP) int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        // Must come before super.draw, since the delegate's second layer is what applies SRC_IN to
        // the content drawn next.
        delegate.drawRoundClip(canvas);
        // The entire View have draw and clip to round after this code.
        super.draw(canvas);
        // Restore the xfermode layer.
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        // Until the first layout the bounds stay 0 x 0, so the layers and the rounded mask cover
        // nothing.
        delegate.setSize(width, height);
    }
}
