/*
 * Builds the rows of a horizontally scrollable basketball player stat table and keeps the scroll
 * offset shared across rows. setData stores the source list, and refreshItems filters it by
 * playing time and then appends a computed total row and a shooting-percentage row, so
 * getItemCount, getItemViewType and onBindViewHolder all read only displayedPlayers. A row's type
 * comes from its stat_public marker, and that type decides which widgets are hidden or filled.
 * Each bound holder forwards its scroll view's touch events through dispatchScroll to one external
 * listener, and on first layout a holder scrolls to the adapter's scrollX so newly shown rows line
 * up.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatPlayer;
import com.live.shuoqiudi.widget.horizontal.PlayerHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Every view type uses the same item layout, and the type only changes how onBindViewHolder fills
 * it.
 */
public class RecyclerAdapterStatPlayer extends RecyclerView.Adapter<RecyclerAdapterStatPlayer.ItemViewHolder> {

    /**
     * Marker values returned by getItemViewType; TYPE_TOTAL and TYPE_ACCURACY only ever come from
     * the two synthetic rows that refreshItems appends.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TOTAL = 1;
    public static final int TYPE_ACCURACY = 2;

    public Context context;
    /**
     * Holds the list given to setData by reference; totals are computed over all of it, including
     * players that the filter leaves out of displayedPlayers.
     */
    public List<EntryMatchBasketballStatPlayer> sourcePlayers;
    /**
     * Rebuilt in place by refreshItems, and the only list that getItemCount and binding read.
     */
    public List<EntryMatchBasketballStatPlayer> displayedPlayers = new ArrayList<>();
    /**
     * Each holder is recorded once, on its first bind, and the list is exposed through
     * getBoundHolders.
     */
    public List<ItemViewHolder> boundHolders = new ArrayList<>();

    /**
     * Offset that each holder scrolls to on its first global layout, through the listener
     * registered in onBindViewHolder.
     */
    public int scrollX = 0;//保存当前滚动位置
    public boolean expanded = false;//是否显示未出场球员
    public boolean live = false;
    public OnContentScrollListener scrollListener;

    //Utilities
    public static double roundOneDecimal(double value) {
        // Rounds half up to one decimal, so 2.25 becomes round(22.5) = 23, giving 2.3.
        return Math.round(value * 10.0) / 10.0;
    }

    /**
     * Returns "-" when attempted is zero or negative, which also covers a 0-0 total.
     */
    public static String formatPercent(double made, double attempted) {
        if (attempted <= 0) return "-";
        // Rounds to one decimal of the percentage: 5 of 12 gives 41.666, times 10 is 416.66, which
        // rounds to 417, giving 41.7 and the text "41.7%"; 1 of 2 gives 50.0, which prints as
        // "50%".
        double percent = Math.round((made / attempted) * 100.0 * 10.0) / 10.0;
        if (Math.abs(percent - Math.round(percent)) < 1e-9) {
            return Math.round(percent) + "%";
        } else {
            // Uses the default locale, so the decimal separator can differ from the ASCII dot that
            // parseMadeAttempt expects.
            return String.format(Locale.getDefault(), "%.1f%%", percent);
        }
    }

    public static String formatMadeAttempt(double made, double attempted) {
        // A 0-0 line prints as "-", the same as a row with no data.
        if (made == 0 && attempted == 0) return "-";
        return formatNumber(made) + "-" + formatNumber(attempted);
    }

    public static String formatNumber(double value) {
        double rounded = Math.round(value * 10.0) / 10.0;
        // Catches negative zero as well, so -0.04 rounds to -0.0 and still prints "0" instead of
        // "-0".
        if (Math.abs(rounded) < 1e-9) return "0";
        // Whole values drop the decimal, so 12.0 gives "12", while 3.25 rounds to 3.3 and prints
        // "3.3".
        if (Math.abs(rounded - Math.round(rounded)) < 1e-9) {
            return String.valueOf(Math.round(rounded));
        } else {
            return String.format(Locale.getDefault(), "%.1f", rounded);
        }
    }

