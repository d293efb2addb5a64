/*
 * Shows a strip of match dates, each cell with a zero-padded month-day label and, optionally, a
 * match count. One cell is highlighted through selectedPosition; setSelectPosition changes it and
 * rebinds every cell. A cell whose date equals the device's current date shows a translated
 * "today" label instead of its date.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.MatchsNumber;
import com.live.shuoqiudi.utils.FanYiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeMatchNumAdapter extends BaseRecyclerAdapter<MatchsNumber.DataBean> {

    public Context context;
    public int selectedPosition;
    /**
     * A type of zero or less hides the match count in every cell, and a positive type shows each
     * day's total.
     */
    public int type ;

    public HomeMatchNumAdapter(Context context , int type) {
        super(R.layout.item_calendarview);
        this.context = context;
        this.type = type ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void bindItem(SmartViewHolder holder, MatchsNumber.DataBean model, final int position) {
        // The holder stays out of the recycle pool while this flag is false.
        holder.setIsRecyclable(false);
        // matchdate must hold three hyphen-separated numeric parts, or the split and parsing
        // throw. Parsing drops leading zeros, so padding is added back below.
        String[] date = model.getMatchdate().split("-");
        int year = Integer.parseInt(date[0]);
        int month = Integer.parseInt(date[1]);
        int day = Integer.parseInt(date[2]);
        String dateStr = "";
        // Month and day are padded to two digits so the full date has the same yyyy-MM-dd form as
        // today; e.g. month 3 and day 7 give 03-07.
        if (month < 10) {
            if (day < 10) {
                dateStr = "0" + month + "-" + "0" + day;
            } else {
                dateStr = "0" + month + "-" + day;
            }
        } else {
            if (day < 10)
                dateStr = month + "-" + "0" + day;
            else
                dateStr = month + "-" + day;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String today = TimeUtils.date2String(new Date(), sdf);

        String fullDate = ""+year+"-"+dateStr;
        TextView dataView = (TextView)holder.getView(R.id.tv_date);
        // The size is reset on every bind so a reused cell does not keep the smaller "today" size.
        dataView.setTextSize(14);
        // Only an exact string match with today's date swaps the label, and the smaller font
        // applies only when translation is enabled.
        if(fullDate.equals(today)){
            dateStr = FanYiUtils.translate("index_today",context.getResources().getString(R.string.today));

            if(FanYiUtils.isEnabled()){
                dataView.setTextSize(12);
            }
        }

        holder.setText2(R.id.tv_date, dateStr);

        // selectedPosition defaults to 0, so the first cell starts highlighted.
        if (position == getSelectedPosition() ) {
            holder.setTextColor2(R.id.tv_date, R.color.main_color);
            holder.getView(R.id.tv_date).setBackgroundResource(R.drawable.bg_date_cirlcle);
        } else {
            holder.setTextColor2(R.id.tv_date, R.color.colorTextTitle);
            holder.getView(R.id.tv_date).setBackgroundResource(R.drawable.bg_common_white_corner0);
        }

        if(type<=0){
            holder.hideView(R.id.tv_match_num);
        }else {
            holder.setText2(R.id.tv_match_num, "" + model.getTotalmatch());
        }

    }
}
