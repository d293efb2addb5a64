/*
 * Error callback for the away avatar's lineup request. It only logs the throwable, so nothing is
 * shown and the avatar stays clickable for another try.
 */
package com.live.shuoqiudi.ui.fragment;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

class FragmentMatchBasketballStat$5$2$2 implements Consumer<Throwable> {
    public final FragmentMatchBasketballStat$5$2 outer;

    public FragmentMatchBasketballStat$5$2$2(final FragmentMatchBasketballStat$5$2 outer) {
        this.outer = outer;
    }

    @Override
    public void accept(Throwable throwable) throws Throwable {
        Timber.e(throwable, "请求失败");
    }
}
