/*
 * Binds pinned event entries into rows that show the event name, both team names and a start time
 * relative to the device's current time. formatMatchTime compares the entry's time with the
 * current time field by field and picks a full date, a month-day stamp, a "yesterday" label or a
 * "today" label.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchOther;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeOtherTopMatchListAdapter extends BaseRecyclerAdapter<EntryMatchOther.DataBean.DataListBean> {


    public Context context;

    public HomeOtherTopMatchListAdapter(Context context) {
        super(R.layout.layout_item_other_top_list_h5);
        this.context = context;
    }

    @Override
    public void bindItem(SmartViewHolder holder, EntryMatchOther.DataBean.DataListBean model, int position) {
        holder.setText2(R.id.tv_match_name,model.getTitle());
        holder.setText2(R.id.tv_home_name,model.getHteam());
        holder.setText2(R.id.tv_away_name,model.getAteam());
        holder.setText2(R.id.tv_match_time,formatMatchTime(context,model.getMatchtime()));
    }


    /**
     * startTime must follow the yyyy-MM-dd HH:mm layout, because fields are read by character
     * offset and a shorter string throws. Checks run in order: a later current year gives the full
     * date; otherwise a different month gives month-day and time; otherwise a day difference of
     * exactly 1 gives yesterday plus time, any other different day gives month-day and time, and
     * the same day gives today plus time. For example, day 14 against a current day 15 in the same
     * month yields yesterday 20:30.
     */
    public String formatMatchTime(Context context, String startTime) {
        // The current time is formatted with the same offsets as startTime so both strings can be
        // sliced the same way.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowtime = df.format(new Date(System.currentTimeMillis()));

        int year1 = Integer.parseInt(startTime.substring(0, 4));
        int month1 = Integer.parseInt(startTime.substring(5, 7));
        int day1 = Integer.parseInt(startTime.substring(8, 10));
        int hour1 = Integer.parseInt(startTime.substring(11, 13));
        int minger1 = Integer.parseInt(startTime.substring(14, 16));

        int year2 = Integer.parseInt(nowtime.substring(0, 4));
        int month2 = Integer.parseInt(nowtime.substring(5, 7));
        int day2 = Integer.parseInt(nowtime.substring(8, 10));
        int hour2 = Integer.parseInt(nowtime.substring(11, 13));
        int minger2 = Integer.parseInt(nowtime.substring(14, 16));


        // A start year equal to or after the current year goes on to the month check, and the year
        // plays no further part.
        if (year2 > year1) {
            LogUtils.e("year2 > year1");
            return   year1 + "-" + startTime.substring(5, 7) + "-" + startTime.substring(8, 10)+ " "+ startTime.substring(11, 13) + ":" + startTime.substring(14, 16);
        } else {

            if (month2 != month1) {
                return   startTime.substring(5, 7) + "-" + startTime.substring(8, 10)+ " "+ startTime.substring(11, 13) + ":" + startTime.substring(14, 16);
            } else {

                if (day2 != day1) {
                    LogUtils.e("day2 > day1");
                    // dayDiff is negative for later days in the same month, and those fall through
                    // to the final month-day return.
                    int dayDiff = day2 - day1;
                    if(dayDiff > 2) {
                        //大于2天
                        return   startTime.substring(5, 7) + "-" + startTime.substring(8, 10)+ " "+ startTime.substring(11, 13) + ":" + startTime.substring(14, 16);
                    }else if(dayDiff ==2 ) {
                        return  startTime.substring(5, 7) + "-" + startTime.substring(8, 10)+ " "+ startTime.substring(11, 13) + ":" + startTime.substring(14, 16);
                    }else if(dayDiff ==1 ) {
                        //昨天
                        return CoreApplicationLike.getApplicationLike().getString(R.string.jmui_yesterday) + " " + startTime.substring(11, 13) + ":" + startTime.substring(14, 16);
                    }

                    return   startTime.substring(5, 7) + "-" + startTime.substring(8, 10)+ " "+ startTime.substring(11, 13) + ":" + startTime.substring(14, 16);
                } else {
                    //今天
                    LogUtils.e("今天");
                    return CoreApplicationLike.getApplicationLike().getString(R.string.today) + " " + startTime.substring(11, 13) + ":" + startTime.substring(14, 16);
                }
            }
        }
    }

}
