/*
 * A RelativeLayout that wraps one full-width tip item view and moves it vertically to follow the
 * selected sidebar entry. showTip first updates the text and then sets the item's top margin to 32
 * dp above the given y position, which triggers a relayout.
 */
package com.norvonor.sport.ui.pages.searchfilter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FilterQuickSideBarTipsView extends RelativeLayout {
    public FilterQuickSideBarTipsItemView tipsItemView;

    public FilterQuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public FilterQuickSideBarTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterQuickSideBarTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor the child is never created, so tipsItemView stays null there.
        if (isInEditMode()){
            return;
        }
        initView(context,attrs);
    }

    public final void initView(Context context, AttributeSet attrs){
        tipsItemView = new FilterQuickSideBarTipsItemView(context, attrs);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(tipsItemView, layoutParams);
    }

    //显示tips文本
    public void showTip(String text, float itemTop) {
        tipsItemView.setText(text);
        FilterQuickSideBarTipsView.LayoutParams tlp = (FilterQuickSideBarTipsView.LayoutParams) tipsItemView.getLayoutParams();
        tlp.topMargin = (int)(itemTop - UIUtil.dip2px(getContext(),32D));
        tipsItemView.setLayoutParams(tlp);
    }

}
