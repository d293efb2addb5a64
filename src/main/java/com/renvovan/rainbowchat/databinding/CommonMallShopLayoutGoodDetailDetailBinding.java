/*
 * Binds the goods detail "detail" layout, whose LinearLayout root must contain a single required
 * child, a CustomeTitleBar. inflate creates the tree and passes its root to bind. bind looks up
 * the title bar and either builds the binding or throws, naming the missing id.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * 商品详情的详情页面数据绑定信息。
 */
public final class CommonMallShopLayoutGoodDetailDetailBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout. A root of any other class fails with a
     * ClassCastException once the title bar has been found.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CustomeTitleBar common_mall_shop_layout_good_detail_detail_titleBar;

    public CommonMallShopLayoutGoodDetailDetailBinding(@NonNull LinearLayout rootView,
                                                        @NonNull CustomeTitleBar common_mall_shop_layout_good_detail_detail_titleBar) {
        this.rootView = rootView;
        this.common_mall_shop_layout_good_detail_detail_titleBar = common_mall_shop_layout_good_detail_detail_titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_mall_shop_layout_good_detail_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailDetailBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, an explicit break leaves the block on failure, so the code below
        // reports the title bar's id.
        missingId: {
            id = R.id.common_mall_shop_layout_good_detail_detail_titleBar;
            // findChildViewById returns null if no view with this id is found under rootView. A
            // view of another class under this id fails the assignment with a ClassCastException
            // instead.
            CustomeTitleBar common_mall_shop_layout_good_detail_detail_titleBar = ViewBindings.findChildViewById(rootView, id);
            if (common_mall_shop_layout_good_detail_detail_titleBar == null) {
                break missingId;
            }

            return new CommonMallShopLayoutGoodDetailDetailBinding((LinearLayout) rootView, common_mall_shop_layout_good_detail_detail_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
