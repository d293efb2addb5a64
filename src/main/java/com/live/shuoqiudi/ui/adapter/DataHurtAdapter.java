/*
 * Shows one list row per injury entry: player name, reason, a fixed injury icon, a position label,
 * start and end dates, and a round avatar loaded with Glide. setInjuries swaps the list and
 * redraws, and getCount follows its size, treating null as empty. getView calls the static helpers
 * positionName and formatTime for every row. They turn a one-letter position code and a seconds
 * timestamp into display text, each with its own fallback.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabFootballDataBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataHurtAdapter extends BaseAdapter {
    public Context context;
    public List<TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX> injuries;

    public DataHurtAdapter(Context context) {
        super();
        this.context = context;
    }

    public List<TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX> getInjuries() {
        return injuries;
    }

    public void setInjuries(List<TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX> injuries) {
        this.injuries = injuries;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return injuries != null ? injuries.size() : 0;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_data_hurt, parent, false);
            holder.layoutMain = convertView.findViewById(R.id.layout_main);
            holder.avatar = convertView.findViewById(R.id.image_avatar);
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.position = convertView.findViewById(R.id.tv_position);
            holder.injuryIcon = convertView.findViewById(R.id.iv_injury);
            holder.reason = convertView.findViewById(R.id.tv_reason);
            holder.lineStart = convertView.findViewById(R.id.tv_line_start);
            holder.lineEnd = convertView.findViewById(R.id.tv_line_end);
            holder.divider = convertView.findViewById(R.id.v_row_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind so a recycled row never keeps a different background.
        holder.layoutMain.setBackgroundColor(Color.WHITE);

        final TabFootballDataBean.DataBeanX.InjuryBean.AwayBeanXXX data = injuries.get(position);

        holder.name.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());
        holder.reason.setText(!TextUtils.isEmpty(data.getReason()) ? data.getReason() : "");
        holder.injuryIcon.setImageResource(R.mipmap.icon_injured_wound);
        holder.position.setText(positionName(data.getPosition()));
        // A missing start time shows a dash, while a missing end time shows the app_i18n_0027
        // text.
        holder.lineStart.setText(formatTime(data.getStart_time(), "—"));
        holder.lineEnd.setText(formatTime(data.getEnd_time(),
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027)));

        String logo = data.getLogo();
        if (!TextUtils.isEmpty(logo)) {
            // A logo without an http prefix is treated as a file name and appended to a fixed
            // player-image base URL.
            if (!logo.startsWith("http")) {
                logo = "https://cdn.sportnanoapi.com/football/player/" + logo;
            }
            Glide.with(context)
                    .load(logo)
                    .circleCrop()
                    .into(holder.avatar);
        } else {
            // Clearing cancels any load still pending for a recycled view, so that load cannot
            // later replace the placeholder set next.
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageResource(R.mipmap.ic_launcher_logo);
        }

        if (holder.divider != null) {
            // Hides the divider under the last row only. The null check lets a layout without that
            // view still bind.
            holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Maps the codes G, M, D and F to labels from string resources. Null or empty input gives an
     * empty string, and any other code is shown as given.
     */
    public static String positionName(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        switch (code) {
            case "G":
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0246);
            case "M":
                return CoreApplicationLike.getApplicationLike().getString(R.string.midfield);
            case "D":
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0245);
            case "F":
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0244);
            default:
                return code;
        }
    }

    /**
     * Returns emptyText for zero or negative input. Otherwise it treats the int as seconds, for
     * example 1700000000 becomes 1700000000000 ms, and formats it with a pattern read from a
     * string resource in the China locale. If that pattern cannot be applied, it returns
     * emptyText.
     */
    public static String formatTime(int seconds, String emptyText) {
        if (seconds <= 0) {
            return emptyText;
        }
        long timeMillis = seconds > 0 && seconds < 10000000000L ? (long) seconds * 1000L : seconds;
        try {
            SimpleDateFormat format = new SimpleDateFormat(
                    CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0247), Locale.CHINA);
            return format.format(new Date(timeMillis));
        } catch (Exception e) {
            return emptyText;
        }
    }

    /**
     * Static holder filled once per inflated row and stored as that row's tag.
     */
    public static class ViewHolder {
        public LinearLayout layoutMain;
        public ImageView avatar;
        public TextView name;
        public TextView position;
        public ImageView injuryIcon;
        public TextView reason;
        public TextView lineStart;
        public TextView lineEnd;
        public View divider;
    }
}
