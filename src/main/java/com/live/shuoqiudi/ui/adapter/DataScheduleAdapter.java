/*
 * Renders football schedule rows, each a list of strings, into a list with alternating backgrounds
 * and colors one selected match differently. setRows and setSelectedMatchId store their state and
 * call notifyDataSetChanged. getView then reads cells through getCell, shows either the score or
 * VS, and picks highlight or score coloring through isSelectedRow. The same selectedMatchId drives
 * isEnabled, so the selected row is both highlighted and not clickable. ViewHolder caches the
 * row's views on the inflated item through its tag.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.ui.activity.ActivitySimilarVideo;

import java.util.List;

/**
 * 足球界面资料赛程适配器
 */
public class DataScheduleAdapter extends BaseAdapter {
    public Context context;
    /**
     * Each inner list is one match; getView reads cells 0 to 5 as date, name, home team, score,
     * visiting team and day.
     */
    public List<List<String>> rows;

    public static final int colorTeal = Color.parseColor("#ff27c5c3");
    public static final int colorDark = Color.parseColor("#ff333333");
    public static final int colorRed = Color.parseColor("#ffda4155");
    public static final int colorGray = Color.parseColor("#ff666666");
    /**
     * Parses the same string as colorTeal, so the day cell shows the highlight color even on
     * unselected rows.
     */
    public static final int colorNeutral = Color.parseColor("#ff27c5c3");
    /** 当前选中赛程 matchId，-1 表示未选中。 */
    public int selectedMatchId = -1;

    public DataScheduleAdapter(Context context) {
        this.context = context;
    }

    /**
     * 判断是否为比分格式（数字 - 数字，如 2-1、3-0、0-0 等）。
     */
    public static boolean isScoreFormat(String value) {
        if (value == null) {
            return false;
        }
        String trimmed = value.trim();
        // The whole trimmed text must match, so "2-1" and "3 - 0" pass while "2:1", "-1" or "VS"
        // fail; null or blank counts as not a score.
        return !trimmed.isEmpty() && trimmed.matches("\\d+\\s*-\\s*\\d+");
    }

    /**
     * 选中赛程高亮：所有组件统一使用青绿色 colorTeal。
     */
    public final void applyHighlightColors(ViewHolder holder) {
        TextView viewHolder = ViewHolder.getDate(holder);
        viewHolder.setTextColor(colorTeal);
        ViewHolder.getName(holder).setTextColor(colorTeal);
        ViewHolder.getHomeTeam(holder).setTextColor(colorTeal);
        ViewHolder.getVs(holder).setTextColor(colorTeal);
        ViewHolder.getVisitingTeam(holder).setTextColor(colorTeal);
        ViewHolder.getDay(holder).setTextColor(colorTeal);
    }

    /**
     * 未选中赛程：按比分/VS 着色。
     *
     * @param holder      view 容器
     * @param rawScoreStr 赛程原始比分文本；比分格式时 tv_vs 显示青绿色，否则显示红色。
     */
    public final void applyScoreColors(ViewHolder holder, String rawScoreStr) {
        // Every color is set on each bind because the holder's views are reused from other rows,
        // which may have been highlighted.
        TextView viewHolder2 = ViewHolder.getDate(holder);
        viewHolder2.setTextColor(colorDark);
        ViewHolder.getName(holder).setTextColor(colorDark);
        ViewHolder.getHomeTeam(holder).setTextColor(colorDark);
        // 比分格式 → 青绿色；否则 → 红色
        if (isScoreFormat(rawScoreStr)) {
            ViewHolder.getVs(holder).setTextColor(colorTeal);
        } else {
            ViewHolder.getVs(holder).setTextColor(colorRed);
        }
        ViewHolder.getVisitingTeam(holder).setTextColor(colorGray);
        ViewHolder.getDay(holder).setTextColor(colorNeutral);
    }

    /**
     * 获取某一列的文本，若为空或越界则返回空字符串。
     */
    public final String getCell(List<String> row, int index) {
        // Guards short or null rows: index 5 on a four-cell row yields "" instead of throwing, and
        // a null cell also becomes "", so setText never gets null.
        if (row == null || index < 0 || index >= row.size()) {
            return "";
        }
        String value = row.get(index);
        return value == null ? "" : value;
    }

    /**
     * 判断某行赛程是否与当前选中的 matchId 一致（用于 getView 渲染着色）。
     */
    public final boolean isSelectedRow(List<String> row) {
        // The check for a value above zero also rules out the -1 "none" value and zero, so no row
        // matches while nothing is selected.
        return selectedMatchId > 0 && row != null
                && ActivitySimilarVideo.parseMatchId(row) == selectedMatchId;
    }

