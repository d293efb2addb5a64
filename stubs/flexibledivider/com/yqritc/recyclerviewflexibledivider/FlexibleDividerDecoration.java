// Stand-in for yqritc's RecyclerView-FlexibleDivider (not served on Maven Central): solid dividers
// of one color and size between rows or columns, inset by a margin; only the builder calls the
// betting module makes.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint paint = new Paint();
    protected final int size;
    /** Insets at the line's two ends: left and right for rows, top and bottom for columns. */
    protected final int marginStart;
    protected final int marginEnd;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        size = builder.size;
        marginStart = builder.marginStart;
        marginEnd = builder.marginEnd;
    }

    /** The divider's bounds after the given child. */
    protected abstract Rect bounds(RecyclerView parent, View child);

    /** Room left after the child for its divider. */
    protected abstract void offsets(Rect outRect);

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            c.drawRect(bounds(parent, parent.getChildAt(i)), paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null && position < adapter.getItemCount() - 1) offsets(outRect);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int color;
        private int size = 1;
        private int marginStart;
        private int marginEnd;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(androidx.core.content.ContextCompat.getColor(context, colorId));
        }

        public T sizeResId(int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public T margin(int margin) {
            return margin(margin, margin);
        }

        public T margin(int start, int end) {
            this.marginStart = start;
            this.marginEnd = end;
            return (T) this;
        }
    }
}
