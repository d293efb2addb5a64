// Stands in for zhpan's ViewPagerIndicator (com.zhpan.indicator.IndicatorView), which no registry
// here serves: the called members only. Draws one slider per page, the current one in the checked
// colour and width, and follows a ViewPager2.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Draws one rounded bar per page in a row, with the current page's bar in the checked colour and
 * width, and moves that mark when the pager selects a page. The slide mode and style are stored
 * but never read, so every style draws the same rounded bars. In the library, by contrast, the
 * style changes the shape, such as circles or dashes.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF666666;
    private float normalWidth = 8f;
    private float checkedWidth = 8f;
    private float sliderHeight = 8f;
    private float sliderGap = 8f;
    private int slideMode;
    private int indicatorStyle;
    private int pageSize;
    private int currentPosition;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public IndicatorView setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        return this;
    }

    public IndicatorView setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
        return this;
    }

    public IndicatorView setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    /** The number of sliders; redraws at once. */
    public IndicatorView setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (currentPosition >= pageSize) currentPosition = 0;
        requestLayout();
        invalidate();
        return this;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        RecyclerViewCount count = new RecyclerViewCount(viewPager);
        setPageSize(count.get());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(Math.max(0, pageSize - 1) * (normalWidth + sliderGap) + checkedWidth);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) Math.ceil(sliderHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) return;
        float left = 0f;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            float w = checked ? checkedWidth : normalWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            rect.set(left, 0, left + w, sliderHeight);
            canvas.drawRoundRect(rect, sliderHeight / 2, sliderHeight / 2, paint);
            left += w + sliderGap;
        }
    }

    private static final class RecyclerViewCount {
        private final ViewPager2 pager;

        RecyclerViewCount(ViewPager2 pager) {
            this.pager = pager;
        }

        int get() {
            return pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        }
    }
}
