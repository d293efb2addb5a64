/*
 * Injects the routing argument into MatchListFragment. The Serializable stored under
 * marketsRequest in the fragment's arguments becomes its request, and a missing value leaves
 * request unchanged.
 */
package com.norvonor.sport.ui.pages.matches

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 参数注入器
 * 自动注入由路由传递的 request 参数
 */
class `MatchListFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target other than MatchListFragment fails this cast.
        val substitute = target as MatchListFragment
        substitute.getArguments()!!.getSerializable("marketsRequest")?.let { substitute.request = it }
    }
}
