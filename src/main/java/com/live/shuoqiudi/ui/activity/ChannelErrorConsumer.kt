/*
 * Logs a failed channel-name lookup through Timber with its throwable, and does nothing else.
 */
package com.live.shuoqiudi.ui.activity

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * 渠道错误消费者，使用object单例
 */
internal object ChannelErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "[查询渠道名称] 失败")
    }
}
