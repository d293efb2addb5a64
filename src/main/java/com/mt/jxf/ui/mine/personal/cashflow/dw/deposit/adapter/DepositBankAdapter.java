/*
 * Lists banks as cells holding a name and an icon, and highlights those whose own select flag is
 * set. convert reads that flag on every bind, so whoever changes it must refresh the adapter to
 * redraw.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.DepositBankModel;

import java.util.List;

public class DepositBankAdapter extends BaseQuickAdapter<DepositBankModel.BankCodeDTO, BaseViewHolder> {

 public DepositBankAdapter(List<DepositBankModel.BankCodeDTO> list) {
  super(R.layout.item_deposit_bank,list);
 }


 @Override
 public void convert(@NonNull BaseViewHolder helper, DepositBankModel.BankCodeDTO item) {
  helper.setText(R.id.tv_item,item.getName());
  SimpleDraweeView draweeView = helper.getView(R.id.img_icon);
  draweeView.setImageURI(item.getIcon());
  // Both branches reset the background and text color, so a recycled cell does not keep another
  // bank's highlight.
  if(item.isSelect()){
   helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.shape_common_button_6_bg);
   helper.setTextColorRes(R.id.tv_item,R.color.color_white);
  }else{
   helper.getView(R.id.ll_item).setBackgroundResource(R.drawable.shape_common_text_6_bg);
   helper.setTextColorRes(R.id.tv_item,R.color.color_666666);
  }
 }
}
