/*
 * Builds a horizontal, centred row of page indicators, each an ImageView with a StateListDrawable
 * background that shows one color when selected and another otherwise. Three builders replace all
 * children with the requested count and select the first; they differ in size, corner radius and
 * colors. Two update methods move the selection later: one only toggles the selected state, the
 * other also resizes so the selected indicator stays wider. The update methods cast every child to
 * ImageView, so children are expected to come from the builders.
 */
package com.mt.jxf.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.welvarix.commonlibrary.utils.DensityUtil;
import com.mt.jxf.R;
import com.mt.jxf.ui.utils.UiUtils;

/**
 * 功能：指示器View
 */
public class IndicatorView extends LinearLayout {

    /**
     * Used to create the indicator views and to resolve colors and sizes.
     */
    private final Context mContext;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Children are centred, so the row stays centred for any count.
     */
    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Equals the indicator count, since the builders add nothing else.
     */
    public int getIndicatorsNumber() {
        return getChildCount();
    }


    /**
     * A count of zero or less does nothing and keeps any existing indicators. Otherwise each
     * indicator is a 12 x 4 dp rounded bar, 5 dp from its neighbour, and only the first is
     * selected.
     */
    public void setIndicators(int defaultIndicatorsNumber) {
        if (defaultIndicatorsNumber > 0) {
            removeAllViews();
            // The resource values are resolved once, outside the loop; each indicator still gets
            // its own drawable instances.
            int mCornersRadius = UiUtils.getDimensionPixels(R.dimen.corners_radius_dp_2);
            int mSelectedIndicatorColor = mContext.getColor(R.color.jxf_colorAccent);
            int mNormalIndicatorColor = mContext.getColor(R.color.color_text_third);
            for (int i = 0; i < defaultIndicatorsNumber; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GradientDrawable selectedDrawable = new GradientDrawable();
                selectedDrawable.setCornerRadius(mCornersRadius);
                selectedDrawable.setColor(mSelectedIndicatorColor);
                GradientDrawable normalDrawable = new GradientDrawable();
                normalDrawable.setCornerRadius(mCornersRadius);
                normalDrawable.setColor(mNormalIndicatorColor);
                StateListDrawable stateListDrawable = new StateListDrawable();
                // Order matters: StateListDrawable picks the first matching entry, and the empty
                // state set matches every state, so the selected entry has to come first.
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                stateListDrawable.addState(new int[]{}, normalDrawable);
                imageView.setBackground(stateListDrawable);
                // Index 0 starts selected and the rest start unselected, so the row shows a
                // selection before any update call.
                if (i == 0) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                }
                LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DensityUtil.dp2px(mContext, 12),
                        DensityUtil.dp2px(mContext, 4));
                // The margin goes only before the second and later indicators, so there is no
                // leading gap to push the row off centre.
                if (i > 0) {
                    layoutParams.leftMargin = DensityUtil.dp2px(mContext, 5);
                }
                imageView.setLayoutParams(layoutParams);
                addView(imageView);
            }
        }
    }

    /**
     * 设置自定义指示器
     *
     * @param defaultIndicatorsNumber 指示器数量
     * @param cornersRadiusDp         指示器圆角 单位DP
     * @param selectedIndicatorColor  选中指示器背景色
     * @param normalIndicatorColor    未选中的指示器背景色
     */
    public void setCustomIndicators(int defaultIndicatorsNumber, int cornersRadiusDp, @ColorRes int selectedIndicatorColor, @ColorRes int normalIndicatorColor) {
        // Same rules as setIndicators, but the colors are resource ids resolved here and the
        // corner radius is given in dp.
        if (defaultIndicatorsNumber > 0) {
            removeAllViews();
            int mCornersRadius = DensityUtil.dp2px(mContext, cornersRadiusDp);
            int mSelectedIndicatorColor = mContext.getColor(selectedIndicatorColor);
            int mNormalIndicatorColor = mContext.getColor(normalIndicatorColor);
            for (int i = 0; i < defaultIndicatorsNumber; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GradientDrawable selectedDrawable = new GradientDrawable();
                selectedDrawable.setCornerRadius(mCornersRadius);
                selectedDrawable.setColor(mSelectedIndicatorColor);
                GradientDrawable normalDrawable = new GradientDrawable();
                normalDrawable.setCornerRadius(mCornersRadius);
                normalDrawable.setColor(mNormalIndicatorColor);
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                stateListDrawable.addState(new int[]{}, normalDrawable);
                imageView.setBackground(stateListDrawable);
                if (i == 0) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                }
                // The first indicator starts 10 dp wide and the rest 3 dp, all 3 dp tall: a short
                // bar followed by small squares. updateCustomSelectedIndicator applies the same
                // sizes when the selection moves.
                int indicatorWidth;
                if (i == 0) {
                    indicatorWidth = DensityUtil.dp2px(mContext, 10);
                } else {
                    indicatorWidth = DensityUtil.dp2px(mContext, 3);
                }
                LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        indicatorWidth,
                        DensityUtil.dp2px(mContext, 3));
                if (i > 0) {
                    layoutParams.leftMargin = DensityUtil.dp2px(mContext, 5);
                }
                imageView.setLayoutParams(layoutParams);
                addView(imageView);
            }
        }
    }


    /**
     * 设置圆形指示器
     *
     * @param defaultIndicatorsNumber 指示器数量
     */
    public void setCircleIndicators(int defaultIndicatorsNumber) {
        // Same as setIndicators but each indicator is 5 x 5 dp; how round it looks depends on the
        // shared corner-radius resource relative to that size.
        if (defaultIndicatorsNumber > 0) {
            removeAllViews();
            int mCornersRadius = UiUtils.getDimensionPixels(R.dimen.corners_radius_dp_2);
            int mSelectedIndicatorColor = mContext.getColor(R.color.jxf_colorAccent);
            int mNormalIndicatorColor = mContext.getColor(R.color.color_text_third);
            for (int i = 0; i < defaultIndicatorsNumber; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GradientDrawable selectedDrawable = new GradientDrawable();
                selectedDrawable.setCornerRadius(mCornersRadius);
                selectedDrawable.setColor(mSelectedIndicatorColor);
                GradientDrawable normalDrawable = new GradientDrawable();
                normalDrawable.setCornerRadius(mCornersRadius);
                normalDrawable.setColor(mNormalIndicatorColor);
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
                stateListDrawable.addState(new int[]{}, normalDrawable);
                imageView.setBackground(stateListDrawable);
                if (i == 0) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                }
                LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        DensityUtil.dp2px(mContext, 5),
                        DensityUtil.dp2px(mContext, 5));
                if (i > 0) {
                    layoutParams.leftMargin = DensityUtil.dp2px(mContext, 5);
                }
                imageView.setLayoutParams(layoutParams);
                addView(imageView);
            }
        }
    }

    /**
     * 更新自定义选中指示器
     *
     * @param selectedIndex 选中位置
     */
    public void updateCustomSelectedIndicator(int selectedIndex) {
        // Pairs with setCustomIndicators. With no indicators, or an index outside 0 to count - 1,
        // nothing changes.
        int indicatorsNumber = getChildCount();
        if (indicatorsNumber > 0 && selectedIndex >= 0 && selectedIndex <= indicatorsNumber - 1) {
            for (int i = 0; i < indicatorsNumber; i++) {
                if (i == selectedIndex) {
                    ImageView showInfoIndicatorView = (ImageView) getChildAt(i);
                    LinearLayout.LayoutParams layoutParams = (LayoutParams) showInfoIndicatorView.getLayoutParams();
                    // The selected indicator becomes 10 x 3 dp and every other one 3 x 3 dp, so
                    // the wide bar moves to the new position.
                    layoutParams.width = DensityUtil.dp2px(mContext, 10);
                    layoutParams.height = DensityUtil.dp2px(mContext, 3);
                    // Passing the changed params back through setLayoutParams makes the new size
                    // take effect on the next layout.
                    showInfoIndicatorView.setLayoutParams(layoutParams);
                    showInfoIndicatorView.setSelected(true);
                } else {
                    ImageView showInfoIndicatorView = (ImageView) getChildAt(i);
                    LinearLayout.LayoutParams layoutParams = (LayoutParams) showInfoIndicatorView.getLayoutParams();
                    layoutParams.width = DensityUtil.dp2px(mContext, 3);
                    layoutParams.height = DensityUtil.dp2px(mContext, 3);
                    showInfoIndicatorView.setLayoutParams(layoutParams);
                    showInfoIndicatorView.setSelected(false);
                }
            }
        }

    }

    /**
     * 更新选中指示器
     *
     * @param selectedIndex 选中位置
     */
    public void updateSelectedIndicator(int selectedIndex) {
        // Pairs with setIndicators and setCircleIndicators: sizes stay as built and only the
        // selected state changes; out-of-range indexes are ignored.
        int indicatorsNumber = getChildCount();
        if (indicatorsNumber > 0 && selectedIndex >= 0 && selectedIndex <= indicatorsNumber - 1) {

            // Every indicator is visited, so the one selected before is cleared without having to
            // track it.
            for (int i = 0; i < indicatorsNumber; i++) {
                if (i == selectedIndex) {
                    ((ImageView) getChildAt(i)).setSelected(true);
                } else {
                    ((ImageView) getChildAt(i)).setSelected(false);
                }
            }
        }

    }
}
