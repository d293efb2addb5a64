/*
 * Binds one row of the evaluation list: a LinearLayout root with three TextViews, for the
 * evaluation content, its time and the reviewer's nickname. inflate builds a row and calls bind.
 * bind checks content, then time, then nickname, and builds the binding only if all three exist.
 * Otherwise it throws, naming the first missing id. A list adapter can also call bind on an
 * existing row view, since bind needs only the root.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvovan.rainbowchat.R;

/**
 * 商品评价ListView item数据层绑定信息。
 */
public final class CommonMallShopLayoutGoodDetailEvaluateListItemBinding implements ViewBinding {
    /**
     * Root of the row, cast from the view passed to bind. A root that is not a LinearLayout fails
     * with a ClassCastException, but only after all three text views are found.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView common_mall_shop_layout_good_detail_evaluate_item_eva_content;
    @NonNull
    public final TextView common_mall_shop_layout_good_detail_evaluate_item_eva_time;
    @NonNull
    public final TextView common_mall_shop_layout_good_detail_evaluate_item_nickname;

    /**
     * Assigns the references without checking them. The three TextView parameters share a type, so
     * passing them in the wrong order still compiles and would show, for example, the time in the
     * nickname view.
     */
    public CommonMallShopLayoutGoodDetailEvaluateListItemBinding(@NonNull LinearLayout rootView,
                                                                  @NonNull TextView common_mall_shop_layout_good_detail_evaluate_item_eva_content,
                                                                  @NonNull TextView common_mall_shop_layout_good_detail_evaluate_item_eva_time,
                                                                  @NonNull TextView common_mall_shop_layout_good_detail_evaluate_item_nickname) {
        this.rootView = rootView;
        this.common_mall_shop_layout_good_detail_evaluate_item_eva_content = common_mall_shop_layout_good_detail_evaluate_item_eva_content;
        this.common_mall_shop_layout_good_detail_evaluate_item_eva_time = common_mall_shop_layout_good_detail_evaluate_item_eva_time;
        this.common_mall_shop_layout_good_detail_evaluate_item_nickname = common_mall_shop_layout_good_detail_evaluate_item_nickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailEvaluateListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailEvaluateListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_mall_shop_layout_good_detail_evaluate_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailEvaluateListItemBinding bind(@NonNull View rootView) {
        // Holds whichever id was being checked when the chain stopped, so the exception message
        // can name it.
        int id;
        // The first two lookups exit by failing their if; the third exits through the explicit
        // break. All three paths end at the same exception code with id set to the view that was
        // absent.
        missingId: {
            id = R.id.common_mall_shop_layout_good_detail_evaluate_item_eva_content;
            // findChildViewById returns null if no view with this id is found under rootView. A
            // view of a non-TextView class under this id fails with a ClassCastException instead.
            TextView common_mall_shop_layout_good_detail_evaluate_item_eva_content = ViewBindings.findChildViewById(rootView, id);
            if (common_mall_shop_layout_good_detail_evaluate_item_eva_content != null) {
                id = R.id.common_mall_shop_layout_good_detail_evaluate_item_eva_time;
                TextView common_mall_shop_layout_good_detail_evaluate_item_eva_time = ViewBindings.findChildViewById(rootView, id);
                if (common_mall_shop_layout_good_detail_evaluate_item_eva_time != null) {
                    id = R.id.common_mall_shop_layout_good_detail_evaluate_item_nickname;
                    TextView common_mall_shop_layout_good_detail_evaluate_item_nickname = ViewBindings.findChildViewById(rootView, id);
                    // Worked case: content and time are found but the nickname is not. id holds
                    // the nickname's id, the break leaves the block, and the message reports the
                    // nickname view.
                    if (common_mall_shop_layout_good_detail_evaluate_item_nickname == null) {
                        break missingId;
                    }

                    // Reached only when all three lookups succeeded. The arguments are in the
                    // constructor's order: content, time, nickname.
                    return new CommonMallShopLayoutGoodDetailEvaluateListItemBinding((LinearLayout) rootView, common_mall_shop_layout_good_detail_evaluate_item_eva_content, common_mall_shop_layout_good_detail_evaluate_item_eva_time, common_mall_shop_layout_good_detail_evaluate_item_nickname);
                }
            }
        }
        // The id is turned into its package:type/entry name for the message. getResourceName
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
