/*
 * Renders a fixed three-row standings table labelled, in order, from the total, app_i18n_0248 and
 * app_i18n_0249 string resources. setData fills the three slots in the same order and redraws. A
 * slot left null shows a dash in every numeric cell. Rows alternate between two background
 * colours, and each IntegralData carries the ready-made figures for one row.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;

public class DataIntegralAdapter extends BaseAdapter {
    /**
     * Slots 0, 1 and 2 receive setData's first, second and third arguments. All start null, so the
     * table shows dashes before setData runs.
     */
    public IntegralData[] data = new IntegralData[3];
    public Context context;

    public DataIntegralAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Argument order fixes the row order. Any argument may be null, and that row then shows
     * dashes.
     */
    public void setData(IntegralData allData, IntegralData homeData, IntegralData awayData) {
        this.data[0] = allData;
        this.data[1] = homeData;
        this.data[2] = awayData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is always three, independent of data, so the labelled rows appear even before
        // any figures arrive.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a slot that has not been set.
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_lv_data_integral, null);
            holder.setLayoutMain((LinearLayout) convertView.findViewById(R.id.layout_main));
            holder.setName((TextView) convertView.findViewById(R.id.tv_name));
            holder.setPlayed((TextView) convertView.findViewById(R.id.tv_sai));
            holder.setWon((TextView) convertView.findViewById(R.id.tv_s));
            holder.setDrawn((TextView) convertView.findViewById(R.id.tv_p));
            holder.setLost((TextView) convertView.findViewById(R.id.tv_f));
            holder.setGoals((TextView) convertView.findViewById(R.id.tv_js));
            holder.setPoints((TextView) convertView.findViewById(R.id.tv_integral));
            holder.setPosition((TextView) convertView.findViewById(R.id.tv_pm));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //偶数行数
        if (position % 2 == 0) {
            // Both colours are set explicitly because reused views keep the last background.
            holder.getLayoutMain().setBackgroundResource(R.color.tab_data_bg);
        } else {
            holder.getLayoutMain().setBackgroundResource(R.color.white);
        }

        IntegralData entry = data[position];
        // The labels array is indexed by position and must stay in the same order as the slots
        // filled by setData.
        String[] names = {CoreApplicationLike.getApplicationLike().getString(R.string.total), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0248), CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0249)};
        holder.getName().setText(names[position]);

        if (entry != null) {
            holder.getPlayed().setText(String.valueOf(entry.played));//赛
            holder.getWon().setText(String.valueOf(entry.won));//胜
            holder.getDrawn().setText(String.valueOf(entry.drawn));//平
            holder.getLost().setText(String.valueOf(entry.lost));//负
            // Goals for and against share one cell, for example 12 and 5 show as 12/5.
            holder.getGoals().setText(entry.goals + "/" + entry.against);//进球
            holder.getPoints().setText(String.valueOf(entry.pts));//积分
            holder.getPosition().setText(String.valueOf(entry.position));//排名
        } else {
            // 数据未获取到，显示占位符
            holder.getPlayed().setText("-");
            holder.getWon().setText("-");
            holder.getDrawn().setText("-");
            holder.getLost().setText("-");
            holder.getGoals().setText("-");
            holder.getPoints().setText("-");
            holder.getPosition().setText("-");
        }

        return convertView;
    }

    /**
     * Holds the row's views, looked up once at inflation and reused through the view tag.
     */
    public class ViewHolder {
        public LinearLayout layoutMain;
        public TextView name;
        public TextView played;
        public TextView won;
        public TextView drawn;
        public TextView lost;
        public TextView goals;
        public TextView points;
        public TextView position;
        public TextView spareText1;      // 未使用
        public TextView spareText2;        // 未使用

        public LinearLayout getLayoutMain() {
            return layoutMain;
        }

        public void setLayoutMain(LinearLayout layoutMain) {
            this.layoutMain = layoutMain;
        }

        public TextView getLost() {
            return lost;
        }

        public void setLost(TextView lost) {
            this.lost = lost;
        }

        public TextView getPoints() {
            return points;
        }

        public void setPoints(TextView points) {
            this.points = points;
        }

        public TextView getGoals() {
            return goals;
        }

        public void setGoals(TextView goals) {
            this.goals = goals;
        }

        public TextView getName() {
            return name;
        }

        public void setName(TextView name) {
            this.name = name;
        }

        public TextView getDrawn() {
            return drawn;
        }

        public void setDrawn(TextView drawn) {
            this.drawn = drawn;
        }

        public TextView getPosition() {
            return position;
        }

        public void setPosition(TextView position) {
            this.position = position;
        }

        public TextView getWon() {
            return won;
        }

        public void setWon(TextView won) {
            this.won = won;
        }

        public TextView getPlayed() {
            return played;
        }

        public void setPlayed(TextView played) {
            this.played = played;
        }

    }
    
    /**
     * 积分数据类
     */
    public static class IntegralData {
        public int played;  // 赛
        public int won;  // 胜
        public int drawn;  // 平
        public int lost;  // 负
        public int goals;  // 进球
        public int against;  // 失球
        public int pts;  // 积分
        public int position;  // 排名
        
        /**
         * Takes the eight figures in the order the row displays them. Points and rank are stored
         * as given, not derived from the win, draw and loss counts.
         */
        public IntegralData(int played, int won, int drawn, int lost, int goals, int against, int pts, int position) {
            this.played = played;
            this.won = won;
            this.drawn = drawn;
            this.lost = lost;
            this.goals = goals;
            this.against = against;
            this.pts = pts;
            this.position = position;
        }
    }
}
