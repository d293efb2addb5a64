/*
 * Binds deposit bank choices to rows showing the logo, the Chinese bank name and a check mark that
 * appears only on selected entries. Implementing LoadMoreModule turns on the list library's
 * load-more support for this adapter.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.DepositBankListResponse;

import java.util.List;

/**
 * Function：存款选择银行Adapter
 */
public class DepositChooseBankAdapter extends BaseQuickAdapter<DepositBankListResponse, BaseViewHolder> implements LoadMoreModule {

    public DepositChooseBankAdapter() {
        this(null);
    }

    public DepositChooseBankAdapter(@Nullable List<DepositBankListResponse> data) {
        super(R.layout.deposit_choose_bank_item,data);
    }

    @Override
    public void convert(BaseViewHolder holder, DepositBankListResponse item) {
        SimpleDraweeView bankSdv = holder.getView(R.id.deposit_choose_bank_item_bank_sdv);
        bankSdv.setImageURI(item.getImageUrl());
        holder.setText(R.id.deposit_choose_bank_item_bank_name_tv,item.getBankZHName());
        // setGone receives the negated flag, so isSelected() false gives setGone(true) and the
        // check is hidden; a recycled row is updated both ways.
        holder.setGone(R.id.deposit_choose_bank_item_checked_iv,!item.isSelected());
    }
}
