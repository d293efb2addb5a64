/*
 * Binds each YazhiBean into one row of item_lv_basketball_number_win. It shows the company name
 * and the index-0 and index-2 parts of Initial and Realtime, and colours the Realtime cells
 * against their Initial counterparts. setItems stores the list together with a type flag and
 * triggers a redraw. getView reads both to pick the name colour and the visibility of the image,
 * and reuses a ViewHolder kept in each row's tag.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabNumberBean;

import java.util.List;

/**
 * 数据列表
 */
public class NumberBasketballWinAdapter extends BaseAdapter {

    public Context context;
    public List<TabNumberBean.DataBean.YazhiBean> items;
    public int  type = 0;
    public LinearLayout headerLayout;
    public TextView headerText1,headerText2,headerText3,headerText4;
    public NumberBasketballWinAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list and type are stored together, so a single notifyDataSetChanged redraws every row
     * with both the new data and the matching styling.
     */
    public void setItems(List<TabNumberBean.DataBean.YazhiBean> items, int type) {
        this.items = items;
        this.type = type;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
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
        // With no row to recycle, the layout is inflated and its child views are cached in a new
        // holder set as the tag.
        if(null == view){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_basketball_number_win,null);
            viewHolder.layoutMain = view.findViewById(R.id.layout_main);
            viewHolder.tvV1 = view.findViewById(R.id.tv_v1);
            viewHolder.tvV2 = view.findViewById(R.id.tv_v2);
            viewHolder.tvHome1 = view.findViewById(R.id.tv_home1);
            viewHolder.tvHome2 = view.findViewById(R.id.tv_home2);
            viewHolder.tvName = view.findViewById(R.id.tv_name);
            viewHolder.image = view.findViewById(R.id.image);

            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Even positions are tinted tab_data_bg and odd ones white. Setting the colour in both
        // branches clears the colour a recycled row brought along.
        if(i%2==0){
            viewHolder.layoutMain.setBackgroundResource(R.color.tab_data_bg);
        }else {
            viewHolder.layoutMain.setBackgroundResource(R.color.white);
        }
        TabNumberBean.DataBean.YazhiBean bean = items.get(i);
        // A type of 1 colours the name qb_txt2 and hides the image; any other value uses font11
        // and shows it. Both properties are set on every bind because a recycled row keeps its
        // previous styling.
        if(type==1){
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.qb_txt2));
            viewHolder.image.setVisibility(View.GONE);
        }else {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.font11));
            viewHolder.image.setVisibility(View.VISIBLE);
        }
        viewHolder.tvName.setText(bean.getCompany_name());
        // Only indexes 0 and 2 are shown, but each string still needs at least three
        // comma-separated parts. The Home cells take index 0 and the V cells take index 2, with
        // Initial in the 1 cell and Realtime in the 2 cell.
        viewHolder.tvHome1.setText(bean.getInitial().split(",")[0]);
        viewHolder.tvHome2.setText(bean.getRealtime().split(",")[0]);
        viewHolder.tvV1.setText(bean.getInitial().split(",")[2]);
        viewHolder.tvV2.setText(bean.getRealtime().split(",")[2]);

        // Only the Realtime cells are coloured: red if above the Initial value at the same index,
        // blue if below, font2 if equal. With Initial "1.85,0,1.95" and Realtime "1.80,0,1.95",
        // tvHome2 turns blue and tvV2 font2.
        if(Float.parseFloat(bean.getRealtime().split(",")[0])>Float.parseFloat(bean.getInitial().split(",")[0])){
            viewHolder.tvHome2.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        }else if(Float.parseFloat(bean.getRealtime().split(",")[0])<Float.parseFloat(bean.getInitial().split(",")[0])){
            viewHolder.tvHome2.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        }else {
            viewHolder.tvHome2.setTextColor(context.getResources().getColor(R.color.font2));
        }
        if(Float.parseFloat(bean.getRealtime().split(",")[2])>Float.parseFloat(bean.getInitial().split(",")[2])){
            viewHolder.tvV2.setTextColor(context.getResources().getColor(R.color.tab_data_red));
        }else if(Float.parseFloat(bean.getRealtime().split(",")[2])<Float.parseFloat(bean.getInitial().split(",")[2])){
            viewHolder.tvV2.setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        }else {
            viewHolder.tvV2.setTextColor(context.getResources().getColor(R.color.font2));
        }
        return view;
    }
    public class ViewHolder{
        private LinearLayout layoutMain;
        private ImageView image;
        private TextView tvV1,tvV2,tvName,tvHome1,tvHome2;
    }
}
