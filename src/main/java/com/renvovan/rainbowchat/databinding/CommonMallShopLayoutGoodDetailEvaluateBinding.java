/*
 * Binds the goods evaluation screen: a LinearLayout root holding a ListView of evaluations and a
 * CustomeTitleBar. inflate creates the tree and calls bind. bind looks up the list first and then
 * the title bar, and either constructs the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * 商品评价数据层绑定信息。
 */
public final class CommonMallShopLayoutGoodDetailEvaluateBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout. The cast runs only after both children are
     * found, so a missing child is reported before a wrong root type.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ListView common_mall_shop_layout_good_detail_evaluate_listView;
    @NonNull
    public final CustomeTitleBar common_mall_shop_layout_good_detail_evaluate_titleBar;

    public CommonMallShopLayoutGoodDetailEvaluateBinding(@NonNull LinearLayout rootView,
                                                          @NonNull ListView common_mall_shop_layout_good_detail_evaluate_listView,
                                                          @NonNull CustomeTitleBar common_mall_shop_layout_good_detail_evaluate_titleBar) {
        this.rootView = rootView;
        this.common_mall_shop_layout_good_detail_evaluate_listView = common_mall_shop_layout_good_detail_evaluate_listView;
        this.common_mall_shop_layout_good_detail_evaluate_titleBar = common_mall_shop_layout_good_detail_evaluate_titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_mall_shop_layout_good_detail_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailEvaluateBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so after leaving the block the message names
        // whichever view was absent.
        int id;
        missingId: {
            id = R.id.common_mall_shop_layout_good_detail_evaluate_listView;
            ListView common_mall_shop_layout_good_detail_evaluate_listView = ViewBindings.findChildViewById(rootView, id);
            // If the list is missing, control skips this branch and runs off the end of the
            // labeled block. That has the same effect as the break below, with id still holding
            // the list's id.
            if (common_mall_shop_layout_good_detail_evaluate_listView != null) {
                id = R.id.common_mall_shop_layout_good_detail_evaluate_titleBar;
                CustomeTitleBar common_mall_shop_layout_good_detail_evaluate_titleBar = ViewBindings.findChildViewById(rootView, id);
                // Worked case: the list is found but the title bar is not. id now holds the title
                // bar's id, the break exits, and the error reports the title bar.
                if (common_mall_shop_layout_good_detail_evaluate_titleBar == null) {
                    break missingId;
                }

                return new CommonMallShopLayoutGoodDetailEvaluateBinding((LinearLayout) rootView, common_mall_shop_layout_good_detail_evaluate_listView, common_mall_shop_layout_good_detail_evaluate_titleBar);
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id. It throws
        // Resources.NotFoundException if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