    public static boolean isEmptyPlayingTime(String pt) {
        // Null, empty, "-" and "--" count as not having played.
        if (pt == null || pt.isEmpty() || "--".equals(pt) || "-".equals(pt)) return true;
        // Strips colons and every '0', so "00:00", "0" and all-blank strings count as empty, while
        // "10:00" leaves "1" and counts as played.
        String cleaned = pt.trim().replace(":", "").replace("0", "");
        return cleaned.isEmpty();
    }

    public static double[] parseMadeAttempt(String statString) {
        if (statString == null || statString.isEmpty() || "-".equals(statString) || "--".equals(statString)) {
            return null;
        }
        // String.split drops trailing empty parts, so "5-" yields one part, and "-3-5" yields
        // three parts ("", "3", "5"); both then return null below.
        String[] parts = statString.split("-");
        if (parts.length != 2) return null;
        try {
            return new double[]{
                    Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim())
            };
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static double parseDoubleOrZero(String value) {
        // Used for the summed columns, so missing or unparseable values add nothing to the totals.
        if (value == null || value.isEmpty() || "-".equals(value) || "--".equals(value)) return 0.0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public RecyclerAdapterStatPlayer(Context context) {
        this.context = context;
    }

    public void setExpanded(boolean expand) {
        // Skips the rebuild and the full notify when the state does not change.
        if (this.expanded == expand) return;
        this.expanded = expand;
        refreshItems();
        // refreshItems must run before the notify because getItemCount and binding read
        // displayedPlayers.
        notifyDataSetChanged();
    }

    public void setLive(boolean live) {
        // Sets the flag without notifying, so rows already on screen keep their icon state until
        // they are bound again.
        this.live = live;
    }

    //Override
    @Override
    public int getItemCount() {
        return displayedPlayers == null ? 0 : displayedPlayers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position falls back to the normal type instead of throwing.
        if (displayedPlayers == null || position >= displayedPlayers.size()) {
            return TYPE_NORMAL;
        }
        EntryMatchBasketballStatPlayer item = displayedPlayers.get(position);
        if ("total".equals(item.stat_public)) {
            return TYPE_TOTAL;
        }
        if ("accuracy".equals(item.stat_public)) {
            return TYPE_ACCURACY;
        }
        return TYPE_NORMAL;
    }

    /**
     * 过滤 + 插入汇总行/命中率行
     */
    public final void refreshItems() {
        // The list is cleared even when sourcePlayers is null, which leaves zero rows; a non-null
        // but empty source still gets the total and percentage rows appended.
        displayedPlayers.clear();
        if (sourcePlayers == null) return;
        for (EntryMatchBasketballStatPlayer player : sourcePlayers) {
            // When expanded, every player is kept, and binding then shows the not-playing text for
            // those with empty playing time.
            if (expanded || !isEmptyPlayingTime(player.stat_playing_time)) {
                displayedPlayers.add(player);
            }
        }

        double totalPoint = 0, totalOffReb = 0, totalDefReb = 0, totalReb = 0;
        double totalAssist = 0, totalSteal = 0, totalBlock = 0, totalTos = 0, totalFouls = 0;
        double shotMade = 0, shotAtt = 0;
        double threeMade = 0, threeAtt = 0;
        double ftMade = 0, ftAtt = 0;
        boolean hasShot = false, hasThree = false, hasFt = false;
        // Sums over sourcePlayers, not displayedPlayers, so the totals do not depend on expanded;
        // each player's value is rounded to one decimal before it is added.
        for (EntryMatchBasketballStatPlayer player : sourcePlayers) {
            totalPoint += roundOneDecimal(parseDoubleOrZero(player.stat_point));
            totalOffReb += roundOneDecimal(parseDoubleOrZero(player.stat_off_reb));
            totalDefReb += roundOneDecimal(parseDoubleOrZero(player.stat_def_reb));
            totalReb += roundOneDecimal(parseDoubleOrZero(player.stat_reb));
            totalAssist += roundOneDecimal(parseDoubleOrZero(player.stat_assist));
            totalSteal += roundOneDecimal(parseDoubleOrZero(player.stat_steal));
            totalBlock += roundOneDecimal(parseDoubleOrZero(player.stat_block));
            totalTos += roundOneDecimal(parseDoubleOrZero(player.stat_tos));
            totalFouls += roundOneDecimal(parseDoubleOrZero(player.stat_fouls));

            double[] shot = parseMadeAttempt(player.stat_shot);
            // The has* flags become true as soon as any player has a parseable pair, even 0-0,
            // which switches that column from "-" to the formatted value.
            if (shot != null) {
                shotMade += roundOneDecimal(shot[0]);
                shotAtt += roundOneDecimal(shot[1]);
                hasShot = true;
            }
            double[] three = parseMadeAttempt(player.stat_three_shot);
            if (three != null) {
                threeMade += roundOneDecimal(three[0]);
                threeAtt += roundOneDecimal(three[1]);
                hasThree = true;
            }
            double[] ft = parseMadeAttempt(player.stat_free_throw);
            if (ft != null) {
                ftMade += roundOneDecimal(ft[0]);
                ftAtt += roundOneDecimal(ft[1]);
                hasFt = true;
            }
        }

        //合计行
        EntryMatchBasketballStatPlayer totalRow = new EntryMatchBasketballStatPlayer();
        totalRow.player_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0297);
        // The "total" marker is what getItemViewType maps to TYPE_TOTAL, and the "-" playing time
        // keeps isEmptyPlayingTime true for this row.
        totalRow.stat_public = "total";
        totalRow.stat_playing_time = "-";
        totalRow.stat_point = formatNumber(totalPoint);
        totalRow.stat_shot = hasShot ? formatMadeAttempt(shotMade, shotAtt) : "-";
        totalRow.stat_three_shot = hasThree ? formatMadeAttempt(threeMade, threeAtt) : "-";
        totalRow.stat_free_throw = hasFt ? formatMadeAttempt(ftMade, ftAtt) : "-";
        totalRow.stat_off_reb = formatNumber(totalOffReb);
        totalRow.stat_def_reb = formatNumber(totalDefReb);
        totalRow.stat_reb = formatNumber(totalReb);
        totalRow.stat_assist = formatNumber(totalAssist);
        totalRow.stat_steal = formatNumber(totalSteal);
        totalRow.stat_block = formatNumber(totalBlock);
        totalRow.stat_tos = formatNumber(totalTos);
        totalRow.stat_fouls = formatNumber(totalFouls);
        displayedPlayers.add(totalRow);

        //命中率行
        EntryMatchBasketballStatPlayer accuracyRow = new EntryMatchBasketballStatPlayer();
        accuracyRow.player_name = CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0298);
        // The percentage row reuses the summed made/attempt pairs, so 30 of 70 field goals shows
        // as "42.9%" (300/7 = 428.57, which rounds to 429); its other columns are "-".
        accuracyRow.stat_public = "accuracy";
        accuracyRow.stat_playing_time = "-";
        accuracyRow.stat_point = "-";
        accuracyRow.stat_shot = hasShot ? formatPercent(shotMade, shotAtt) : "-";
        accuracyRow.stat_three_shot = hasThree ? formatPercent(threeMade, threeAtt) : "-";
        accuracyRow.stat_free_throw = hasFt ? formatPercent(ftMade, ftAtt) : "-";
        accuracyRow.stat_off_reb = "-";
        accuracyRow.stat_def_reb = "-";
        accuracyRow.stat_reb = "-";
        accuracyRow.stat_assist = "-";
        accuracyRow.stat_steal = "-";
        accuracyRow.stat_block = "-";
        accuracyRow.stat_tos = "-";
        accuracyRow.stat_fouls = "-";
        displayedPlayers.add(accuracyRow);
    }

