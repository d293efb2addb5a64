/*
 * Shows a ListView table of odds rows, one per YazhiBean, from lists handed in through setData. In
 * getView each row's initial and realtime values are comma-separated strings, and fields 0, 1 and
 * 2 go into the home, avg and v columns. The realtime columns are coloured against the matching
 * initial field: red when higher, blue when lower, font2 when equal. Rows alternate background
 * colour, and listType picks the colour of the company name. The nested ViewHolder is stored in
 * each row's tag so that a recycled row skips its findViewById lookups.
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
import com.live.shuoqiudi.entity.TabNumberBean;
import com.live.shuoqiudi.utils.FanYiUtils;

import java.util.List;

/**
 * 赢盘指数
 */

public class NumberFootballWinAdapter extends BaseAdapter {
    List<TabNumberBean.DataBean.YazhiBean> yazhiList;
    /**
     * Selects the company-name colour in getView: 1 gives qb_txt2 and any other value gives
     * font2's sibling font11.
     */
    int listType = 0;
    private Context context;
    private TextView firstTextView;
    private TextView secondTextView;
    private TextView thirdTextView;
    private TextView fourthTextView;
    private LinearLayout mainLayout;

    public NumberFootballWinAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and type, then notifyDataSetChanged makes the ListView ask
     * getCount and getView again.
     */
    public void setData(List<TabNumberBean.DataBean.YazhiBean> yazhiList, int listType) {
        this.yazhiList = yazhiList;
        this.listType = listType;
        notifyDataSetChanged();
    }

