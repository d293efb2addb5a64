/*
 * Copies the "subType" int from the fragment's arguments into subType and falls back to the
 * field's current value; the arguments bundle must be non-null.
 */
package com.mt.jxf.ui.mine.help.sub

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MessagesSubFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = target as MessagesSubFragment
        fragment.subType = fragment.arguments!!.getInt("subType", fragment.subType)
    }
}
