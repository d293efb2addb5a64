/*
 * Handles a successful lineup-player response for a best-player row's away avatar. It logs the
 * response, then passes the player id, the row's away avatar view, the response and the away
 * data's qiuyi, name_zh and logo to the fragment's showPlayerInfo.
 */
package com.live.shuoqiudi.ui.fragment;

import android.view.View;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatBestPlayer;
import com.live.shuoqiudi.entity.RespBase;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

class FragmentMatchBasketballStat$5$2$1 implements Consumer<RespBase> {
    public final FragmentMatchBasketballStat$5$2 outer;
    /**
     * Player id that the click sent in the request, passed on unchanged to showPlayerInfo.
     */
    public final int playerId;

    public FragmentMatchBasketballStat$5$2$1(final FragmentMatchBasketballStat$5$2 outer, final int playerId) {
        this.outer = outer;
        this.playerId = playerId;
    }

    @Override
    public void accept(RespBase respBase) throws Throwable {
        Timber.e("请求成功 bean=" + respBase.toString());

        final FragmentMatchBasketballStat$5$2 listener = outer;

        final FragmentMatchBasketballStat stat = listener.outer.stat;
        final int finalPlayerId = this.playerId;
        final View viewById = listener.holder.getView(R.id.tv_away_player_avatar);
        final EntryMatchBasketballStatBestPlayer.BestPlayerData awayData = outer.model.awayData;
        stat.showPlayerInfo(finalPlayerId, viewById, respBase, awayData.qiuyi,
                awayData.name_zh, awayData.logo);
    }
}
