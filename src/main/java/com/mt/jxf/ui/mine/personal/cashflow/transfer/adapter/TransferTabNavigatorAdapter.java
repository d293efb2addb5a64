/*
 * Supplies a MagicIndicator CommonNavigator with one colour-changing title view per string in
 * titles and a fixed-size underline indicator in the accent colour. Taps on a title are passed by
 * index to the listener set with setOnClickListener. The adapter does not change the selected tab
 * itself, so that listener has to do it.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.adapter;

import android.content.Context;

import com.welvarix.commonlibrary.utils.DensityUtil;
import com.mt.jxf.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TransferTabNavigatorAdapter extends CommonNavigatorAdapter {

    public final List<String> titles;
    /**
     * Null until setOnClickListener is called, and taps made while it is null are ignored.
     */
    public TransferTabNavigatorAdapter.OnTabItemClickListener tabClickListener;

    public TransferTabNavigatorAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs, so no title views are requested.
        return (titles != null) ? titles.size() : 0;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The line is 40 dp wide and 2 dp tall, converted to pixels for the current screen
        // density.
        indicator.setLineWidth(DensityUtil.dp2px(context, 40));
        indicator.setLineHeight(DensityUtil.dp2px(context, 2));
        indicator.setColors(
                context.getColor(R.color.jxf_colorAccent)
        );

        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        // index must lie within titles; it is the same position later passed to onTabClick.
        titleView.setText(titles.get(index));
        titleView.setNormalColor(context.getColor(R.color.color_text_primary));
        titleView.setSelectedColor(context.getColor(R.color.jxf_colorAccent));
        titleView.setTextSize(14);
        // Each title gets 10 dp of padding on both sides, converted to pixels.
        int paddingHorizontal = DensityUtil.dp2px(context, 10);
        titleView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        // The listener field is read at tap time, not when the view is built, so a listener set
        // after the titles exist still receives clicks.
        titleView.setOnClickListener(v -> {
            if (this.tabClickListener != null) {
                this.tabClickListener.onTabClick(index);
            }
        });
        return titleView;
    }

    /**
     * Replaces any earlier listener, and passing null turns tab clicks off.
     */
    public void setOnClickListener(OnTabItemClickListener listener) {
        this.tabClickListener = listener;
    }

    public interface OnTabItemClickListener {
        void onTabClick(int position);
    }
}
