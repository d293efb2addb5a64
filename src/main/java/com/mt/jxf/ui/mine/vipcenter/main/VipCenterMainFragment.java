/*
 * Builds the VIP center main screen: a back button, a customer service button, and a two-page
 * ViewPager under a MagicIndicator tab strip. Both pages are fragments resolved from ARouter
 * routes. The tab titles come from a string array resource and are matched to pages by index.
 * Title taps move the pager, and ViewPagerHelper sends pager scrolls back to the indicator, so
 * tabs and pages stay in step either way.
 */
package com.mt.jxf.ui.mine.vipcenter.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.runtime.utils.DebounceClickListener;
import com.norvonor.sport.ui.ThemeManager;
import com.welvarix.commonlibrary.utils.DensityUtil;
import com.mt.jxf.R;
import com.mt.jxf.databinding.VipCenterFragmentBinding;
import com.mt.jxf.ui.base.BaseFragment;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;
import com.mt.jxf.ui.common.adapter.CommonFragmentPagerAdapter;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.ArrayList;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Route(path = "/vipCenter/vipCenterMainFragment")
public class VipCenterMainFragment extends BaseFragment<IPresenter<BaseView>, VipCenterFragmentBinding> {

    @Override
    public @Nullable
    VipCenterFragmentBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return VipCenterFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Hands the top bar container to the base fragment through this override.
     */
    @Override
    public View getOffsetView() {
        return getBinding().topLl;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Refreshes the status bar through the host activity before the views are wired;
        // requireActivity throws if the fragment is not attached.
        ThemeManager.INSTANCE.updateStatusBar(requireActivity());
        ViewPager viewPager = getBinding().viewPager;
        MagicIndicator magicIndicator = getBinding().tabLayout;
        // 返回
        getBinding().ivBack.setOnClickListener(v->finish());
        // 客服
        getBinding().ivRight.setOnClickListener(new DebounceClickListener(this::openCustomerService));
        // 添加对应的页面
        ArrayList<Fragment> fragmentsList = new ArrayList<>();
        // Each route is resolved to a fragment instance and cast. List order sets the page index:
        // page 0 is the VIP center page and page 1 the detail page, and the title at the same
        // index labels each one.
        fragmentsList.add((Fragment) getPostcard("/vipCenter/vipCenterFragment").navigation());
        fragmentsList.add((Fragment) getPostcard("/vipCenter/vipCenterDetailFragment").navigation());
        // The child fragment manager nests both pages in this fragment's lifecycle rather than the
        // activity's.
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getChildFragmentManager(),fragmentsList));
        // tabLayout
        String[] titles = getResources().getStringArray(R.array.vip_center_main_titles);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the title array, not the page list; for example, two
                // titles give two tabs over the two pages.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next, 40dp by 2dp, converted
                // to pixels for the screen density, in the accent colour.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.dp2px(context, 40.0F));
                indicator.setLineHeight(DensityUtil.dp2px(context, 2.0F));
                indicator.setColors(UiUtils.getColor2(R.color.jxf_colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The indicator asks for one title view per index below getCount, so the index
                // always falls inside titles.
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setNormalColor(context.getColor(R.color.color_text_third));
                colorTransitionPagerTitleView.setSelectedColor(context.getColor(R.color.jxf_colorAccent));
                colorTransitionPagerTitleView.setTextSize(18);
                // Tapping a title selects the page with the same index; viewPager is captured from
                // the enclosing method.
                colorTransitionPagerTitleView.setOnClickListener(v->viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line and title
        // colours follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 在线客服
     */
    public final Unit openCustomerService(View view) {
        // Opens the customer service center by route; the View argument is ignored. It is reached
        // only through the DebounceClickListener set up in initViewsAndEvents.
        navigateToPath("/customerService/customerServiceCenter");
        return null;
    }
}
