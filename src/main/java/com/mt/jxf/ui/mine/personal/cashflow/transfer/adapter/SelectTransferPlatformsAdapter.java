/*
 * Renders a sectioned list of transfer platforms in which title rows and platform rows share one
 * TransferAccountModel list and are told apart by getItemType. convert sends title rows to
 * bindTitleItem and every other row to bindPlatformItem. bindPlatformItem sets the name, the
 * selection colours and the hint and refresh icons, then calls bindBalance for the balance label
 * and loading animation. Taps on the hint and refresh icons are reported as child clicks. All
 * visual state is read from model flags, so callers change the model and then refresh the row.
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel;

import java.util.List;

/**
 * 选择平台的 Adapter
 */
public class SelectTransferPlatformsAdapter extends BaseMultiItemQuickAdapter<TransferAccountModel, BaseViewHolder> {

    /**
     * Used to resolve colours and strings and to load the refresh animation.
     */
    public final Context context;

    /**
     * View type values; any type other than TYPE_TITLE is bound as a platform row.
     */
    public final static int TYPE_ITEM = 0;
    public final static int TYPE_TITLE = 1;

    public SelectTransferPlatformsAdapter(
            Context context,
            @Nullable List<TransferAccountModel> data
    ) {
        super(data);
        this.context = context;

        addItemType(TYPE_TITLE, R.layout.transfer_platform_rv_item_title);
        addItemType(TYPE_ITEM, R.layout.transfer_platform_rv_item);

        // Registers the hint and refresh icons so taps on them are reported through the adapter's
        // child click listener.
        addChildClickViewIds(
                R.id.ivPlatformHint,
                R.id.ivRefresh
        );

    }

    public final void bindPlatformItem(BaseViewHolder helper, TransferAccountModel item) {
        boolean selected = item.isSelected();
        int selectType = item.getSelectType();
        helper.setText(R.id.game_platform_rv_item_platform_tv, item.getPlatKey());

        if (selected) {
            // selectType 1 gets the from-selected background; any other value, such as 2, gets the
            // to-selected one.
            int drawableRes = selectType == 1 ? R.drawable.bg_transfer_from_selected : R.drawable.bg_transfer_to_selected;
            helper.setBackgroundResource(R.id.game_platform_rv_item_root_ll, drawableRes);
        } else {
            helper.setBackgroundResource(R.id.game_platform_rv_item_root_ll, R.drawable.shape_common_text_bg);
        }

        int textColor = context.getColor(selected ? R.color.color_FFFFFF : R.color.color_text_secondary);
        int refreshDrawable = selected ? R.drawable.icon_refresh_gray_selected : R.drawable.icon_refresh_gray;

        helper.setTextColor(R.id.game_platform_rv_item_platform_tv, textColor);
        helper.setImageResource(R.id.ivRefresh, refreshDrawable);

        ImageView ivPlatformHint = helper.getView(R.id.ivPlatformHint);
        if (item.isShowHint()) {
            ivPlatformHint.setVisibility(View.VISIBLE);
            // The tint follows the text colour switch: white on a selected row, the opaque
            // 0xFF999999 tint otherwise.
            ivPlatformHint.setColorFilter(selected ? Color.WHITE : 0xFF999999);
        } else {
            ivPlatformHint.setVisibility(View.GONE);
        }

        bindBalance(helper, item, selected);
    }

    /**
     * Picks the label in priority order: loading first, then a successful fetch, then a failure,
     * and otherwise the plain balance string. Only loading starts the refresh icon animation, and
     * every other state clears it, so a recycled row stops spinning.
     */
    public final void bindBalance(BaseViewHolder helper, TransferAccountModel item, boolean selected) {
        ImageView ivRefresh = helper.getView(R.id.ivRefresh);
        int textColor = context.getColor(selected ? R.color.color_FFFFFF : R.color.color_text_primary);
        String label;
        if (item.isGetting()) {
            label = context.getString(R.string.loading);
            Animation loadingAnim = AnimationUtils.loadAnimation(context, R.anim.common_game_platform_balance_loading);
            ivRefresh.startAnimation(loadingAnim);
        } else {
            ivRefresh.clearAnimation();
            if (item.isSuccessfulGotBalance()) {
                // A value that fails to parse counts as 0, and any value not above 0 shows as
                // 0.00; for example "12.50" shows as given, while "-3" or "abc" shows 0.00.
                float balanceFloat;
                try {
                    balanceFloat = Float.parseFloat(item.getValue());
                } catch (NumberFormatException e) {
                    balanceFloat = 0.0f;
                }
                if (balanceFloat > 0.0f) {
                    label = item.getValue();
                } else {
                    label = "0.00";
                }
            } else if (item.isGetFailed()) {
                // A failure shows the model's message in the accent colour, overriding the
                // selected or unselected colour chosen above.
                label = item.getFailedMessage();
                textColor = context.getColor(R.color.jxf_colorAccent);
            } else {
                label = context.getString(R.string.balance);
            }
        }

        helper.setText(R.id.game_platform_rv_item_balance_tv, label)
                .setTextColor(R.id.game_platform_rv_item_balance_tv, textColor);
    }

    /**
     * isHide sets both the divider line and the title text to gone, but the row itself is still
     * bound.
     */
    public final void bindTitleItem(BaseViewHolder helper, TransferAccountModel item) {
        boolean isGone = item.isHide();
        helper.setText(R.id.transfer_platform_parent_rv_item_type_tv, item.getPlatKey())
                .setGone(R.id.line_v, isGone)
                .setGone(R.id.transfer_platform_parent_rv_item_type_tv, isGone);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TransferAccountModel item) {
        // Only TYPE_TITLE is special-cased; TYPE_ITEM and any other type go through
        // bindPlatformItem.
        if (item.getItemType() == TYPE_TITLE) {
            bindTitleItem(helper, item);
        } else {
            bindPlatformItem(helper, item);
        }
    }
}
