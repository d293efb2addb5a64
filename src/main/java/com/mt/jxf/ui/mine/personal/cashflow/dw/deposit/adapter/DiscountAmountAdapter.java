/*
 * Shows deposit amount options along with the gift amount each earns, highlighting those whose own
 * select flag is set. clearSelection unsets every flag and redraws all rows, and convert chooses
 * the style from the flag on each bind.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.GiftAmount;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.List;

public class DiscountAmountAdapter extends BaseQuickAdapter<GiftAmount, BaseViewHolder> {
 public DiscountAmountAdapter(List<GiftAmount> list) {
  super(R.layout.item_deposit_discount, list);
 }

 @Override
 public int getItemCount() {
  // Counts only the data items, so the base adapter's header, footer or empty-view rows are not
  // counted; an empty list shows zero rows.
  return this.getData().size();
 }

 @SuppressLint("NotifyDataSetChanged")
 public void clearSelection() {
  for (GiftAmount child : getData()) {
   child.setSelect(false);
  }
  notifyDataSetChanged();
 }

 @Override
 public void convert(@NonNull BaseViewHolder helper, GiftAmount item) {
  helper.setText(R.id.tv_deposit_amount, item.getAmount());
  // text_deposit_discount is used as a format string whose placeholder is filled with
  // getGiftAmount().
  helper.setText(R.id.tv_deposit_discount, String.format(UiUtils.getStringById(R.string.text_deposit_discount), item.getGiftAmount()));
  LinearLayout llRoot = helper.getView(R.id.container);
  // The ll_deposit_amount block is hidden for items that are recommended amounts and shown for all
  // others.
  helper.setGone(R.id.ll_deposit_amount, item.isRecommendAmount());
  // Both branches set the background and text color, so recycled rows never keep a stale
  // highlight.
  if (item.isSelect()) {
   llRoot.setBackgroundResource(R.drawable.shape_common_button_6_bg);
   helper.setTextColorRes(R.id.tv_deposit_amount, R.color.color_white);
  } else {
   llRoot.setBackgroundResource(R.drawable.shape_common_text_6_bg);
   helper.setTextColorRes(R.id.tv_deposit_amount, R.color.color_666666);
  }
 }
}
