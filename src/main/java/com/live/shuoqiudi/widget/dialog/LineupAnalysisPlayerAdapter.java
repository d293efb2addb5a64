/*
 * Shows a list of player summaries, one row each: a fixed header with jersey, avatar, name and
 * rank icons, and a horizontally scrolling strip of nine stat columns. setData replaces the list
 * and rebinds every row. onBindViewHolder fills the header through bindHeader and the columns
 * through bindStats, which use the format helpers. Rows share scrollOffset, which each holder
 * applies once after its first layout. Every touch event a row's scroll view reports goes to one
 * host listener, and rowHolders gives the host every bound holder, so the host can keep all rows
 * scrolled together.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.LineupAnalysisPlayerSummary;
import com.live.shuoqiudi.utils.XQ;
import com.live.shuoqiudi.widget.horizontal.PlayerHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LineupAnalysisPlayerAdapter extends RecyclerView.Adapter<LineupAnalysisPlayerAdapter.RowViewHolder> {

    /**
     * The host implements this to get each touch event passed on by a row's scroll view.
     */
    public interface OnContentScrollListener {
        void onContentScroll(MotionEvent ev);
    }

    /**
     * Gets the summary bound to the row whose info layout was tapped.
     */
    public interface OnPlayerClickListener {
        void onPlayerClick(LineupAnalysisPlayerSummary item);
    }

    public final Context context;
    /**
     * The adapter owns this list; setData copies the entries in, so later changes to the caller's
     * list do not reach the rows until setData is called again.
     */
    public final List<LineupAnalysisPlayerSummary> summaries = new ArrayList<>();
    /**
     * Each holder is added once, on its first bind, and is never removed by this class, so the
     * list also holds holders that are off screen or recycled.
     */
    public final List<RowViewHolder> rowHolders = new ArrayList<>();
    /**
     * Horizontal offset in pixels that a row's scroll view jumps to on its first layout after
     * binding; the host keeps it current through setScrollOffset.
     */
    public int scrollOffset = 0;
    public OnPlayerClickListener playerClickListener;
    public OnContentScrollListener contentScrollListener;

    public LineupAnalysisPlayerAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves the adapter empty; notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<LineupAnalysisPlayerSummary> data) {
        summaries.clear();
        if (data != null) {
            summaries.addAll(data);
        }
        notifyDataSetChanged();
    }

    public final String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Rows already on screen do not move; only holders whose scrollRestored is still false will
     * use the new value.
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public List<RowViewHolder> getRowHolders() {
        return rowHolders;
    }

    public void setOnContentScrollListener(OnContentScrollListener listener) {
        contentScrollListener = listener;
    }

    public void setOnPlayerClickListener(OnPlayerClickListener listener) {
        playerClickListener = listener;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lineup_analysis_player_row, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RowViewHolder holder, final int position) {
        // The contains check is a linear scan; it stops a reused holder from being added a second
        // time.
        if (!rowHolders.contains(holder)) {
            rowHolders.add(holder);
        }

        final LineupAnalysisPlayerSummary summary = summaries.get(position);
        bindHeader(holder, summary);
        bindStats(holder, summary);

        // Even positions (0, 2, 4…) get the striped background; odd positions clear it, because a
        // recycled holder may still carry the background from an even row.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(R.mipmap.ic_bg_lineup_list);
        } else {
            holder.itemView.setBackground(null);
        }

        // The listener is replaced on every bind and reads contentScrollListener when each event
        // arrives, so a listener set after binding still gets events.
        holder.scrollView.setEventListener(new PlayerHorizontalScrollView.EventListener() {
            @Override
            public void onContentScroll(MotionEvent ev) {
                if (contentScrollListener != null) {
                    contentScrollListener.onContentScroll(ev);
                }
            }
        });

        // The scroll view's width is not known until layout, so the offset is applied in the first
        // layout pass; the listener removes itself then, so it runs once per bind.
        holder.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!holder.scrollRestored) {
                    holder.scrollView.scrollTo(scrollOffset, 0);
                    holder.scrollRestored = true;
                }
            }
        });

        // The summary captured here is the one from this bind, so a tap reports the player the row
        // showed when it was last bound.
        if (holder.infoLayout != null) {
            holder.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playerClickListener != null) {
                        playerClickListener.onPlayerClick(summary);
                    }
                }
            });
        }
    }

    public final void bindHeader(RowViewHolder holder, LineupAnalysisPlayerSummary summary) {
        // The name falls back from name_zh to name_en to player_id as text, e.g. empty names with
        // player_id 1024 give "1024"; any result is then cut to five characters, so "Alexander"
        // shows "Alexa".
        String nameText = summary != null ? summary.name_zh : "";
        if (TextUtils.isEmpty(nameText) && summary != null) {
            nameText = summary.name_en;
        }
        if (TextUtils.isEmpty(nameText) && summary != null && summary.player_id != null) {
            nameText = String.valueOf(summary.player_id);
        }
        if (!TextUtils.isEmpty(nameText) && nameText.length() > 5) {
            nameText = nameText.substring(0, 5);
        }
        holder.nameText.setText(nameText);

        // The default image doubles as the loading placeholder, so a row looks the same whether
        // the logo is still loading or missing.
        if (summary != null && !TextUtils.isEmpty(summary.logo)) {
            XQ.loadCircleImageWithPlaceholder(
                    context,
                    summary.logo,
                    holder.avatar,
                    R.mipmap.ic_match_lineup_player_default
            );
        } else {
            holder.avatar.setImageResource(R.mipmap.ic_match_lineup_player_default);
        }

        // Any non-null, non-zero rank value shows its icon, e.g. is_goals_rank 2 shows the icon
        // just as 1 does.
        boolean showBoot = summary != null
                && summary.is_goals_rank != null
                && summary.is_goals_rank != 0;
        boolean showGift = summary != null
                && summary.is_assists_rank != null
                && summary.is_assists_rank != 0;
        // The starting icon shows only when is_exist is 1 and neither rank icon is shown, so no
        // row shows all three icons.
        boolean isStarting = getExistFlag(summary) == 1;
        boolean showOnField = isStarting && !showBoot && !showGift;

        holder.onFieldIcon.setVisibility(showOnField ? View.VISIBLE : View.GONE);
        holder.shooterIcon.setVisibility(showBoot ? View.VISIBLE : View.GONE);
        holder.assistsIcon.setVisibility(showGift ? View.VISIBLE : View.GONE);

        updateIconLayout(holder, showBoot, showGift, showOnField);

        // The tint depends only on whether getFirstFlag returns exactly 1. SRC_IN draws the tint
        // colour inside the drawable's shape and ignores the drawable's own colours.
        if (holder.jerseyIcon != null) {
            int color = getFirstFlag(summary) == 1
                    ? 0xFFC73030
                    : 0xFFC7C7C7;
            ImageViewCompat.setImageTintMode(holder.jerseyIcon, PorterDuff.Mode.SRC_IN);
            ImageViewCompat.setImageTintList(holder.jerseyIcon, ColorStateList.valueOf(color));
        }

        if (holder.jerseyNumber != null) {
            // A null or zero shirt number leaves the number blank instead of showing "0".
            holder.jerseyNumber.setText(formatShirtNumber(summary != null ? summary.shirt_number : null));
        }
    }

    public final String formatShirtNumber(Integer shirtNumber) {
        if (shirtNumber == null || shirtNumber == 0) {
            return "";
        }
        return String.valueOf(shirtNumber);
    }

    public final void bindStats(RowViewHolder holder, LineupAnalysisPlayerSummary summary) {
        String col1, col2, col3, col4, col5, col6, col7, col8, col9;

        // When is_in_jury is 1, column 1 shows a fixed string resource; otherwise it shows the
        // formatted position, or cur_position when position is empty. A null summary gives "-".
        if (summary != null && summary.is_in_jury != null && summary.is_in_jury == 1) {
            col1 = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0011);
        } else {
            col1 = summary != null ? (!TextUtils.isEmpty(summary.position) ? formatPosition(summary.position) : formatPosition(summary.cur_position)) : "-";
        }

        // Column 2 always uses position, so it shows "-" when position is empty even if column 1
        // fell back to cur_position.
        col2 = summary != null ? formatPosition(summary.position) : "-";

        // col3: 出场时间（场均）
        col3 = formatCountWithAverage(
                summary != null ? summary.minutes_played : null,
                summary != null ? summary.minutes_played_avg : null
        );

        // Joins three counts with slashes, e.g. first 5, court 7, matches 9 give "5/7/9"; all null
        // give "0/0/0".
        col4 = formatFirstCourtMatches(
                summary != null ? summary.first : null,
                summary != null ? summary.court : null,
                summary != null ? summary.matches : null
        );

        // col5: 进球（场均）
        col5 = formatCountWithAverage(
                summary != null ? summary.goals : null,
                summary != null ? summary.goals_avg : null
        );

        // col6: 助攻（场均）
        col6 = formatCountWithAverage(
                summary != null ? summary.assists : null,
                summary != null ? summary.assists_avg : null
        );

        // col7: 射门（场均）
        col7 = formatCountWithAverage(
                summary != null ? summary.shots : null,
                summary != null ? summary.shots_avg : null
        );

        // col8: 黄牌（场均）
        col8 = formatCountWithAverage(
                summary != null ? summary.yellow_cards : null,
                summary != null ? summary.yellow_cards_avg : null
        );

        // col9: 红牌
        col9 = formatCount(summary != null ? summary.red_cards : null);

        // All nine columns are set on every bind, so a recycled row never keeps values from its
        // last player.
        holder.column1.setText(col1);
        holder.column2.setText(col2);
        holder.column3.setText(col3);
        holder.column4.setText(col4);
        holder.column5.setText(col5);
        holder.column6.setText(col6);
        holder.column7.setText(col7);
        holder.column8.setText(col8);
        holder.column9.setText(col9);
    }

    // 格式化数字（空显示 "0"）
    public final String formatCount(Integer value) {
        return value == null ? "0" : String.valueOf(value);
    }

    // 格式化均值（保留1位小数，空显示 "0"）
    public final String formatAverage(Double value) {
        if (value == null) {
            return "0";
        }
        // Values within 0.01 of a whole number drop the decimal, e.g. 2.995 gives "3"; others keep
        // one digit, e.g. 1.46 gives "1.5". Locale.US keeps a dot as the decimal separator
        // whatever the device locale.
        if (Math.abs(value - Math.round(value)) < 0.01) {
            return String.valueOf((int) Math.round(value));
        }
        return String.format(Locale.US, "%.1f", value);
    }

    // 格式化：X/均值
    public final String formatCountWithAverage(Integer count, Double average) {
        // For example, count 3 with average 0.5 gives "3/0.5", and null for both gives "0/0".
        return formatCount(count) + "/" + formatAverage(average);
    }

    public final String formatFirstCourtMatches(Integer first, Integer court, Integer matches) {
        return formatCount(first) + "/" + formatCount(court) + "/" + formatCount(matches);
    }

    // 位置缩写转为对应文案
    public final String formatPosition(String position) {
        if (TextUtils.isEmpty(position)) {
            return "-";
        }
        // Only the first letter after trimming and upper-casing is matched, so " mf" becomes "M"
        // and maps to the midfield string.
        String posUpper = position.trim().toUpperCase(Locale.US);
        if (posUpper.length() > 1) {
            posUpper = posUpper.substring(0, 1);
        }
        switch (posUpper) {
            case "G":
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0246);
            case "D":
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0245);
            case "M":
                return CoreApplicationLike.getApplicationLike().getString(R.string.midfield);
            case "F":
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0244);
            case "S":
                return CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0470);
            default:
                // Unknown codes return the input as it was given, untrimmed and in its own case,
                // e.g. "xyz" stays "xyz".
                return position;
        }
    }

    public final int getExistFlag(LineupAnalysisPlayerSummary summary) {
        if (summary == null) {
            return 0;
        }
        return summary.is_exist != null ? summary.is_exist : 0;
    }

    public final int getFirstFlag(LineupAnalysisPlayerSummary summary) {
        if (summary == null) {
            return 0;
        }
        // When is_first is null, the count in first is used instead, so first equal to 1 counts as
        // flag 1, while a count of 3 does not.
        return summary.is_first != null ? summary.is_first : (summary.first != null ? summary.first : 0);
    }

    /**
     * Scale and shift are reset on all three icons first because holders are reused. When both
     * rank icons show, each shrinks to 0.7 and they move 3 pixels apart in opposite directions so
     * both fit in the same slot.
     */
    public final void updateIconLayout(RowViewHolder holder, boolean showBoot, boolean showGift, boolean showOnField) {
        if (holder.onFieldIcon != null) {
            holder.onFieldIcon.setScaleX(1f);
            holder.onFieldIcon.setScaleY(1f);
            holder.onFieldIcon.setTranslationX(0f);
        }
        if (holder.shooterIcon != null) {
            holder.shooterIcon.setScaleX(1f);
            holder.shooterIcon.setScaleY(1f);
            holder.shooterIcon.setTranslationX(0f);
        }
        if (holder.assistsIcon != null) {
            holder.assistsIcon.setScaleX(1f);
            holder.assistsIcon.setScaleY(1f);
            holder.assistsIcon.setTranslationX(0f);
        }
        if (showBoot && showGift) {
            holder.shooterIcon.setScaleX(0.7f);
            holder.shooterIcon.setScaleY(0.7f);
            holder.assistsIcon.setScaleX(0.7f);
            holder.assistsIcon.setScaleY(0.7f);

            holder.shooterIcon.setTranslationX(-3f);
            holder.assistsIcon.setTranslationX(3f);
        } else if (showOnField) {
            holder.onFieldIcon.setScaleX(1f);
            holder.onFieldIcon.setScaleY(1f);
        }
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    /**
     * Views are looked up once per holder. The code null-checks jerseyIcon, jerseyNumber and
     * infoLayout before use, so layouts without them still bind.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public PlayerHorizontalScrollView scrollView;
        public ImageView jerseyIcon;
        public TextView jerseyNumber;
        public ImageView avatar;
        public TextView nameText;
        public ImageView onFieldIcon;
        public ImageView shooterIcon;
        public ImageView assistsIcon;
        public View infoLayout;
        public TextView column1, column2, column3, column4, column5, column6, column7, column8, column9;
        /**
         * Set to true once the shared offset has been applied; nothing in this class sets it back
         * to false, so a reused holder keeps its current scroll position on later binds.
         */
        public boolean scrollRestored = false;

        public RowViewHolder(@NonNull View itemView) {
            super(itemView);
            scrollView = itemView.findViewById(R.id.lineup_player_row_scroll);
            jerseyIcon = itemView.findViewById(R.id.iv_lineup_player_jersey);
            jerseyNumber = itemView.findViewById(R.id.tv_lineup_player_jersey_number);
            avatar = itemView.findViewById(R.id.iv_lineup_player_avatar);
            nameText = itemView.findViewById(R.id.tv_lineup_player_name);
            onFieldIcon = itemView.findViewById(R.id.iv_lineup_player_onfield);
            shooterIcon = itemView.findViewById(R.id.iv_lineup_player_shooter);
            assistsIcon = itemView.findViewById(R.id.iv_lineup_player_assists);
            infoLayout = itemView.findViewById(R.id.layout_lineup_player_info);
            column1 = itemView.findViewById(R.id.tv_lineup_player_col1);
            column2 = itemView.findViewById(R.id.tv_lineup_player_col2);
            column3 = itemView.findViewById(R.id.tv_lineup_player_col3);
            column4 = itemView.findViewById(R.id.tv_lineup_player_col4);
            column5 = itemView.findViewById(R.id.tv_lineup_player_col5);
            column6 = itemView.findViewById(R.id.tv_lineup_player_col6);
            column7 = itemView.findViewById(R.id.tv_lineup_player_col7);
            column8 = itemView.findViewById(R.id.tv_lineup_player_col8);
            column9 = itemView.findViewById(R.id.tv_lineup_player_col9);
        }
    }
}
