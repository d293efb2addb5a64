/*
 * Injects the fragment's request field from its arguments bundle, read as a serializable under the
 * marketsRequest key.
 */
package com.mt.jxf.ui.sport

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomeContentFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as HomeContentFragment
        // Throws if the fragment has no arguments bundle; a missing key yields null.
        target.request = target.arguments!!.getSerializable("marketsRequest")
    }
}
