/*
 * Lists football transfer records in a ListView, either as transfers in or as transfers out,
 * chosen once by the constructor flag. getView fills each row from one record. A fallback chain
 * picks the player name, and static helpers build the meta line, team, date, type label and fee
 * text. Each empty piece hides its view, and whole columns collapse when all their pieces are
 * empty. The same flag picks the direction icon and which team getTeamName prefers, and
 * setTransfers replaces the list and triggers a redraw.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.TabFootballDataBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataTransferAdapter extends BaseAdapter {
    public final Context context;
    /**
     * true shows the in icon and prefers the source team; false shows the out icon and prefers the
     * destination team.
     */
    public final boolean transferIn;
    public List<TabFootballDataBean.DataBeanX.FootballTransferRecordBean> transfers;

    public DataTransferAdapter(Context context, boolean transferIn) {
        this.context = context;
        this.transferIn = transferIn;
    }

    public void setTransfers(List<TabFootballDataBean.DataBeanX.FootballTransferRecordBean> transfers) {
        this.transfers = transfers;
        notifyDataSetChanged();
    }

    public List<TabFootballDataBean.DataBeanX.FootballTransferRecordBean> getTransfers() {
        return transfers;
    }

    @Override
    public int getCount() {
        return transfers == null ? 0 : transfers.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes position is in range; only a null list is guarded.
        return transfers == null ? null : transfers.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_data_transfer, parent, false);
            holder.layoutMain = (LinearLayout) convertView.findViewById(R.id.layout_main);
            holder.playerColumn = (LinearLayout) convertView.findViewById(R.id.ll_col_transfer_player);
            holder.avatar = (ImageView) convertView.findViewById(R.id.image_avatar);
            holder.playerName = (TextView) convertView.findViewById(R.id.tv_player_name);
            holder.playerMeta = (TextView) convertView.findViewById(R.id.tv_player_meta);
            holder.directionColumn = (LinearLayout) convertView.findViewById(R.id.ll_col_transfer_direction);
            holder.directionIcon = (ImageView) convertView.findViewById(R.id.iv_transfer_direction);
            holder.teamTimeColumn = (LinearLayout) convertView.findViewById(R.id.ll_col_transfer_team_time);
            holder.transferTeam = (TextView) convertView.findViewById(R.id.tv_transfer_team);
            holder.transferTime = (TextView) convertView.findViewById(R.id.tv_transfer_time);
            holder.feeColumn = (android.widget.FrameLayout) convertView.findViewById(R.id.fl_col_transfer_fee);
            holder.typeFeeInner = (LinearLayout) convertView.findViewById(R.id.ll_transfer_type_fee_inner);
            holder.typeLabel = (TextView) convertView.findViewById(R.id.tv_transfer_type_label);
            holder.transferFee = (TextView) convertView.findViewById(R.id.tv_transfer_fee);
            holder.divider = convertView.findViewById(R.id.v_row_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // transfers is non-null here because getCount returns 0 for a null list.
        TabFootballDataBean.DataBeanX.FootballTransferRecordBean item = transfers.get(position);
        // Name order is name_zh, then short_name_zh, then player_name, then the literal "未知"; a
        // record with only player_name set shows that value.
        String name = !TextUtils.isEmpty(item.getName_zh()) ? item.getName_zh()
                : (TextUtils.isEmpty(item.getShort_name_zh()) ? (TextUtils.isEmpty(item.getPlayer_name()) ? "" : item.getPlayer_name()) : item.getShort_name_zh());
        if (TextUtils.isEmpty(name)) {
            name = "未知";
        }
        holder.playerName.setText(name);
        holder.playerName.setVisibility(View.VISIBLE);

        String meta = buildMetaText(item);
        holder.playerMeta.setText(meta);
        // Every visibility is set on each bind because recycled rows may carry views hidden for an
        // earlier record.
        holder.playerMeta.setVisibility(TextUtils.isEmpty(meta) ? View.GONE : View.VISIBLE);

        String logo = item.getPlayer_logo();
        holder.avatar.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(logo)) {
            // A relative logo path becomes a full address by prefixing a fixed player-image base;
            // values starting with "http" are used as they are.
            if (!logo.startsWith("http")) {
                logo = "https://cdn.sportnanoapi.com/football/player/" + logo;
            }
            Glide.with(context)
                    .load(logo)
                    .circleCrop()
                    .error(R.mipmap.ic_player_default_avatar)
                    .placeholder(R.mipmap.ic_player_default_avatar)
                    .into(holder.avatar);
        } else {
            // Clearing cancels any Glide load still pending for this reused ImageView, so an
            // earlier row's image can't arrive after the default avatar is set.
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageResource(R.mipmap.ic_player_default_avatar);
        }
        if (holder.playerColumn != null) {
            holder.playerColumn.setVisibility(View.VISIBLE);
        }

        holder.directionIcon.setImageResource(transferIn ? R.mipmap.ic_transfer_in : R.mipmap.ic_transfer_out);

        String teamName = getTeamName(item, transferIn);
        holder.transferTeam.setText(teamName);
        holder.transferTeam.setVisibility(TextUtils.isEmpty(teamName) ? View.GONE : View.VISIBLE);

        String timeText = formatDate(item.getTransfer_time());
        holder.transferTime.setText(timeText);
        holder.transferTime.setVisibility(TextUtils.isEmpty(timeText) ? View.GONE : View.VISIBLE);
        // The team/time column collapses only when both texts are empty.
        boolean hasTeamOrTime = !TextUtils.isEmpty(teamName) || !TextUtils.isEmpty(timeText);
        if (holder.teamTimeColumn != null) {
            holder.teamTimeColumn.setVisibility(hasTeamOrTime ? View.VISIBLE : View.GONE);
        }

        String typeLabel = getTransferTypeLabel(item.getTransfer_type());
        // A type of 0 or below yields "", and in that case transfer_desc is shown instead when it
        // is present.
        if (TextUtils.isEmpty(typeLabel) && !TextUtils.isEmpty(item.getTransfer_desc())) {
            typeLabel = item.getTransfer_desc();
        }
        holder.typeLabel.setText(typeLabel);
        holder.typeLabel.setVisibility(TextUtils.isEmpty(typeLabel) ? View.GONE : View.VISIBLE);
        String feeText = formatFee(item.getTransfer_fee());
        holder.transferFee.setText(feeText);
        boolean hasFee = !TextUtils.isEmpty(feeText);
        holder.transferFee.setVisibility(hasFee ? View.VISIBLE : View.GONE);

        // 有转会费时类型与金额靠右上对齐，否则靠右垂直居中
        if (holder.typeFeeInner != null) {
            android.widget.FrameLayout.LayoutParams typeFeeLp =
                    (android.widget.FrameLayout.LayoutParams) holder.typeFeeInner.getLayoutParams();
            // Missing params are replaced by a WRAP_CONTENT FrameLayout pair so that gravity can
            // still be set.
            if (typeFeeLp == null) {
                typeFeeLp = new android.widget.FrameLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            typeFeeLp.gravity = hasFee
                    ? android.view.Gravity.END | android.view.Gravity.TOP
                    : android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL;
            holder.typeFeeInner.setLayoutParams(typeFeeLp);
        }
        // 类型与转会费都为空时隐藏转会费列
        boolean hasType = !TextUtils.isEmpty(typeLabel);
        if (holder.feeColumn != null) {
            holder.feeColumn.setVisibility((hasType || hasFee) ? View.VISIBLE : View.GONE);
        }

        if (holder.directionColumn != null) {
            holder.directionColumn.setVisibility(View.VISIBLE);
        }
        if (holder.layoutMain != null) {
            holder.layoutMain.setVisibility(View.VISIBLE);
        }
        if (holder.divider != null) {
            // The last row drops its divider; e.g. with 5 records only position 4 hides it.
            holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Joins up to three tags with "/": the age plus a localized suffix when age is above 0, the
     * position label unless it is empty or the literal "未知", and the country name. With age 25,
     * position "D" and no country, the result is the age tag and the D label joined by "/"; no
     * tags yields "".
     */
    public static String buildMetaText(TabFootballDataBean.DataBeanX.FootballTransferRecordBean item) {
        List<String> tags = new ArrayList<>();
        if (item.getAge() > 0) {
            tags.add(item.getAge() + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0256));
        }
        String position = getPositionLabel(item.getPosition());
        if (!TextUtils.isEmpty(position) && !"未知".equals(position)) {
            tags.add(position);
        }
        if (!TextUtils.isEmpty(item.getCountry_name())) {
            tags.add(item.getCountry_name());
        }
        return tags.isEmpty() ? "" : TextUtils.join("/", tags);
    }

    public static String getTeamName(TabFootballDataBean.DataBeanX.FootballTransferRecordBean item, boolean transferIn) {
        String from = item.getFrom_team_name();
        String to = item.getTo_team_name();
        // For an incoming transfer the from team is tried first, for an outgoing one the to team;
        // an empty one falls back to the other, and both empty gives "".
        String fromOrTo = transferIn ? from : to;
        String toOrFrom = transferIn ? to : from;
        if (!TextUtils.isEmpty(fromOrTo)) {
            return fromOrTo;
        }
        if (!TextUtils.isEmpty(toOrFrom)) {
            return toOrFrom;
        }
        return "";
    }

    public static String formatDate(long value) {
        if (value <= 0) {
            return "";
        }
        try {
            // Values under 10,000,000,000 are taken as seconds and scaled to milliseconds, e.g.
            // 1,500,000,000 becomes 1,500,000,000,000; larger values are already milliseconds.
            // SimpleDateFormat formats in the device's default time zone.
            long millis = value > 0 && value < 10000000000L ? value * 1000L : value;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
            return sdf.format(new Date(millis));
        } catch (Exception ignored) {
            return "";
        }
    }

    public static String formatFee(int fee) {
        if (fee <= 0) {
            return "";
        }
        // The fee is divided by 10,000 and rounded half-up to two places: 125000 gives 12.50 and
        // 50 gives 0.01. stripTrailingZeros then toPlainString turns 12.50 into 12.5, and turns
        // the 10.00 from 100000 into 10 rather than 1E+1, before the localized unit suffix is
        // added.
        BigDecimal wan = BigDecimal.valueOf(fee).divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP);
        return wan.stripTrailingZeros().toPlainString() + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0257);
    }

    public static String getPositionLabel(String position) {
        if (TextUtils.isEmpty(position)) {
            return "";
        }
        // Only the first letter of the trimmed, upper-cased value counts, so "midfielder" and " m"
        // both map to "M"; any other letter gets the app_i18n_0027 label.
        String normalized = position.trim().toUpperCase(Locale.US);
        if (normalized.length() > 1) {
            normalized = normalized.substring(0, 1);
        }
        switch (normalized) {
            case "G":
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0246);
            case "D":
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0245);
            case "M":
                return CoreApplicationLike.getApplicationLike().getString(R.string.midfield);
            case "F":
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0244);
            default:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027);
        }
    }

    public static String getTransferTypeLabel(int type) {
        // Types 1 to 7 each have their own label, 8 and any other positive value share
        // app_i18n_0027, and 0 or a negative value returns "" so getView can fall back to
        // transfer_desc.
        switch (type) {
            case 1:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0250);
            case 2:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0251);
            case 3:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0013);
            case 4:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0252);
            case 5:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0253);
            case 6:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0254);
            case 7:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0255);
            case 8:
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027);
            default:
                return type > 0 ? CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0027) : "";
        }
    }

    /**
     * getView null-checks the column containers, layoutMain and divider before setting their
     * visibility; the text and image views are used without checks and must exist in
     * item_lv_data_transfer.
     */
    public static class ViewHolder {
        public LinearLayout layoutMain;
        public LinearLayout playerColumn;
        public ImageView avatar;
        public TextView playerName;
        public TextView playerMeta;
        public LinearLayout directionColumn;
        public ImageView directionIcon;
        public LinearLayout teamTimeColumn;
        public TextView transferTeam;
        public TextView transferTime;
        public android.widget.FrameLayout feeColumn;
        public LinearLayout typeFeeInner;
        public TextView typeLabel;
        public TextView transferFee;
        public View divider;
    }
}
