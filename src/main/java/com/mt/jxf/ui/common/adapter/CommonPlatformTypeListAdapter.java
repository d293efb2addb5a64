/*
 * Binds each TransferPlatInfo to an item_platform_type row whose look follows the item's selected
 * flag, and adds load-more paging through LoadMoreModule.
 */
package com.mt.jxf.ui.common.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.List;

public class CommonPlatformTypeListAdapter extends BaseQuickAdapter<TransferPlatInfo, BaseViewHolder> implements LoadMoreModule {

    public CommonPlatformTypeListAdapter(@Nullable List<TransferPlatInfo> data) {
        super(R.layout.item_platform_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TransferPlatInfo item) {
        // Selected rows show white key and value text on the button background with the value
        // visible; unselected rows use secondary and third text colours on the text background and
        // hide the value view through setGone. Example: with isSelected false, game_account_tv is
        // hidden even though its text is still set.
        helper.setText(R.id.game_type_tv, item.getPlatKey())
                .setTextColor(R.id.game_type_tv, getContext().getColor(item.isSelected() ? R.color.color_FFFFFF : R.color.color_text_secondary))
                .setGone(R.id.game_account_tv, !item.isSelected())
                .setText(R.id.game_account_tv, item.getPlatValue())
                .setTextColor(R.id.game_account_tv, item.isSelected() ? getContext().getColor(R.color.color_FFFFFF) : UiUtils.getColor2(R.color.color_text_third))
                .setBackgroundResource(R.id.v_item, item.isSelected() ? R.drawable.shape_common_button_bg : R.drawable.shape_common_text_bg);
    }
}
