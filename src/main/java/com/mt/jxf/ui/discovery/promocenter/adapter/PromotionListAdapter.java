/*
 * Binds promotion activities into list rows with load-more support. Each row shows the activity
 * title and summary and loads the activity image through Glide, with a placeholder shown until the
 * image arrives.
 */
package com.mt.jxf.ui.discovery.promocenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.norvonor.sport.ui.ThemeManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesResponse;

import java.util.List;

public class PromotionListAdapter
    extends BaseQuickAdapter<PromoActivitiesResponse, BaseViewHolder>
    implements LoadMoreModule {

  public PromotionListAdapter(@Nullable List<PromoActivitiesResponse> data) {
    super(R.layout.item_promo_activitise, data);
  }

  @Override
  public void convert(BaseViewHolder helper, PromoActivitiesResponse item) {
    helper.setText(R.id.tv_promo_title, item.getActivityTitle());
    helper.setText(R.id.tv_promo_desc, item.getActivitySummary());

    // The dark image URL is used while the theme reports dark mode, otherwise the day URL; the
    // choice is made per bind, so a theme switch needs the rows bound again.
    String url = ThemeManager.INSTANCE.isDarkMode() ? item.getH5ActivityImageUrl() : item.getH5ActivityImageUrlDay();
    Glide.with(getContext())
        .load(url)
        .placeholder(R.drawable.img_promotion_placeholder)
        .into((ImageView) helper.getView(R.id.iv_promo));
  }
}
