package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mt.jxf.R;

import java.util.List;

public class DepositExampleTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

 public DepositExampleTipsAdapter(List<String> list) {
  super(R.layout.item_tv_tip,list);
 }

 @Override
 public void convert(@NonNull BaseViewHolder helper, String item) {
  helper.setText(R.id.tv_item,item);

  // The number is the row's own position in the data plus one, so tips "A, B, A" show 1, 2, 3.
  helper.setText(R.id.tv_num,String.valueOf(helper.getLayoutPosition() - getHeaderLayoutCount() + 1));
 }
}
