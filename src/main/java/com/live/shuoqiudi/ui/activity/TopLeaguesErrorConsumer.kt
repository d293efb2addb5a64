/*
 * Logs a failed top-leagues request through Timber with its throwable. Nothing is retried or shown
 * to the user.
 */
package com.live.shuoqiudi.ui.activity

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Top联赛错误消费者，使用object单例
 */
internal object TopLeaguesErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "get match top leagues failed")
    }
}
