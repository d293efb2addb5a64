/*
 * Swallows IM login errors: the throwable is neither logged nor rethrown.
 */
package com.live.shuoqiudi.ui.activity

import io.reactivex.rxjava3.functions.Consumer

/**
 * IM登录错误消费者，使用object单例
 */
internal object ImLoginErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // IM登录失败，静默处理
    }
}
