/*
 * Binds recommended digital-currency apps to rows showing each app's name from getCname and its
 * image from getImages. Rows hold no selection or other state.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.R;
import com.mt.jxf.data.model.capital.entity.RecommendDigitalApp;

import java.util.List;

/**
 * Function：充值推荐数字货币适配器
 */
public class DepositRecommendAppAdapter extends BaseQuickAdapter<RecommendDigitalApp, BaseViewHolder> {

    public DepositRecommendAppAdapter(@Nullable List<RecommendDigitalApp> data) {
        super(R.layout.deposit_recommend_app_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, RecommendDigitalApp item) {
        TextView nameTv = holder.getView(R.id.deposit_name_tv);
        SimpleDraweeView sdv = holder.getView(R.id.deposit_sdv);

        nameTv.setText(item.getCname());
        sdv.setImageURI(item.getImages());
    }
}
