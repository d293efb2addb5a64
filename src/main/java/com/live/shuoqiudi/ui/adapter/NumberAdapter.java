/*
 * Binds each YazhiBean into one row of item_lv_number, showing its company name, the three Initial
 * values and the three Realtime values, and colours each Realtime value by how it compares with
 * the Initial value at the same index. setItems swaps in the list and asks the attached list view
 * to redraw; getCount and getView then read that same list reference. getView keeps the looked-up
 * child views in a ViewHolder stored as the row's tag, so a recycled row is rebound without
 * searching its views again.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabNumberBean;

import java.util.List;

/**
 * 数据列表
 */
public class NumberAdapter extends BaseAdapter {

    public Context context;
    public List<TabNumberBean.DataBean.YazhiBean> items;
    public int  type = 0;
    public NumberAdapter(Context context) {
        this.context = context;
    }

    /**
     * The caller's list is kept by reference, so later changes to it appear on the next redraw;
     * null is accepted and gives an empty list.
     */
    public void setItems(List<TabNumberBean.DataBean.YazhiBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows, so nothing is drawn before the first setItems call.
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
        // A null view means there is no row to recycle, so the layout is inflated and its holder
        // is attached as the tag; otherwise the holder from that tag is reused.
        if(null == view){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_number,null);
            viewHolder.layoutMain = view.findViewById(R.id.layout_main);
            viewHolder.tv1 = view.findViewById(R.id.tv1);
            viewHolder.tv2 = view.findViewById(R.id.tv2);
            viewHolder.tv3 = view.findViewById(R.id.tv3);
            viewHolder.tv4 = view.findViewById(R.id.tv4);
            viewHolder.tv5 = view.findViewById(R.id.tv5);
            viewHolder.tv6 = view.findViewById(R.id.tv6);
            viewHolder.tvName = view.findViewById(R.id.tv_name);

            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Even positions get tab_data_bg and odd ones white. Both branches set the background
        // because a recycled row keeps the colour of the position it showed before.
        if(i%2==0){
            viewHolder.layoutMain.setBackgroundResource(R.color.tab_data_bg);
        }else {
            viewHolder.layoutMain.setBackgroundResource(R.color.white);
        }
        TabNumberBean.DataBean.YazhiBean bean = items.get(i);
        viewHolder.tvName.setText(bean.getCompany_name());
        // Initial and Realtime must each hold at least three comma-separated numbers. The Initial
        // parts fill tv1 to tv3 and the Realtime parts fill tv4 to tv6, in the same order.
        viewHolder.tv1.setText(bean.getInitial().split(",")[0]);
        viewHolder.tv2.setText(bean.getInitial().split(",")[1]);
        viewHolder.tv3.setText(bean.getInitial().split(",")[2]);
        viewHolder.tv4.setText(bean.getRealtime().split(",")[0]);
        viewHolder.tv5.setText(bean.getRealtime().split(",")[1]);
        viewHolder.tv6.setText(bean.getRealtime().split(",")[2]);

        // Each Realtime part is compared as a float with the Initial part at the same index:
        // higher is tab_data_red, lower is tab_data_blue and equal is font2. For Initial
        // "0.90,2.5,1.00" and Realtime "0.95,2.5,0.85", tv4 turns red, tv5 font2 and tv6 blue.
        if(Float.parseFloat(bean.getRealtime().split(",")[0])>Float.parseFloat(bean.getInitial().split(",")[0])){
            viewHolder.tv4.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        }else if(Float.parseFloat(bean.getRealtime().split(",")[0])<Float.parseFloat(bean.getInitial().split(",")[0])){
            viewHolder.tv4.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        }else {
            viewHolder.tv4.setTextColor(context.getResources().getColor(R.color.font2));
        }
        if(Float.parseFloat(bean.getRealtime().split(",")[1])>Float.parseFloat(bean.getInitial().split(",")[1])){
            viewHolder.tv5.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        }else if(Float.parseFloat(bean.getRealtime().split(",")[1])<Float.parseFloat(bean.getInitial().split(",")[1])){
            viewHolder.tv5.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        }else {
            viewHolder.tv5.setTextColor(context.getResources().getColor(R.color.font2));
        }
        if(Float.parseFloat(bean.getRealtime().split(",")[2])>Float.parseFloat(bean.getInitial().split(",")[2])){
            viewHolder.tv6.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        }else if(Float.parseFloat(bean.getRealtime().split(",")[2])<Float.parseFloat(bean.getInitial().split(",")[2])){
            viewHolder.tv6.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        }else {
            viewHolder.tv6.setTextColor(context.getResources().getColor(R.color.font2));
        }
        return view;
    }
    /**
     * Holds a row's child views so that getView can rebind a recycled row without looking them up
     * again.
     */
    public class ViewHolder{
        private LinearLayout layoutMain;
        private TextView tv1,tv2,tv3,tv4,tv5,tv6,tvName;
    }
}
