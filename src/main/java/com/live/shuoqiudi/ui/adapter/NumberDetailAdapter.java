/*
 * Renders rows held as List<String> into item_lv_number_detail. Index 0 is a time in seconds,
 * index 1 an optional label and indexes 2 to 4 the values. The mode and subType fixed at
 * construction decide which value goes into which cell and whether a figure derived from the
 * values is shown. setItems replaces the list and redraws, and getView reuses ViewHolders through
 * the row tag.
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
import com.live.shuoqiudi.utils.TimeFormat;

import java.util.List;

/**
 * 数据列表
 */
public class NumberDetailAdapter extends BaseAdapter {

    public Context context;
    public List<List<String>> items;
    public int  mode;
    public int subType;
    public NumberDetailAdapter(Context context,int mode,int subType) {
        this.context = context;
        this.mode  = mode;
        this.subType = subType;
    }

    public void setItems(List<List<String>> items) {
        this.items = items;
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
        if(null == view){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_number_detail,null);
            viewHolder.layoutMain = view.findViewById(R.id.layout_main);
            viewHolder.tv1 = view.findViewById(R.id.tv1);
            viewHolder.tv2 = view.findViewById(R.id.tv2);
            viewHolder.tv3 = view.findViewById(R.id.tv3);
            viewHolder.tv4 = view.findViewById(R.id.tv4);
            viewHolder.tvTime = view.findViewById(R.id.tv_time);

            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Unlike the other adapters here, odd positions are tinted and even ones are white.
        if(i%2!=0){
            viewHolder.layoutMain.setBackgroundResource(R.color.tab_data_bg);
        }else {
            viewHolder.layoutMain.setBackgroundResource(R.color.white);
        }
        List<String> bean = items.get(i);
        // A non-empty label at index 1 is shown with an apostrophe appended. Otherwise index 0 is
        // read as seconds and turned into milliseconds by appending "000", so "1700000000" becomes
        // "1700000000000" before it is formatted as MM-dd HH:mm.
        if(!bean.get(1).equals("")){
            viewHolder.tvTime.setText(bean.get(1)+"'");
        }else {
            viewHolder.tvTime.setText(TimeFormat.formatTimestamp(Long.parseLong(bean.get(0)+"000"),"MM-dd HH:mm"));
        }
        // Each case sets the visibility of tv4 because a recycled row may still show it from
        // another mode.
        switch (mode){
            case 1:
                viewHolder.tv4.setVisibility(View.GONE);
                // A subType of 1 keeps the order of indexes 2, 3 and 4; any other value reverses
                // them into tv1 to tv3.
                if(subType==1){
                    viewHolder.tv1.setText(bean.get(2));
                    viewHolder.tv2.setText(bean.get(3));
                    viewHolder.tv3.setText(bean.get(4));
                }else {
                    viewHolder.tv1.setText(bean.get(4));
                    viewHolder.tv2.setText(bean.get(3));
                    viewHolder.tv3.setText(bean.get(2));
                }
                break;
            case 2:
                if(subType==1){
                    viewHolder.tv4.setVisibility(View.VISIBLE);
                    viewHolder.tv1.setText(bean.get(2));
                    viewHolder.tv2.setText(bean.get(3));
                    viewHolder.tv3.setText(bean.get(4));
                    // The reciprocal of the summed reciprocals of the three values is scaled to a
                    // percentage with two decimals: multiply by 10000, round, then divide by 100f.
                    // For 2.0, 3.0 and 4.0 this is 1/(0.5+0.3333+0.25) = 0.9231, which gives 9231
                    // and then 92.31.
                    float v = 1/(1/Float.parseFloat(bean.get(2))+1/Float.parseFloat(bean.get(3))+1/Float.parseFloat(bean.get(4)));
                    float finalV = Math.round(v*100*100)/100f;
                    viewHolder.tv4.setText(finalV+"");
                }else {
                    // The two-value form uses indexes 4 and 2, shown in tv1 and tv2, and puts the
                    // result in tv3 while tv4 is hidden. For 1.90 and 1.90 this is
                    // 1/(0.5263+0.5263) = 0.95, shown as 95.0.
                    viewHolder.tv4.setVisibility(View.GONE);
                    viewHolder.tv1.setText(bean.get(4));
                    viewHolder.tv2.setText(bean.get(2));
                    float v = 1/(1/Float.parseFloat(bean.get(2))+1/Float.parseFloat(bean.get(4)));
                    float finalV = Math.round(v*100*100)/100f;
                    viewHolder.tv3.setText(finalV+"");
                }
                break;
            // Modes 3 and 4 lay out indexes 2 to 4 in order, the same as mode 1 with subType 1,
            // and hide tv4.
            case 3:
                viewHolder.tv4.setVisibility(View.GONE);
                viewHolder.tv1.setText(bean.get(2));
                viewHolder.tv2.setText(bean.get(3));
                viewHolder.tv3.setText(bean.get(4));
                break;
            case 4:
                viewHolder.tv4.setVisibility(View.GONE);
                viewHolder.tv1.setText(bean.get(2));
                viewHolder.tv2.setText(bean.get(3));
                viewHolder.tv3.setText(bean.get(4));
                break;
        }

        return view;
    }
    public class ViewHolder{
        private LinearLayout layoutMain;
        private TextView tv1,tv2,tv3,tv4,tvTime;
    }
}
