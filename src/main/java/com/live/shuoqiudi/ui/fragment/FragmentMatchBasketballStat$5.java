/*
 * Binds one best-player comparison row: the stat key in the middle, with home and away sides each
 * showing value, "#"-prefixed qiuyi, name_zh, a circular avatar and a progress bar. Both sides are
 * built the same way from homeData or awayData. Each avatar gets a click listener holding this
 * adapter, the model and the holder, and that listener later requests the player's lineup details
 * and shows them through the fragment. The fragment is kept in stat for its context,
 * bindProgressMargin and showPlayerInfo.
 */
package com.live.shuoqiudi.ui.fragment;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatBestPlayer;
import com.live.shuoqiudi.ui.adapter.BaseRecyclerAdapter;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;
import com.live.shuoqiudi.utils.NumberXQ;
import com.live.shuoqiudi.utils.XQ;

import timber.log.Timber;

class FragmentMatchBasketballStat$5 extends BaseRecyclerAdapter<EntryMatchBasketballStatBestPlayer> {
    public final FragmentMatchBasketballStat stat;

    public FragmentMatchBasketballStat$5(final FragmentMatchBasketballStat stat, int layoutResId) {
        super(layoutResId);
        this.stat = stat;
    }

    @Override
    public void bindItem(SmartViewHolder holder, @SuppressLint("RecyclerView") final EntryMatchBasketballStatBestPlayer model, int position) {
        Timber.d(position + " -> model=" + model);
        //关键数据rank
        holder.setText2(R.id.tv_content, model.key);
        //主队数据
        holder.setText2(R.id.tv_home_value, NumberXQ.toText(model.homeData.value));
        holder.setText2(R.id.tv_player_no, "#" + model.homeData.qiuyi);
        holder.setText2(R.id.tv_home_label, model.homeData.name_zh);
        //球员头像
        XQ.loadCircleImageWithPlaceholder(this.stat.getContext(), model.homeData.logo, (ImageView) holder.getView(R.id.tv_player_avatar), R.mipmap.ic_placeholder_basketball);
        // A new listener is set on every bind and replaces the one from the item the holder showed
        // before, so a click always queries the player now shown.
        holder.getView(R.id.tv_player_avatar).setOnClickListener(new FragmentMatchBasketballStat$5$1(this, model, holder));

        final TextView progressView = (TextView) holder.getView(R.id.tv_home_progress);
        // The progress bar is sized by the fragment's bindProgressMargin from the home data, and
        // the away bar is sized the same way from the away data.
        stat.bindProgressMargin(progressView, model.homeData);

        //客队数据
        holder.setText2(R.id.tv_away_value, NumberXQ.toText(model.awayData.value));
        holder.setText2(R.id.tv_away_player_no, "#" + model.awayData.qiuyi);
        holder.setText2(R.id.tv_away_label, model.awayData.name_zh);
        //球员头像
        XQ.loadCircleImageWithPlaceholder(this.stat.getContext(), model.awayData.logo, (ImageView) holder.getView(R.id.tv_away_player_avatar), R.mipmap.ic_placeholder_basketball);
        final TextView awayProgressView = (TextView) holder.getView(R.id.tv_away_progress);
        stat.bindProgressMargin(awayProgressView, model.awayData);

        // The away listener is set after the progress bar, unlike the home side; the order does
        // not matter because the two steps touch different views.
        holder.getView(R.id.tv_away_player_avatar).setOnClickListener(new FragmentMatchBasketballStat$5$2(this, model, holder));
    }
}
