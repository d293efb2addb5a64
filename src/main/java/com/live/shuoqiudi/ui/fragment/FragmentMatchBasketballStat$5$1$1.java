/*
 * Handles a successful lineup-player response for a best-player row's home avatar. It logs the
 * response, then passes the player id, the row's home avatar view, the response and the home
 * data's qiuyi, name_zh and logo to the fragment's showPlayerInfo.
 */
package com.live.shuoqiudi.ui.fragment;

import android.view.View;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchBasketballStatBestPlayer;
import com.live.shuoqiudi.entity.RespBase;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

class FragmentMatchBasketballStat$5$1$1 implements Consumer<RespBase> {
    public final FragmentMatchBasketballStat$5$1 outer;
    /**
     * Player id that the click sent in the request, passed on unchanged to showPlayerInfo.
     */
    public final int playerId;

    public FragmentMatchBasketballStat$5$1$1(final FragmentMatchBasketballStat$5$1 outer, final int playerId) {
        this.outer = outer;
        this.playerId = playerId;
    }

    @Override
    public void accept(RespBase respBase) throws Throwable {
        Timber.e("请求成功 bean=" + respBase.toString());

        final FragmentMatchBasketballStat$5$1 listener = outer;

        final FragmentMatchBasketballStat stat = listener.outer.stat;
        final int finalPlayerId = this.playerId;
        // The holder is read only now, when the response arrives, not at click time.
        final View viewById = listener.holder.getView(R.id.tv_player_avatar);
        final EntryMatchBasketballStatBestPlayer.BestPlayerData homeData = outer.model.homeData;
        stat.showPlayerInfo(finalPlayerId, viewById, respBase, homeData.qiuyi, homeData
                .name_zh, homeData.logo);
    }
}
