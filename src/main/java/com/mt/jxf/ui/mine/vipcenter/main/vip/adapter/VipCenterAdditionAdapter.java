/*
 * Binds a list of drawable resource IDs to item views, using each ID as the image background. On
 * every bind it also sets each item's root layout to a width taken from the current screen width.
 * The adapter carries the load-more module of the quick adapter library.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.commonlibrary.utils.DensityUtil;
import com.mt.jxf.R;
import com.mt.jxf.utils.AppUtil;

import java.util.List;

public class VipCenterAdditionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> implements LoadMoreModule {

    public VipCenterAdditionAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_vip_center_addition, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        ConstraintLayout constraintLayout = holder.getView(R.id.root_view);
        ImageView imageView = holder.getView(R.id.vip_addition_iv);
        // The Integer item is used directly as a drawable resource ID, so the list must hold
        // resource IDs.
        imageView.setBackgroundResource(item);
        // Item width is the screen width minus 60dp of horizontal margins
        int width = DensityUtil.getScreenMetric(AppUtil.getAppContext()).widthPixels - DensityUtil.dp2px(AppUtil.getAppContext(), 60.0F);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // The width is recomputed and reassigned on every bind; for example, a 1080px-wide screen
        // at density 3 gives 1080 - 180 = 900px.
        layoutParams.width = width;
        constraintLayout.setLayoutParams(layoutParams);
    }
}
