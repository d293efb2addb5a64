/*
 * Copies the "question" and "answer" intent extras into a ProblemDetailActivity's fields when
 * ARouter injects it. A field keeps its current value when the bundle or the key is absent.
 */
package com.mt.jxf.ui.customerservice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `ProblemDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed anything other than a
        // ProblemDetailActivity.
        val substitute = target as ProblemDetailActivity
        substitute.question =
            substitute.intent.extras?.getString("question", substitute.question) ?: substitute.question
        substitute.answer = substitute.intent.extras?.getString("answer", substitute.answer) ?: substitute.answer
    }
}
