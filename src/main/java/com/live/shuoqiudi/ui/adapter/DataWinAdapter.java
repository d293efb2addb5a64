/*
 * Binds a list of WinBasketballBean records into rows with alternating backgrounds, each with
 * three values per side around a central name. setItems stores the list and triggers a redraw.
 * getView inflates item_lv_data_win once per recycled view and caches its layout and seven text
 * views in a ViewHolder tag. It then writes the six values and the name for the row's position.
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
import com.live.shuoqiudi.entity.WinBasketballBean;

import java.util.List;

/**
 * 赢球数据
 */
public class DataWinAdapter extends BaseAdapter {
    public Context context;
    /**
     * Null until setItems is called; getCount then reports zero rows.
     */
    public List<WinBasketballBean> dataList;

    public DataWinAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<WinBasketballBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A new view is inflated once and then reused; the holder stored in its tag saves
            // repeated findViewById calls on later binds.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_data_win, null);
            ViewHolder.setLayout(holder, (LinearLayout) convertView.findViewById(R.id.layout_main));
            ViewHolder.setLeftHome(holder, (TextView) convertView.findViewById(R.id.tv_left_home));
            ViewHolder.setLeftVisiting(holder, (TextView) convertView.findViewById(R.id.tv_left_visiting));
            ViewHolder.setLeftSum(holder, (TextView) convertView.findViewById(R.id.tv_left_sum));
            ViewHolder.setRightHome(holder, (TextView) convertView.findViewById(R.id.tv_right_home));
            ViewHolder.setRightVisiting(holder, (TextView) convertView.findViewById(R.id.tv_right_visiting));
            ViewHolder.setRightSum(holder, (TextView) convertView.findViewById(R.id.tv_right_sum));
            ViewHolder.setName(holder, (TextView) convertView.findViewById(R.id.tv_name));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Even positions get tab_data_bg and odd ones white, so rows 0, 2 and 4 share one color;
        // it is set on each bind since a recycled view may come from a row of the other parity.
        if (position % 2 == 0) {
            ViewHolder.getLayout(holder).setBackgroundResource(R.color.tab_data_bg);
        } else {
            ViewHolder.getLayout(holder).setBackgroundResource(R.color.white);
        }


        // dataList is non-null here because getCount returns 0 for a null list, and ListView only
        // requests positions below getCount.
        WinBasketballBean bean = dataList.get(position);

        // Appending "" makes each argument a String whatever the getter returns, so setText takes
        // its text form and never the setText(int) resource-id overload; the name is set as
        // returned.
        ViewHolder.getLeftHome(holder).setText(bean.getLeft1() + "");
        ViewHolder.getLeftVisiting(holder).setText(bean.getLeft2() + "");
        ViewHolder.getLeftSum(holder).setText(bean.getLeft3() + "");
        ViewHolder.getName(holder).setText(bean.getName());
        ViewHolder.getRightHome(holder).setText(bean.getRight1() + "");
        ViewHolder.getRightVisiting(holder).setText(bean.getRight2() + "");
        ViewHolder.getRightSum(holder).setText(bean.getRight3() + "");

        return convertView;
    }

    /**
     * Holds one row's layout and text views; left and right each have home, visiting and sum
     * fields, and the static accessors only read or write them.
     */
    public static class ViewHolder {
        public LinearLayout layout;
        public TextView leftHome;
        public TextView leftSum;
        public TextView leftVisiting;
        public TextView name;
        public TextView rightHome;
        public TextView rightSum;
        public TextView rightVisiting;

        public static LinearLayout getLayout(ViewHolder holder) {
            return holder.layout;
        }

        public static void setLayout(ViewHolder holder, LinearLayout layout) {
            holder.layout = layout;
        }

        public static TextView getLeftHome(ViewHolder holder) {
            return holder.leftHome;
        }

        public static void setLeftHome(ViewHolder holder, TextView leftHome) {
            holder.leftHome = leftHome;
        }

        public static TextView getLeftSum(ViewHolder holder) {
            return holder.leftSum;
        }

        public static void setLeftSum(ViewHolder holder, TextView leftSum) {
            holder.leftSum = leftSum;
        }

        public static TextView getLeftVisiting(ViewHolder holder) {
            return holder.leftVisiting;
        }

        public static void setLeftVisiting(ViewHolder holder, TextView leftVisiting) {
            holder.leftVisiting = leftVisiting;
        }

        public static TextView getName(ViewHolder holder) {
            return holder.name;
        }

        public static void setName(ViewHolder holder, TextView name) {
            holder.name = name;
        }

        public static TextView getRightHome(ViewHolder holder) {
            return holder.rightHome;
        }

        public static void setRightHome(ViewHolder holder, TextView rightHome) {
            holder.rightHome = rightHome;
        }

        public static TextView getRightSum(ViewHolder holder) {
            return holder.rightSum;
        }

        public static void setRightSum(ViewHolder holder, TextView rightSum) {
            holder.rightSum = rightSum;
        }

        public static TextView getRightVisiting(ViewHolder holder) {
            return holder.rightVisiting;
        }

        public static void setRightVisiting(ViewHolder holder, TextView rightVisiting) {
            holder.rightVisiting = rightVisiting;
        }
    }
}