    /**
     * 设置当前选中赛程 matchId；-1 表示取消选中。设置后刷新列表。
     */
    public void setSelectedMatchId(int matchId) {
        this.selectedMatchId = matchId;
        // The redraw lets both the highlight in getView and the enabled state in isEnabled follow
        // the new id.
        notifyDataSetChanged();
    }

    public void setRows(List<List<String>> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so getView is never asked for a row while rows is null.
        return rows == null ? 0 : rows.size();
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
    public boolean isEnabled(int position) {
        // Positions outside the list default to enabled rather than throwing.
        if (rows == null || position < 0 || position >= rows.size()) {
            return true;
        }
        if (selectedMatchId <= 0) {
            return true;
        }
        // With a selection, only a row whose parsed id is positive and equal to it is disabled;
        // e.g. selectedMatchId 42 disables just the row parsing to 42.
        int rowMatchId = ActivitySimilarVideo.parseMatchId(rows.get(position));
        return !(rowMatchId > 0 && rowMatchId == selectedMatchId);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView consult isEnabled for each row, which is what lets the
        // selected match ignore clicks.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_data_schedule, null);
            ViewHolder.setLayout(holder, (LinearLayout) convertView.findViewById(R.id.layout_main));
            ViewHolder.setDate(holder, (TextView) convertView.findViewById(R.id.tv_date));
            ViewHolder.setName(holder, (TextView) convertView.findViewById(R.id.tv_name));
            ViewHolder.setHomeTeam(holder, (TextView) convertView.findViewById(R.id.tv_home_team));
            ViewHolder.setVs(holder, (TextView) convertView.findViewById(R.id.tvVS));
            ViewHolder.setVisitingTeam(holder, (TextView) convertView.findViewById(R.id.tv_visiting_team));
            ViewHolder.setDay(holder, (TextView) convertView.findViewById(R.id.tv_day));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Even rows get tab_data_bg and odd rows white; this is set on every bind since a recycled
        // view may carry the other color.
        if (position % 2 == 0) {
            ViewHolder.getLayout(holder).setBackgroundResource(R.color.tab_data_bg);
        } else {
            ViewHolder.getLayout(holder).setBackgroundResource(R.color.white);
        }

        List<String> row = rows.get(position);

        ViewHolder.getDate(holder).setText(getCell(row, 0));
        ViewHolder.getName(holder).setText(getCell(row, 1));
        ViewHolder.getHomeTeam(holder).setText(getCell(row, 2));
        String scoreRaw = getCell(row, 3);
        // tv_vs 优先显示比分；比分为空时显示 VS
        String vsText = scoreRaw.trim().length() > 0 ? scoreRaw.trim() : "VS";
        ViewHolder.getVs(holder).setText(vsText);
        ViewHolder.getVisitingTeam(holder).setText(getCell(row, 4));
        ViewHolder.getDay(holder).setText(getCell(row, 5));
        // 选中赛程：统一设置为青绿色高亮；非选中：按比分 / VS 着色
        if (isSelectedRow(row)) {
            applyHighlightColors(holder);
        } else {
            applyScoreColors(holder, scoreRaw);
        }
        return convertView;
    }


    /**
     * Holds one row's views; the static getters and setters only read and write these fields.
     */
    public static class ViewHolder {
        public LinearLayout layout;
        public TextView date;
        public TextView name;
        public TextView homeTeam;
        public TextView vs;
        public TextView visitingTeam;
        public TextView day;

        public static LinearLayout getLayout(ViewHolder holder) {
            return holder.layout;
        }

        public static void setLayout(ViewHolder holder, LinearLayout layout) {
            holder.layout = layout;
        }

        public static TextView getDate(ViewHolder holder) {
            return holder.date;
        }

        public static void setDate(ViewHolder holder, TextView date) {
            holder.date = date;
        }

        public static TextView getDay(ViewHolder holder) {
            return holder.day;
        }

        public static void setDay(ViewHolder holder, TextView day) {
            holder.day = day;
        }

        public static TextView getHomeTeam(ViewHolder holder) {
            return holder.homeTeam;
        }

        public static void setHomeTeam(ViewHolder holder, TextView homeTeam) {
            holder.homeTeam = homeTeam;
        }

        public static TextView getName(ViewHolder holder) {
            return holder.name;
        }

        public static void setName(ViewHolder holder, TextView name) {
            holder.name = name;
        }

        public static TextView getVisitingTeam(ViewHolder holder) {
            return holder.visitingTeam;
        }

        public static void setVisitingTeam(ViewHolder holder, TextView visitingTeam) {
            holder.visitingTeam = visitingTeam;
        }

        public static TextView getVs(ViewHolder holder) {
            return holder.vs;
        }

        public static void setVs(ViewHolder holder, TextView vs) {
            holder.vs = vs;
        }
    }
}