    /**
     * 数据中未出场（上场时间为空）的球员数
     */
    public int countNotPlaying() {
        // Counts across the whole source list regardless of expanded, so the count does not change
        // when the user toggles the filter.
        if (sourcePlayers == null) return 0;
        int count = 0;
        for (EntryMatchBasketballStatPlayer player : sourcePlayers) {
            if (isEmptyPlayingTime(player.stat_playing_time)) {
                count++;
            }
        }
        return count;
    }

    //横向滚动同步
    // 获取当前滚动位置
    public int getScrollX() {
        return scrollX;
    }

    // 绑定过的所有 holder
    public List<ItemViewHolder> getBoundHolders() {
        return boundHolders;
    }

    // 数据里是否有“未出场”球员
    public boolean hasNotPlayingPlayers() {
        return countNotPlaying() > 0;
    }

    // 是否显示未出场球员
    public boolean isExpanded() {
        return expanded;
    }

    //ScrollSync
    public interface OnContentScrollListener {
        void onContentScroll(MotionEvent event);
    }

    public void setOnContentScrollListener(OnContentScrollListener listener) {
        this.scrollListener = listener;
    }

    public final void dispatchScroll(MotionEvent event) {
        // Does nothing until setOnContentScrollListener has supplied a listener.
        if (scrollListener != null) {
            scrollListener.onContentScroll(event);
        }
    }

