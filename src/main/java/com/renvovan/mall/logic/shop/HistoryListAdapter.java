/*
 * Fills each row of a token recharge history list with the record's creation time, token amount
 * and amount.
 */
package com.renvovan.mall.logic.shop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsatec.android.widget.AListAdapter2;
import com.renvovan.mall.score.dto.TokenRechangeHistory;
import com.renvovan.rainbowchat.R;

public class HistoryListAdapter extends AListAdapter2<TokenRechangeHistory>
{
    public int selectedIndex = -1;

    public HistoryListAdapter(Activity context)
    {
        super(context, R.layout.common_score_layout_recharge_history_list_item);
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedListViewIndex)
    {
        this.selectedIndex = selectedListViewIndex;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // 是否需要重新创建列表项
        boolean bNew = (convertView == null);

        // A row is inflated only when the list offers no view to recycle; a reused row keeps its
        // layout and only receives new text below.
        final TokenRechangeHistory model = listData.get(position);

        // 构建列表布局
        if (bNew) // 新建行，将布局转换成View对象
            convertView = this.layoutInflater.inflate(this.itemResId, null);

        // All three fields are written on every call, so a recycled row never keeps the previous
        // record's values.
        TextView scoreAmount = (TextView)convertView.findViewById(R.id.common_mall_score_layout_charge_history_scoreAmount);
        TextView amount = (TextView)convertView.findViewById(R.id.common_mall_score_layout_charge_history_amount);
        TextView create_time = (TextView)convertView.findViewById(R.id.common_mall_score_layout_charge_history_create_time);

        create_time.setText(model.getCreate_time());
        scoreAmount.setText(model.getHistory_token());
        amount.setText(model.getHistory_amount());

        return convertView;
    }
}