    /**
     * A null list reports zero rows, so getView is never asked for a row before setData supplies
     * data.
     */
    @Override
    public int getCount() {
        return yazhiList == null ? 0 : yazhiList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Every colour and text is set on each call, in both branches, because a recycled row would
     * otherwise keep the styling of the row it showed before.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The root is inflated without a parent, so the layout's own root layout params are
            // not applied against the ListView.
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_football_number_win, null);
            holder.setLayoutMain((LinearLayout) view.findViewById(R.id.layout_main));
            holder.setV1Text((TextView) view.findViewById(R.id.tv_v1));
            holder.setV2Text((TextView) view.findViewById(R.id.tv_v2));
            holder.setHome1Text((TextView) view.findViewById(R.id.tv_home1));
            holder.setHome2Text((TextView) view.findViewById(R.id.tv_home2));
            holder.setCompanyText((TextView) view.findViewById(R.id.tv_name));
            holder.setAvg1Text((TextView) view.findViewById(R.id.tv_avg1));
            holder.setAvg2Text((TextView) view.findViewById(R.id.tv_avg2));
            holder.setChuText((TextView) view.findViewById(R.id.tv_chu));
            holder.setJiText((TextView) view.findViewById(R.id.tv_ji));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.getCompanyText().setText(FanYiUtils.translate("match_company", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0209)));
        holder.getChuText().setText(FanYiUtils.translate("match_initial", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0272)));
        holder.getJiText().setText(FanYiUtils.translate("match_instant", CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0273)));
        // Even rows get tab_data_bg and odd rows white, so row 0 is shaded, row 1 is plain, row 2
        // is shaded again.
        if (i % 2 == 0) {
            holder.getLayoutMain().setBackgroundResource(R.color.tab_data_bg);
        } else {
            holder.getLayoutMain().setBackgroundResource(R.color.white);
        }
        // Each initial and realtime string needs at least three comma-separated fields that parse
        // as floats, or the split indexing and Float.parseFloat below throw.
        TabNumberBean.DataBean.YazhiBean yazhiBean = yazhiList.get(i);
        if (listType == 1) {
            holder.getCompanyText().setTextColor(context.getResources().getColor(R.color.qb_txt2));
        } else {
            holder.getCompanyText().setTextColor(context.getResources().getColor(R.color.font11));
        }
        holder.getCompanyText().setText(yazhiBean.getCompany_name());
        // Column pairs line up by field index: field 0 fills home1/home2, field 1 fills avg1/avg2,
        // field 2 fills v1/v2, with initial in the first and realtime in the second.
        holder.getHome1Text().setText(yazhiBean.getInitial().split(",")[0]);
        holder.getHome2Text().setText(yazhiBean.getRealtime().split(",")[0]);
        holder.getAvg1Text().setText(yazhiBean.getInitial().split(",")[1]);
        holder.getAvg2Text().setText(yazhiBean.getRealtime().split(",")[1]);
        holder.getV1Text().setText(yazhiBean.getInitial().split(",")[2]);
        holder.getV2Text().setText(yazhiBean.getRealtime().split(",")[2]);
        // Only the realtime column is coloured. For example, initial "0.90,0.5,0.95" and realtime
        // "0.85,0.5,1.00" give home2 blue (0.85 < 0.90), avg2 font2 (equal) and v2 red (1.00 >
        // 0.95).
        if (Float.parseFloat(yazhiBean.getRealtime().split(",")[0]) > Float.parseFloat(yazhiBean.getInitial().split(",")[0])) {
            holder.getHome2Text().setTextColor(context.getResources().getColor(R.color.tab_data_red));
        } else if (Float.parseFloat(yazhiBean.getRealtime().split(",")[0]) < Float.parseFloat(yazhiBean.getInitial().split(",")[0])) {
            holder.getHome2Text().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            holder.getHome2Text().setTextColor(context.getResources().getColor(R.color.font2));
        }

        if (Float.parseFloat(yazhiBean.getRealtime().split(",")[1]) > Float.parseFloat(yazhiBean.getInitial().split(",")[1])) {
            holder.getAvg2Text().setTextColor(context.getResources().getColor(R.color.tab_data_red));
        } else if (Float.parseFloat(yazhiBean.getRealtime().split(",")[1]) < Float.parseFloat(yazhiBean.getInitial().split(",")[1])) {
            holder.getAvg2Text().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            holder.getAvg2Text().setTextColor(context.getResources().getColor(R.color.font2));
        }

        if (Float.parseFloat(yazhiBean.getRealtime().split(",")[2]) > Float.parseFloat(yazhiBean.getInitial().split(",")[2])) {
            holder.getV2Text().setTextColor(context.getResources().getColor(R.color.tab_data_red));
        } else if (Float.parseFloat(yazhiBean.getRealtime().split(",")[2]) < Float.parseFloat(yazhiBean.getInitial().split(",")[2])) {
            holder.getV2Text().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            holder.getV2Text().setTextColor(context.getResources().getColor(R.color.font2));
        }

        return view;
    }

    /**
     * Holds the ten views found once per inflated row, so rebinding a recycled row only reads
     * these fields.
     */
    private class ViewHolder {
        private LinearLayout layoutMain;
        private TextView companyText;
        private TextView v1Text;
        private TextView v2Text;
        private TextView home1Text;
        private TextView home2Text;
        private TextView avg1Text;
        private TextView avg2Text;
        private TextView chuText;
        private TextView jiText;

        public LinearLayout getLayoutMain() {
            return layoutMain;
        }

        public void setLayoutMain(LinearLayout layoutMain) {
            this.layoutMain = layoutMain;
        }

        public TextView getAvg1Text() {
            return avg1Text;
        }

        public void setAvg1Text(TextView avg1Text) {
            this.avg1Text = avg1Text;
        }

        public TextView getAvg2Text() {
            return avg2Text;
        }

        public void setAvg2Text(TextView avg2Text) {
            this.avg2Text = avg2Text;
        }

        public TextView getHome1Text() {
            return home1Text;
        }

        public void setHome1Text(TextView home1Text) {
            this.home1Text = home1Text;
        }

        public TextView getHome2Text() {
            return home2Text;
        }

        public void setHome2Text(TextView home2Text) {
            this.home2Text = home2Text;
        }

        public TextView getCompanyText() {
            return companyText;
        }

        public void setCompanyText(TextView companyText) {
            this.companyText = companyText;
        }

        public TextView getV1Text() {
            return v1Text;
        }

        public void setV1Text(TextView v1Text) {
            this.v1Text = v1Text;
        }

        public TextView getV2Text() {
            return v2Text;
        }

        public void setV2Text(TextView v2Text) {
            this.v2Text = v2Text;
        }

        public TextView getChuText() {
            return chuText;
        }

        public void setChuText(TextView chuText) {
            this.chuText = chuText;
        }

        public TextView getJiText() {
            return jiText;
        }

        public void setJiText(TextView jiText) {
            this.jiText = jiText;
        }

    }
}
