/*
 * List adapter with load-more support that binds each OptionalConcessionaryCouponModel to a
 * fixed-size tile. convert sizes the tile so three fit across the screen, picks the text colour
 * and background from the selected flag, and shows the item's name.
 */
package com.mt.jxf.ui.mine.coupons.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.coupons.model.OptionalConcessionaryCouponModel;

import java.util.List;

public class CouponsOptionalAdapter extends BaseQuickAdapter<OptionalConcessionaryCouponModel, BaseViewHolder> implements LoadMoreModule {

    public CouponsOptionalAdapter(@Nullable List<OptionalConcessionaryCouponModel> data) {
        super(R.layout.item_coupons_optional, data);
    }

    @Override
    public void convert(BaseViewHolder helper,OptionalConcessionaryCouponModel item) {

        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        FrameLayout itemContainer = helper.getView(R.id.item_container);

        float px15dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, itemContainer.getResources().getDisplayMetrics());
        // Three tiles and four 15dp gaps share the screen width. For example, a 1080px screen at
        // density 3 gives (1080 - 180) / 3 = 300px per tile.
        int width = (int) ((screenWidth - px15dp * 4) / 3f);

        ViewGroup.LayoutParams params = itemContainer.getLayoutParams();
        params.width = width;
        // Height keeps a fixed 0.38 ratio, so a 300px-wide tile is 114px tall.
        params.height = (int) (width * 0.38f);
        itemContainer.setLayoutParams(params);

        // Both branches set the colour and background, so a recycled view never keeps the previous
        // item's look.
        if (item.isSelected()) {
            helper.setTextColorRes(R.id.tv_optional, R.color.white);
            itemContainer.setBackgroundResource(R.drawable.shape_common_button_6_bg);
        } else {
            helper.setTextColorRes(R.id.tv_optional, R.color.color_999999);
            itemContainer.setBackgroundResource(R.drawable.shape_common_text_6_bg);
        }

        helper.setText(R.id.tv_optional, item.getName());
    }
}
