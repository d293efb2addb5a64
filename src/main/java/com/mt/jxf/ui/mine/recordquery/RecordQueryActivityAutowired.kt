/*
 * Copies the "type" route extra into RecordQueryActivity.type; with no extras or no such key, the
 * field keeps its value.
 */
package com.mt.jxf.ui.mine.recordquery

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 将路由传入的参数注入 RecordQueryActivity.
 */
class `RecordQueryActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any other target.
        val substitute: RecordQueryActivity = target as RecordQueryActivity
        substitute.type = substitute.intent.extras?.getString("type", substitute.type)
                ?: substitute.type
    }
}