    public void setData(List<EntryMatchBasketballStatPlayer> data) {
        // Stores the caller's list reference and rebuilds the displayed rows at once.
        this.sourcePlayers = data;
        refreshItems();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder viewHolder, int position) {
        // 记录绑定过的 holder
        if (!boundHolders.contains(viewHolder)) {
            boundHolders.add(viewHolder);
        }

        EntryMatchBasketballStatPlayer model = displayedPlayers.get(position);
        Timber.d(position + " -> model=" + model);
        int type = getItemViewType(position);
        if (type == TYPE_TOTAL || type == TYPE_ACCURACY) {
            // The synthetic rows hide the jersey area with INVISIBLE, which keeps its space so the
            // name column lines up, and they hide the logo with GONE.
            View jerseyView = viewHolder.itemView.findViewById(R.id.rl_jersey);
            if (jerseyView != null) {
                jerseyView.setVisibility(View.INVISIBLE);
            }
            viewHolder.hideView(R.id.iv_logo);
            // The label comes straight from the string resource rather than from
            // model.player_name, although refreshItems set the same resource text.
            viewHolder.setTextById(R.id.tv_player, CoreApplicationLike.getApplicationLike().getString(type == TYPE_TOTAL ? R.string.app_i18n_0297 : R.string.app_i18n_0298));
        } else {
            // Normal rows must restore visibility because holders are reused after showing a
            // synthetic row.
            View jerseyView = viewHolder.itemView.findViewById(R.id.rl_jersey);
            if (jerseyView != null) {
                jerseyView.setVisibility(View.VISIBLE);
            }
            //球员姓名
            String fullName = model.player_name != null ? model.player_name : "";
            // Keeps the text after the first '·' and then caps it at four characters, so
            // "A·Bcdefg" shows "Bcde".
            int dotIdx = fullName.indexOf('·');
            String shortName = dotIdx >= 0 ? fullName.substring(dotIdx + 1) : fullName;
            if (shortName.length() > 4) {
                shortName = shortName.substring(0, 4);
            }
            viewHolder.setTextById(R.id.tv_player, shortName);
            viewHolder.setTextById(R.id.tv_player_num, model.player_num != null ? model.player_num : "");
            ImageView ivStatusShot = viewHolder.itemView.findViewById(R.id.iv_jersey_icon);
            if (ivStatusShot != null) {
                // stat_public "0" selects the first-release icon; any other value selects the
                // other icon.
                ivStatusShot.setImageResource("0".equals(model.stat_public) ? R.mipmap.icon_first_release : R.mipmap.icon_not_first_release);
            }
            // The logo shows only while live is set and stat_on_the_field is "0".
            if (this.live && "0".equals(model.stat_on_the_field)) {
                viewHolder.showView(R.id.iv_logo);
            } else {
                viewHolder.hideView(R.id.iv_logo);
            }
        }

        // Only normal rows can be not playing, because synthetic rows carry "-" as playing time,
        // which isEmptyPlayingTime would otherwise treat as empty.
        boolean notPlaying = type == TYPE_NORMAL && isEmptyPlayingTime(model.stat_playing_time);
        View dataContainer = viewHolder.itemView.findViewById(R.id.ll_player_data);
        View notPlayingText = viewHolder.itemView.findViewById(R.id.tv_not_playing);
        if (notPlaying) {
            if (dataContainer != null) dataContainer.setVisibility(View.GONE);
            if (notPlayingText != null) notPlayingText.setVisibility(View.VISIBLE);
        } else {
            // Both visibilities are reset on every bind because a reused holder may have last
            // shown the not-playing state.
            if (dataContainer != null) dataContainer.setVisibility(View.VISIBLE);
            if (notPlayingText != null) notPlayingText.setVisibility(View.GONE);
            if (type == TYPE_TOTAL || type == TYPE_ACCURACY) {
                viewHolder.setTextById(R.id.tv_public, "-");
            } else {
                // For normal rows stat_public picks between two labels: "0" gives app_i18n_0171
                // and any other value gives app_i18n_0173.
                if ("0".equals(model.stat_public)) {
                    viewHolder.setTextById(R.id.tv_public, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0171));
                } else {
                    viewHolder.setTextById(R.id.tv_public, CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0173));
                }
            }
            viewHolder.setTextById(R.id.tv_playing_time, model.stat_playing_time);
            viewHolder.setTextById(R.id.tv_point, model.stat_point);
            viewHolder.setTextById(R.id.tv_shot, model.stat_shot);
            viewHolder.setTextById(R.id.tv_three_shot, model.stat_three_shot);
            viewHolder.setTextById(R.id.tv_free_throw, model.stat_free_throw);
            viewHolder.setTextById(R.id.tv_off_reb, model.stat_off_reb);
            viewHolder.setTextById(R.id.tv_def_reb, model.stat_def_reb);
            viewHolder.setTextById(R.id.tv_reb, model.stat_reb);
            viewHolder.setTextById(R.id.tv_assist, model.stat_assist);
            viewHolder.setTextById(R.id.tv_steal, model.stat_steal);
            viewHolder.setTextById(R.id.tv_block, model.stat_block);
            viewHolder.setTextById(R.id.tv_tos, model.stat_tos);
            viewHolder.setTextById(R.id.tv_fouls, model.stat_fouls);
        }

        //hor_item_scrollview监听器
        viewHolder.scrollView.setEventListener(event -> RecyclerAdapterStatPlayer.this.dispatchScroll(event));
        // A new one-shot listener is registered on each bind and removes itself after its first
        // layout pass, so listeners do not pile up across binds.
        viewHolder.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // scrollRestored is set once per holder and never reset here, so only a holder's
                // first layout after creation applies scrollX.
                if (!viewHolder.scrollRestored) {
                    viewHolder.scrollView.scrollTo(scrollX, 0);
                    viewHolder.scrollRestored = true;
                }
                viewHolder.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });

        //斑马线
        if (position % 2 == 0) {
            viewHolder.setRowColor(Color.parseColor("#14CDCDCD"));
        } else {
            viewHolder.setRowColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup _p, int viewType) {
        // The view is inflated with the parent for layout params but not attached, which
        // RecyclerView needs so that it can attach the row itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_match_stat_player_content, _p, false);
        return new ItemViewHolder(convertView);
    }

    /**
     * ViewHolder
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Cast from hor_item_scrollview; the layout must use PlayerHorizontalScrollView for that
         * id or construction throws a ClassCastException.
         */
        public PlayerHorizontalScrollView scrollView;
        public boolean scrollRestored = false;

        public ItemViewHolder(View itemView) {
            super(itemView);
            scrollView = (PlayerHorizontalScrollView) itemView.findViewById(R.id.hor_item_scrollview);
        }

        /**
         * Ids that are missing or do not point to a TextView are ignored silently.
         */
        public void setTextById(int id, CharSequence text) {
            View view = itemView.findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }

        public void setRowColor(@ColorInt int color) {
            itemView.setBackgroundColor(color);
        }

        /**
         * GONE removes the view from layout; the synthetic rows' jersey area instead uses
         * INVISIBLE directly to keep its space.
         */
        public void hideView(int id) {
            View view = itemView.findViewById(id);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        public void showView(int id) {
            View view = itemView.findViewById(id);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
