/*
 * Shows each YazhiBean as a single company-name cell in item_lv_number_detail_company and
 * highlights the ones whose checked flag is set. The adapter only reads isChecked, so whatever
 * changes that flag has to call setItems or notifyDataSetChanged before the rows show it. getView
 * reuses the ViewHolder stored in each row's tag.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabNumberBean;

import java.util.List;

public class NumberCompanyAdapter extends BaseAdapter {

    public Context context;
    public List<TabNumberBean.DataBean.YazhiBean> items;
    public int  type = 0;
    public NumberCompanyAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TabNumberBean.DataBean.YazhiBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list gives zero rows.
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if(null == view){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_number_detail_company,null);
            viewHolder.tvName = view.findViewById(R.id.tv_name);

            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        TabNumberBean.DataBean.YazhiBean bean = items.get(i);
        viewHolder.tvName.setText(bean.getCompany_name());
        // Checked rows get the tab_number_green drawable and white text. Both branches reset the
        // background and the text colour because a recycled row may still carry another company's
        // highlight.
        if(bean.isChecked()){
            viewHolder.tvName.setBackgroundResource(R.drawable.tab_number_green);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            viewHolder.tvName.setBackgroundResource(R.color.transparent);
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.font11));
        }
        return view;
    }
    public class ViewHolder{
        private TextView tvName;
    }
}
