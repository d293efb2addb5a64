/*
 * Places children left to right and wraps to a new row when the next child, margins included,
 * would pass the available width. onMeasure runs this wrap pass to size the group from the widest
 * row and the sum of row heights. onLayout repeats the pass to fill lineViews and lineHeights,
 * then places each child. Both passes cast child params to MarginLayoutParams, which the
 * overridden generators supply for children inflated from XML or added without params.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class ZFlowLayout extends ViewGroup {

    /**
     * Rebuilt on every onLayout as one list of children per row, index-aligned with lineHeights.
     */
    public List<List<View>> lineViews = new ArrayList<>();
    public List<Integer> lineHeights = new ArrayList<>();

    public ZFlowLayout(Context context) {
        this(context, null);
    }

    public ZFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returns margin-aware params so the casts in onMeasure and onLayout succeed and XML
        // margins are honored.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);


        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;

        int cCount = getChildCount();

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //获取子View的宽和高
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            // Wrap test. With a width of 300 and children 120, 120 and 120 wide including margins,
            // the third makes 360 > 300 and starts a new row, giving a width of 240 and a height
            // of both row heights. A child wider than the whole width wraps even when it is first,
            // leaving an empty zero-height row before it.
            if (lineWidth + childWidth > sizeWidth) {
                width = Math.max(width, lineWidth);// 然后再取得整个流式布局的宽度(最宽的一行为准)
                height += lineHeight; //取得整个流式布局的高度(每一行相加)
                //另起一行
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
//如果当前行放得下,那么当前宽度加上
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //如果是最后一个子View,那么宽和高都要做最后的比较
            if (i == cCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }
        // With EXACTLY specs the group keeps the parent's size; other modes use the computed
        // content size.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {


        // Cleared first because onLayout can run many times; without this, rows would pile up.
        lineViews.clear();
        lineHeights.clear();
        // Uses the laid-out width rather than the measure spec, so the row breaks follow the final
        // size.
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

// 记录当前行的view
        List<View> lineViewList = new ArrayList<>();
        int cCount = getChildCount();
//遍历所有子View，然后根据大小判断是否需要换行，还有存储了某一行的所有view和行高
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            //如果需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width) {
// 记录当前行的高度
                lineHeights.add(lineHeight);
// 记录当前行的view
                lineViews.add(lineViewList);

                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineWidth = 0;
                lineViewList = new ArrayList<>();
            }

            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);

            lineViewList.add(child);

        }
        // 最后的一行记录下数据
        lineHeights.add(lineHeight);
        lineViews.add(lineViewList);

        int left = 0;
        int top = 0;
//逐行布局
        int lineNums = lineViews.size();
        for (int i = 0; i < lineNums; i++) {
//某一行
            List<View> lineViews = this.lineViews.get(i);

            lineHeight = lineHeights.get(i);
//某一行的子View
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped when placing, though they were still counted when the
                // rows were split above.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                // Each child sits inside its margins. left advances by the child's full width plus
                // margins, and top advances by the row's tallest height plus margins after each
                // row.
                int lc = left + lp.leftMargin;

                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            }
            left = 0;
            top += lineHeight;
        }

    }
}
