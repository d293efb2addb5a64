/*
 * When a language switch fails, only the loading dialog is closed, and the throwable is neither
 * logged nor rethrown.
 */
package com.live.shuoqiudi.ui.activity

import com.live.shuoqiudi.utils.XQ
import io.reactivex.rxjava3.functions.Consumer

/**
 * 切换语言错误消费者，使用object单例
 */
internal object SwitchLangErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        XQ.dismissLoadingDialog()
    }
}
