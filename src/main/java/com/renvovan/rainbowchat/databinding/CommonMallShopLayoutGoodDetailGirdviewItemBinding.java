/*
 * Binds one cell of the goods detail grid: a LinearLayout root with a single TextView. bind
 * exposes the root twice, as rootView and as itemLayout, because both fields refer to the same
 * object. It then looks up the text view and throws a NullPointerException naming the id if the
 * text view is absent.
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
 * 商品详情GridView组件数据层绑定信息。
 */
public final class CommonMallShopLayoutGoodDetailGirdviewItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Always the same object as rootView, because bind passes the cast root for both. Changing one
     * field's view changes the other.
     */
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView common_mall_shop_layout_good_detail_girdview_item_radio;

    public CommonMallShopLayoutGoodDetailGirdviewItemBinding(@NonNull LinearLayout rootView,
                                                              @NonNull LinearLayout itemLayout,
                                                              @NonNull TextView common_mall_shop_layout_good_detail_girdview_item_radio) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.common_mall_shop_layout_good_detail_girdview_item_radio = common_mall_shop_layout_good_detail_girdview_item_radio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailGirdviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailGirdviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent must be non-null when attachToParent is true, because addView is called on it
        // directly. Inflating with false keeps root as the cell's own top view.
        View root = inflater.inflate(R.layout.common_mall_shop_layout_good_detail_girdview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonMallShopLayoutGoodDetailGirdviewItemBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup. A root that is not a LinearLayout fails with a
        // ClassCastException at once, before a missing text view could be reported.
        LinearLayout itemLayout = (LinearLayout) rootView;
        int id;
        missingId: {
            id = R.id.common_mall_shop_layout_good_detail_girdview_item_radio;
            // findChildViewById returns null if no view with this id is found under rootView. That
            // leads to the break and the error for this id.
            TextView common_mall_shop_layout_good_detail_girdview_item_radio = ViewBindings.findChildViewById(rootView, id);
            if (common_mall_shop_layout_good_detail_girdview_item_radio == null) {
                break missingId;
            }

            return new CommonMallShopLayoutGoodDetailGirdviewItemBinding((LinearLayout) rootView, itemLayout, common_mall_shop_layout_good_detail_girdview_item_radio);
        }
        // getResourceName gives the id's full package:type/entry name. It throws
        // Resources.NotFoundException if the id is not known to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
