/*
 * Binds a list of match rows into list items with alternating backgrounds. Each row is a list of
 * strings read by fixed index. getView reads fields 2, 4, 7, 9 to 12 and 14 to 16 directly and
 * passes the whole row to getResultText. getResultText uses the team names and the useHomeTeam
 * flag, set beforehand, to choose the side from which the handicap-adjusted score difference is
 * measured. setRows replaces the row list and the display cap together and redraws; the team
 * setters only store values, so their effect appears on the next bind. The computed text also
 * picks the colour of three cells.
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
import com.live.shuoqiudi.utils.TimeFormat;

import java.util.List;

public class DataFootballAdapter extends BaseAdapter {
    public Context context;
    public List<List<String>> rows;
    /**
     * Caps how many rows getCount reports. It starts at 0, so no row is shown until setRows
     * supplies a positive limit.
     */
    public int limit = 0;
    
    // 用于计算输赢的字段
    public String homeTeamName;  // 主队名称
    public String awayTeamName;  // 客队名称
    public boolean useHomeTeam = true; // 是否使用主队数据（true=主队，false=客队）
    
    public DataFootballAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * 根据比分、让球和对阵双方信息判断输赢
     * [7]=主队, [9]=客队, [10]=全场比分, [12]=让球值, [13]=默认结果
     */
    public final String getResultText(List<String> rowData) {
        // A null row, or one with 13 or fewer fields, gets the app_i18n_0241 text, which is the
        // same text an exactly zero adjusted difference produces.
        if (rowData == null || rowData.size() <= 13) {
            return rowData != null && rowData.size() > 13 ? rowData.get(13)
                    : CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0241);
        }

        // Any exception below, such as a non-numeric score side failing parseInt, lands in the
        // empty catch and then in the fallback to field 13.
        try {
            // 获取让球和比分信息
            String scoreStr = rowData.get(10);  // 全场比分，如 "0-1"
            String handicapStr = rowData.get(12); // 让球值，如 "-1.5"
            
            if (scoreStr == null || handicapStr == null) {
                return rowData.get(13);
            }
            
            // 解析比分（格式：主队得分-客队得分）
            String[] scores = scoreStr.split("-");
            // A score without a dash, for example an empty string, splits into a single part and
            // falls back to field 13.
            if (scores.length < 2) {
                return rowData.get(13);
            }
            
            int homeScore = Integer.parseInt(scores[0].trim());
            int awayScore = Integer.parseInt(scores[1].trim());
            
            // 解析让球值
            float handicap;
            try {
                handicap = Float.parseFloat(handicapStr.trim());
            } catch (NumberFormatException e) {
                return rowData.get(13);
            }
            
            // 获取我们关注的对阵双方
            String focusTeam = useHomeTeam ? homeTeamName : awayTeamName;
            String homeTeamFromApi = rowData.size() > 7 ? rowData.get(7) : null;
            String awayTeamFromApi = rowData.size() > 9 ? rowData.get(9) : null;
            
            // 没有提供球队名称或关注的是主队时，按主队计算
            boolean isFocusHome = true;
            // The side changes only when a focus name is set and differs from field 7. Matching
            // field 9 swaps the scores so they are measured from the away side; matching neither
            // returns field 13 unchanged. A null or empty focus name, or one equal to field 7,
            // keeps the home view.
            if (focusTeam != null && !focusTeam.isEmpty() && 
                homeTeamFromApi != null && awayTeamFromApi != null &&
                !focusTeam.equals(homeTeamFromApi)) {
                // 球队名称不在对阵中，使用API提供的结果
                if (!focusTeam.equals(awayTeamFromApi)) {
                    return rowData.size() > 13 ? rowData.get(13)
                            : CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0241);
                }
                // 关注的是客队，交换比分
                int temp = homeScore;
                homeScore = awayScore;
                awayScore = temp;
                isFocusHome = false;
            }
            
            // 计算让球后的比分差
            float handicapDiff = (float)(homeScore - awayScore);
            if (isFocusHome) {
                handicapDiff -= handicap;  // 主队：减去让球
            } else {
                handicapDiff += handicap;  // 客队：加上让球
            }
            
            // 判断输赢
            if (handicapDiff > 0) {
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0242);
            } else if (handicapDiff == 0) {
                // Exact float equality happens with whole-number handicaps, for example a 1-0
                // score with handicap 1 from the home side gives 0.
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0241);
            } else {
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0243);
            }
        } catch (Exception e) {
        }
        
        // 出错时返回原始数据
        return rowData.size() > 13 ? rowData.get(13)
                : CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0241);
    }

    public void setRows(List<List<String>> rows, int limit) {
        this.rows = rows;
        // 先更新条数，再通知刷新
        this.limit = limit;
        notifyDataSetChanged();
    }
    
    /**
     * 设置对阵球队信息
     * @param homeTeamName 主队名称
     * @param awayTeamName 客队名称
     */
    public void setTeamNames(String homeTeamName, String awayTeamName) {
        // Only stores the names. Existing rows are recomputed after setRows or
        // notifyDataSetChanged.
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
    }
    
    /**
     * 设置是否使用主队数据
     * @param useHomeTeam true=主队数据，false=客队数据
     */
    public void setUseHomeTeam(boolean useHomeTeam) {
        this.useHomeTeam = useHomeTeam;
    }

    @Override
    public int getCount() {
        if (rows != null) {
            // Shows the smaller of rows.size() and limit: 20 rows with limit 10 give 10, and 5
            // rows with limit 10 give 5.
            return rows.size() <= limit ? rows.size() : limit;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers needing row data must read rows directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A fresh row inflates the layout and caches its views in a ViewHolder tag. A recycled row
        // reuses the tag, so every text and colour below must be set on each call.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_lv_data_football, null);
            holder.setLayoutMain((LinearLayout) convertView.findViewById(R.id.layout_main));
            holder.setDate((TextView) convertView.findViewById(R.id.tv_date));
            holder.setName((TextView) convertView.findViewById(R.id.tv_name));
            holder.setHomeTeam((TextView) convertView.findViewById(R.id.tv_home_team));
            holder.setAll((TextView) convertView.findViewById(R.id.tv_all));
            holder.setHalf((TextView) convertView.findViewById(R.id.tv_half));
            holder.setVisitingTeam((TextView) convertView.findViewById(R.id.tv_visiting_team));
            holder.setPl((TextView) convertView.findViewById(R.id.tv_pl));
            holder.setPlType((TextView) convertView.findViewById(R.id.tv_pl_type));
            holder.setJq((TextView) convertView.findViewById(R.id.tv_jq));
            holder.setJqType((TextView) convertView.findViewById(R.id.tv_jq_type));
            holder.setFoot((TextView) convertView.findViewById(R.id.tv_foot));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //偶数行数
        if (position % 2 == 0) {
            // Both branches set a background because a reused row keeps whatever was set last.
            holder.getLayoutMain().setBackgroundResource(R.color.tab_data_bg);
        } else {
            holder.getLayoutMain().setBackgroundResource(R.color.white);
        }

        // Each row must hold at least 17 fields, since index 16 is read below, and fields 4 and 15
        // must be non-null.
        List<String> data = rows.get(position);

        // Field 4 is a decimal count of seconds. Appending three zeros turns it into milliseconds,
        // for example 1700000000 becomes 1700000000000, before it is formatted as year/month/day.
        holder.getDate().setText(TimeFormat
                .formatTimestamp(Long.parseLong(data.get(4) + "000")
                        , "yyyy/MM/dd"));//时间

        holder.getName().setText(data.get(2));

        holder.getHomeTeam().setText(data.get(7));//主队
        holder.getAll().setText(data.get(10));//全场
        holder.getHalf().setText(data.get(11));//半场
        holder.getVisitingTeam().setText(data.get(9));//客队

        holder.getPl().setText(data.get(12));//让球
        // The result is computed once and reused for both the label and the colour test below.
        String result = getResultText(data);
        holder.getPlType().setText(result);

        holder.getJq().setText(data.get(14));
        holder.getJqType().setText(data.get(15));
        holder.getFoot().setText(data.get(16));

        // Only an exact match with this fixed literal paints the pl, plType and full-time cells
        // blue. Every other result, including fallback text from field 13, paints them red.
        if ("\u8f93".equals(result)) {
            holder.getPl().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            holder.getPlType().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            holder.getAll().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            holder.getPl().setTextColor(context.getResources().getColor(R.color.tab_data_red));
            holder.getPlType().setTextColor(context.getResources().getColor(R.color.tab_data_red));
            holder.getAll().setTextColor(context.getResources().getColor(R.color.tab_data_red));
        }

        // Field 15 alone decides the colour of the jq and jqType cells: blue on a match with the
        // literal, red otherwise.
        if ((data.get(15)).equals("\u5c0f")) {
            holder.getJq().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
            holder.getJqType().setTextColor(context.getResources().getColor(R.color.tab_data_blue));
        } else {
            holder.getJq().setTextColor(context.getResources().getColor(R.color.tab_data_red));
            holder.getJqType().setTextColor(context.getResources().getColor(R.color.tab_data_red));
        }

        return convertView;
    }

    /**
     * Holds the twelve views found once per inflated row; getView stores it as the view's tag and
     * reads it back on reuse.
     */
    public class ViewHolder {
        public LinearLayout layoutMain;
        public TextView date;//时间
        public TextView name;
        public TextView homeTeam;//主队
        public TextView all;//全场
        public TextView half;//半场
        public TextView visitingTeam;//客队
        public TextView pl;//让球
        public TextView plType;
        public TextView jq;
        public TextView jqType;
        public TextView foot;

        public LinearLayout getLayoutMain() {
            return layoutMain;
        }

        public void setLayoutMain(LinearLayout layoutMain) {
            this.layoutMain = layoutMain;
        }

        public TextView getAll() {
            return all;
        }

        public void setAll(TextView all) {
            this.all = all;
        }

        public TextView getDate() {
            return date;
        }

        public void setDate(TextView date) {
            this.date = date;
        }

        public TextView getFoot() {
            return foot;
        }

        public void setFoot(TextView foot) {
            this.foot = foot;
        }

        public TextView getHalf() {
            return half;
        }

        public void setHalf(TextView half) {
            this.half = half;
        }

        public TextView getHomeTeam() {
            return homeTeam;
        }

        public void setHomeTeam(TextView homeTeam) {
            this.homeTeam = homeTeam;
        }

        public TextView getJq() {
            return jq;
        }

        public void setJq(TextView jq) {
            this.jq = jq;
        }

        public TextView getJqType() {
            return jqType;
        }

        public void setJqType(TextView jqType) {
            this.jqType = jqType;
        }

        public TextView getName() {
            return name;
        }

        public void setName(TextView name) {
            this.name = name;
        }

        public TextView getPl() {
            return pl;
        }

        public void setPl(TextView pl) {
            this.pl = pl;
        }

        public TextView getPlType() {
            return plType;
        }

        public void setPlType(TextView plType) {
            this.plType = plType;
        }

        public TextView getVisitingTeam() {
            return visitingTeam;
        }

        public void setVisitingTeam(TextView visitingTeam) {
            this.visitingTeam = visitingTeam;
        }

    }
}
