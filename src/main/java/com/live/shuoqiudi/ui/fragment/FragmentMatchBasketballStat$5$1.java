/*
 * Click listener on a best-player row's home avatar. Each click requests the home player's lineup
 * details for the current match, sends the result to the $5$1$1 consumer and any failure to
 * $5$1$2. The model and holder it keeps are read again by the success consumer.
 */
package com.live.shuoqiudi.ui.fragment;

import android.view.View;

import com.live.shuoqiudi.entity.EntryMatchBasketballStatBestPlayer;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.ui.adapter.SmartViewHolder;

class FragmentMatchBasketballStat$5$1 implements View.OnClickListener {
    public final FragmentMatchBasketballStat$5 outer;
    public final EntryMatchBasketballStatBestPlayer model;
    public final SmartViewHolder holder;

    public FragmentMatchBasketballStat$5$1(final FragmentMatchBasketballStat$5 outer, final EntryMatchBasketballStatBestPlayer model, final SmartViewHolder holder) {
        this.outer = outer;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final int mid = outer.stat.matchEntry.id;
        final int playerId = model.homeData.playerid;
        // The first argument is 2 here, and the last argument is 2 for home and 1 for the away
        // side; that is the only difference between the two requests.
        ApiLoader.getLineupPlayer(2, mid, playerId, 2)
                .subscribe(new FragmentMatchBasketballStat$5$1$1(this, playerId),
                        new FragmentMatchBasketballStat$5$1$2(this));
    }
}
