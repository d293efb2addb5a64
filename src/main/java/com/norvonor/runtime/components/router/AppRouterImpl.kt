package com.norvonor.runtime.components.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject

/**
 * Routes through ARouter, which RouterManager.init has set up.
 */
class AppRouterImpl @Inject constructor() : AppRouter {
    override fun build(path: String): Postcard = ARouter.getInstance().build(path)
}
