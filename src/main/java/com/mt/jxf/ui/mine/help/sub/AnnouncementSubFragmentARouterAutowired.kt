/*
 * Copies the "subType" argument into AnnouncementSubFragment.subType and keeps the field's current
 * value when the key is missing.
 */
package com.mt.jxf.ui.mine.help.sub

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AnnouncementSubFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = `object` as AnnouncementSubFragment
        // The fragment must have an arguments bundle.
        substitute.subType = substitute.arguments!!.getInt("subType", substitute.subType)
    }
}
