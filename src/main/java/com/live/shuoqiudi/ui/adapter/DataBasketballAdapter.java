/*
 * Shows up to ten match rows in a list. Each row is a list of strings whose fixed indices supply a
 * timestamp, a name, two team names, two "x-y" scores and four further values. setData or
 * setDataWithType swaps in the rows and redraws, and displayMode chooses between the
 * score-and-result columns and tv1/tv2. statType, fixed at construction, is combined with the
 * match's home or away team name to decide whether the full-time score is tinted red or blue. Row
 * values are parsed without checks, so each row needs at least nineteen entries and well-formed
 * numeric fields.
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
import com.live.shuoqiudi.entity.MatchEntry;
import com.live.shuoqiudi.utils.TimeFormat;

import java.util.List;

public class DataBasketballAdapter extends BaseAdapter {

    /**
     * Each inner list is one row addressed by index. The field stays null until setData is called,
     * and getCount treats null as empty.
     */
    private List<List<String>> rows;
    private Context context;
    private MatchEntry matchEntry;
    /**
     * Taken from the constructor's flag. Values 1 and 2 compare the index-8 team with hteam_name;
     * any other value compares it with ateam_name.
     */
    private int statType;
    /**
     * 0 shows the score and result columns, and any other value shows tv1 and tv2. It defaults to
     * 0 and only setDataWithType changes it.
     */
    private int displayMode;

    /**
     * mMatchEntry supplies the team names used for colouring, and flag becomes statType; rows
     * arrive later through setData.
     */
    public DataBasketballAdapter(Context context, MatchEntry mMatchEntry, int flag) {
        this.context = context;
        this.matchEntry = mMatchEntry;
        this.statType = flag;
    }

    /**
     * Leaves displayMode as the last setDataWithType call set it.
     */
    public void setData(List<List<String>> rows) {
        this.rows = rows;
        notifyDataSetChanged();

    }
    public void setDataWithType(List<List<String>> rows,int displayMode) {
        this.rows = rows;
        this.displayMode = displayMode;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        if (rows != null) {
            // Caps the list at ten rows; for example, 25 rows show only the first 10.
            return rows.size() <= 10 ? rows.size() : 10;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers read rows through their own reference.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_lv_data, null);
            vh.setMainLayout(view.findViewById(R.id.layout_main));
            vh.setDateView(view.findViewById(R.id.tv_date));
            vh.setNameView(view.findViewById(R.id.tv_name));
            vh.setHomeTeamView(view.findViewById(R.id.tv_home_team));
            vh.setAllView(view.findViewById(R.id.tv_all));
            vh.setHalfView(view.findViewById(R.id.tv_half));
            vh.setVisitingTeamView(view.findViewById(R.id.tv_visiting_team));
            vh.setRView(view.findViewById(R.id.tv_r));
            vh.setRTypeView(view.findViewById(R.id.tv_r_type));
            vh.setSumView(view.findViewById(R.id.tv_sum));
            vh.setSumTypeView(view.findViewById(R.id.tv_sum_type));
            vh.setTv1View(view.findViewById(R.id.tv1));
            vh.setTv2View(view.findViewById(R.id.tv2));
            // The tag keeps the holder, so recycled views skip findViewById.
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        // 0：显示比分和盘口列，隐藏 tv1、tv2；其他：反之
        if(displayMode==0){
            // Both branches set every column, so a recycled row never keeps the other mode's
            // visibility.
            vh.getAllView().setVisibility(View.VISIBLE);
            vh.getRView().setVisibility(View.VISIBLE);
            vh.getRTypeView().setVisibility(View.VISIBLE);
            vh.getSumView().setVisibility(View.VISIBLE);
            vh.getSumTypeView().setVisibility(View.VISIBLE);

            vh.getTv1View().setVisibility(View.GONE);
            vh.getTv2View().setVisibility(View.GONE);
        }else {
            vh.getAllView().setVisibility(View.GONE);
            vh.getRView().setVisibility(View.GONE);
            vh.getRTypeView().setVisibility(View.GONE);
            vh.getSumView().setVisibility(View.GONE);
            vh.getSumTypeView().setVisibility(View.GONE);

            vh.getTv1View().setVisibility(View.VISIBLE);
            vh.getTv2View().setVisibility(View.VISIBLE);
        }

        List<String> item = rows.get(position);
        // Even positions get tab_data_bg and odd ones white; for example, rows 0, 2 and 4 are
        // shaded, which gives alternating stripes.
        if (position % 2 == 0) {
            vh.getMainLayout().setBackgroundResource(R.color.tab_data_bg);
        } else {
            vh.getMainLayout().setBackgroundResource(R.color.white);
        }

        // Appending "000" multiplies the value by 1000 before formatting; for example, "1234"
        // becomes 1234000. A non-numeric value throws NumberFormatException.
        vh.getDateView().setText(TimeFormat.formatTimestamp(Long.parseLong(item.get(5) + "000"), "yyyy/MM/dd"));
        vh.getNameView().setText(item.get(3));
        // Index 8 fills the visiting-team view and index 10 the home-team view; index 8 is also
        // the team compared further down.
        vh.getVisitingTeamView().setText(item.get(8));
        vh.getHomeTeamView().setText(item.get(10));
        // The scores at 11 and 13 are split on "-" and shown with their halves swapped, so
        // "98-102" shows as "102-98". A value without "-" throws ArrayIndexOutOfBoundsException.
        String all = item.get(11).split("-")[1] + "-" + item.get(11).split("-")[0];
        vh.getAllView().setText(all);
        String half = item.get(13).split("-")[1] + "-" + item.get(13).split("-")[0];
        vh.getHalfView().setText(half);

        vh.getRView().setText(item.get(15));
        vh.getRTypeView().setText(item.get(16));
        vh.getSumView().setText(item.get(17));
        vh.getSumTypeView().setText(item.get(18));


        // When index 16 equals this literal, views 15 and 16 turn blue, otherwise red; index 18
        // does the same below for views 17 and 18. Both colours are set on every bind, so recycled
        // rows are always repainted.
        if (item.get(16).equals("输")) {
            vh.getRView().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            vh.getRTypeView().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            vh.getRView().setTextColor(context.getResources().getColor(R.color.tab_data_red));
            vh.getRTypeView().setTextColor(context.getResources().getColor(R.color.tab_data_red));
        }
        if (item.get(18).equals("小")) {
            vh.getSumView().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            vh.getSumTypeView().setTextColor(context.getResources().getColor(R.color.tab_data_blue));


        } else {
            vh.getSumTypeView().setTextColor(context.getResources().getColor(R.color.tab_data_red));
            vh.getSumView().setTextColor(context.getResources().getColor(R.color.tab_data_red));
        }

        // These are parsed from the unswapped string, so hTemp is the left number of index 11 and
        // vTemp the right one; "98-102" gives 98 and 102.
        int hTemp = Integer.parseInt(item.get(11).split("-")[0]);
        int vTemp = Integer.parseInt(item.get(11).split("-")[1]);

        // Only the full-time score view is tinted here. With statType 2, a row whose index 8
        // equals hteam_name is red when hTemp > vTemp; for any other team it is red when hTemp <
        // vTemp. Ties are blue in both cases.
        if(statType==2){
            if (item.get(8).equals(matchEntry.hteam_name)) {
                if (hTemp > vTemp) vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_red));
                else vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            } else{
                if (hTemp < vTemp) vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_red));
                else vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            }

        }else if(statType==1){
            // statType 1 inverts that test. For example, hteam_name at index 8 with "98-102" is
            // red here but blue under statType 2.
            if (item.get(8).equals(matchEntry.hteam_name)) {
                if (hTemp < vTemp) vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_red));
                else vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            } else {
                if (hTemp > vTemp) vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_red));
                else vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            }
        }else{
            // Any other statType compares index 8 with ateam_name instead, then applies statType
            // 2's test.
            if (item.get(8).equals(matchEntry.ateam_name)) {
                if (hTemp > vTemp) vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_red));
                else vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            } else {
                if (hTemp < vTemp) vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_red));
                else vh.getAllView().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            }
        }

        return view;
    }

    /**
     * Holds one row's views. The setters fill it once, right after inflation, and the getters read
     * it on every bind.
     */
    class ViewHolder {
        private LinearLayout mainLayout;
        private TextView dateView;
        private TextView nameView;
        private TextView homeTeamView;
        private TextView allView;
        private TextView visitingTeamView;
        private TextView halfView;
        private TextView rView;
        private TextView rTypeView;
        private TextView sumView;
        /**
         * tv1View and tv2View are only made visible when displayMode is not 0; getView never sets
         * their text.
         */
        private TextView sumTypeView, tv1View, tv2View;

        public LinearLayout getMainLayout() {
            return mainLayout;
        }

        public TextView getTv1View() {
            return tv1View;
        }

        public TextView getTv2View() {
            return tv2View;
        }

        public TextView getAllView() {
            return allView;
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getHalfView() {
            return halfView;
        }

        public TextView getHomeTeamView() {
            return homeTeamView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getRView() {
            return rView;
        }

        public TextView getRTypeView() {
            return rTypeView;
        }

        public TextView getSumView() {
            return sumView;
        }

        public TextView getSumTypeView() {
            return sumTypeView;
        }

        public TextView getVisitingTeamView() {
            return visitingTeamView;
        }

        void setMainLayout(LinearLayout mainLayout) {
            this.mainLayout = mainLayout;
        }

        public void setTv1View(TextView tv1View) {
            this.tv1View = tv1View;
        }

        public void setTv2View(TextView tv2View) {
            this.tv2View = tv2View;
        }

        public void setAllView(TextView allView) {
            this.allView = allView;
        }

        public void setDateView(TextView dateView) {
            this.dateView = dateView;
        }

        public void setHalfView(TextView halfView) {
            this.halfView = halfView;
        }

        public void setHomeTeamView(TextView homeTeamView) {
            this.homeTeamView = homeTeamView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public void setRView(TextView rView) {
            this.rView = rView;
        }

        public void setRTypeView(TextView rTypeView) {
            this.rTypeView = rTypeView;
        }

        public void setSumView(TextView sumView) {
            this.sumView = sumView;
        }

        public void setSumTypeView(TextView sumTypeView) {
            this.sumTypeView = sumTypeView;
        }

        public void setVisitingTeamView(TextView visitingTeamView) {
            this.visitingTeamView = visitingTeamView;
        }

    }

}
