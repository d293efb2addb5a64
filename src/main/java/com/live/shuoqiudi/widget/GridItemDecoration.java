/*
 * Draws coloured gaps for grid RecyclerViews. getItemOffsets reserves room around each item, and
 * onDrawOver paints the divider drawable over those gaps: first horizontal bars below items, then
 * vertical bars to their right. horizonSpan sets the gap height between rows and verticalSpan the
 * gap width between columns, and showLastLine decides whether the last row gets a bottom gap and
 * bar. The span count comes from a GridLayoutManager or a StaggeredGridLayoutManager, and the
 * nested Builder gathers the settings in pixels before build.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int horizonSpan;
    public int verticalSpan;
    public Drawable divider;
    public boolean showLastLine;

    public GridItemDecoration(int horizonSpan, int verticalSpan, @ColorInt final int color, boolean showLastLine) {
        this.horizonSpan = horizonSpan;
        this.showLastLine = showLastLine;
        this.verticalSpan = verticalSpan;
        divider = new ColorDrawable(color);
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // This uses the adapter position, while drawHorizontal and getItemOffsets use the
            // layout position.
            int count = parent.getChildViewHolder(child).getAdapterPosition();
            // The bar is skipped after each item whose position ends a row, e.g. positions 2, 5
            // and 8 with three spans.
            if ((count + 1) % getSpanCount2(parent) != 0) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getTop() - params.topMargin;
                // Adding horizonSpan extends the bar down through the row gap, so vertical and
                // horizontal bars meet at the corners.
                final int bottom = child.getBottom() + params.bottomMargin + horizonSpan;
                final int left = child.getRight() + params.rightMargin;
                int right = left + verticalSpan;
                // The last attached child gets a zero-width rectangle, so no bar shows after it.
                if (i == childCount - 1) {
                    right = left;
                }
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * With 7 items and 3 spans the remainder is 1, so only position 6 is in the last row; with 6
     * items the remainder is 0, so positions 3 to 5 are.
     */
    public final boolean isLastRow(int pos, int spanCount, int childCount) {
        int remainder = childCount % spanCount;
        if (remainder == 0) {
            return pos >= childCount - spanCount;
        }
        return pos >= childCount - remainder;
    }

    public final int getSpanCount2(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The value stays -1 for any other layout manager.
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public final boolean isLastInGroup(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return isLastRow(pos, spanCount, childCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return isLastRow(pos, spanCount, childCount);
            } else {
                // In a horizontal staggered grid a group is a column of spanCount items, so the
                // last item of each column counts, e.g. positions 2 and 5 with three spans.
                return (pos + 1) % spanCount == 0;
            }
        }
        return false;
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        int spanCount = getSpanCount2(parent);
        int itemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int pos = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            // This compares against the adapter item count, not the attached child count, so only
            // the real final row is skipped.
            if (isLastInGroup(parent, pos, spanCount, itemCount) && !showLastLine) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + horizonSpan;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount2(parent);
        int childCount = parent.getAdapter().getItemCount();
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Negative positions get no offsets, and outRect is left as it was passed in.
        if (pos < 0) return;

        // Splitting verticalSpan by column keeps every item's total inset equal while each inner
        // gap equals verticalSpan. With 3 spans and 30px, columns get left/right 0/20, 10/10 and
        // 20/0, and adjoining pairs sum to 30.
        int column = pos % spanCount;
        outRect.set(
                verticalSpan * column / spanCount, 0,
                verticalSpan - verticalSpan * (column + 1) / spanCount,
                isLastInGroup(parent, pos, spanCount, childCount) ? (showLastLine ? horizonSpan : 0) : horizonSpan
        );
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    /**
     * Defaults are a white divider, zero spacing and a shown last line; each setter returns the
     * builder so calls can chain.
     */
    public static class Builder {
        public Context context;
        public Resources resources;
        public boolean showLastLine;
        public int horizontalSpacing;
        public int verticalSpacing;
        public int color;

        public Builder(Context context) {
            this.context = context;
            resources = context.getResources();
            showLastLine = true;
            horizontalSpacing = 0;
            verticalSpacing = 0;
            color = Color.WHITE;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpacing, verticalSpacing, color, showLastLine);
        }

        public GridItemDecoration.Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public GridItemDecoration.Builder setColorRes(@ColorRes int id) {
            return setColor(ContextCompat.getColor(context, id));
        }

        public GridItemDecoration.Builder setHorizontalSpacing(float horizontalSpacing) {
            // Applying COMPLEX_UNIT_PX returns the value unchanged, so this only truncates the
            // float to whole pixels; setHorizontalSpacingRes reads a dimension resource instead.
            this.horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, horizontalSpacing, resources.getDisplayMetrics());
            return this;
        }

        public GridItemDecoration.Builder setHorizontalSpacingRes(@DimenRes int id) {
            this.horizontalSpacing = resources.getDimensionPixelSize(id);
            return this;
        }

        public GridItemDecoration.Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration.Builder setVerticalSpacing(float verticalSpacing) {
            this.verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, verticalSpacing, resources.getDisplayMetrics());
            return this;
        }

        public GridItemDecoration.Builder setVerticalSpacingRes(@DimenRes int id) {
            this.verticalSpacing = resources.getDimensionPixelSize(id);
            return this;
        }
    }
}
