/*
 * Binds a RelativeLayout root holding a ViewPager, four indicator ImageViews and a LinearLayout.
 * inflate loads R.layout.widget_simple_viewpager and hands the root to bind. bind resolves the
 * children by id in a fixed order and builds the binding only when every lookup succeeds,
 * otherwise throwing with the first missing id. The root itself fills two fields, rootView and
 * contentLayout, so nothing is looked up for the latter.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.renvovan.rainbowchat.R;

/** 此控件定义了一个简单的ViewPager及其底部指示器 */
public final class WidgetSimpleViewpagerBinding implements ViewBinding {
    /**
     * The same object as contentLayout; bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * indicator1 to indicator4 come from the chatting_list_view_bottom_waves_indicator ids, in
     * that numeric order.
     */
    @NonNull
    public final ImageView indicator1;

    @NonNull
    public final ImageView indicator2;

    @NonNull
    public final ImageView indicator3;

    @NonNull
    public final ImageView indicator4;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter names follow the layout ids while the fields use shorter names; the mapping is by
     * position, so the sixth argument becomes bottomLayout and the seventh contentLayout, and
     * callers must keep this exact order.
     */
    public WidgetSimpleViewpagerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView chattingListViewBottomWavesIndicator1,
            @NonNull ImageView chattingListViewBottomWavesIndicator2,
            @NonNull ImageView chattingListViewBottomWavesIndicator3,
            @NonNull ImageView chattingListViewBottomWavesIndicator4,
            @NonNull LinearLayout widgetSimpleViewpagerLayoutBottom,
            @NonNull RelativeLayout widgetSimpleViewpagerRl,
            @NonNull ViewPager widgetSimpleViewpagerViewPager) {
        this.rootView = rootView;
        this.indicator1 = chattingListViewBottomWavesIndicator1;
        this.indicator2 = chattingListViewBottomWavesIndicator2;
        this.indicator3 = chattingListViewBottomWavesIndicator3;
        this.indicator4 = chattingListViewBottomWavesIndicator4;
        this.bottomLayout = widgetSimpleViewpagerLayoutBottom;
        this.contentLayout = widgetSimpleViewpagerRl;
        this.viewPager = widgetSimpleViewpagerViewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSimpleViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSimpleViewpagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation; with attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.widget_simple_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSimpleViewpagerBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run indicator1, indicator2, indicator3, indicator4, the bottom layout, then
            // the pager, and the first null stops the chain; if indicator2 and the pager are both
            // absent, the error names only indicator2.
            id = R.id.chatting_list_view_bottom_waves_indicator1;
            ImageView chattingListViewBottomWavesIndicator1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewBottomWavesIndicator1 == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_bottom_waves_indicator2;
            ImageView chattingListViewBottomWavesIndicator2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewBottomWavesIndicator2 == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_bottom_waves_indicator3;
            ImageView chattingListViewBottomWavesIndicator3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewBottomWavesIndicator3 == null) {
                break missingId;
            }

            id = R.id.chatting_list_view_bottom_waves_indicator4;
            ImageView chattingListViewBottomWavesIndicator4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (chattingListViewBottomWavesIndicator4 == null) {
                break missingId;
            }

            id = R.id.widget_simple_viewpager_layoutBottom;
            LinearLayout widgetSimpleViewpagerLayoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (widgetSimpleViewpagerLayoutBottom == null) {
                break missingId;
            }

            // contentLayout is the root itself, so this step cannot fail and leaves id unchanged;
            // a root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout widgetSimpleViewpagerRl = (RelativeLayout) rootView;

            id = R.id.widget_simple_viewpager_viewPager;
            ViewPager widgetSimpleViewpagerViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (widgetSimpleViewpagerViewPager == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the root appears twice, as
            // rootView and as contentLayout.
            return new WidgetSimpleViewpagerBinding((RelativeLayout) rootView,
                    chattingListViewBottomWavesIndicator1, chattingListViewBottomWavesIndicator2,
                    chattingListViewBottomWavesIndicator3, chattingListViewBottomWavesIndicator4,
                    widgetSimpleViewpagerLayoutBottom, widgetSimpleViewpagerRl,
                    widgetSimpleViewpagerViewPager);
        }
        // Reached only through a break; id then names the failed lookup, whose package:type/entry
        // resource name ends the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
