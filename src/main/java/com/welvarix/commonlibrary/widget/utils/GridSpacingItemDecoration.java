/*
 * Spaces grid cells evenly, using the column index (the adapter position modulo spanCount) to
 * split each horizontal gap between neighbouring cells.
 */
package com.welvarix.commonlibrary.widget.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontal between columns, vertical between rows, and
 * around the edges too when includeEdge is set.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With edges on, column c of n gets left s - c*s/n and right (c+1)*s/n; for n=3 and
            // s=30 the pairs are 30/10, 20/20 and 10/30, so every gap, outer ones included, is 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            if (position < spanCount) outRect.top = verticalSpacing;
            outRect.bottom = verticalSpacing;
        } else {
            // Without edges, n=3 and s=30 give 0/20, 10/10 and 20/0, so inner gaps are 30 and the
            // outer edges stay flush; only rows after the first get a top gap.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            if (position >= spanCount) outRect.top = verticalSpacing;
        }
    }
}
