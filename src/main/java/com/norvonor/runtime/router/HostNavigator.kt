package com.norvonor.runtime.router

import android.app.Activity

/**
 * 运行时契约：约定业务在需要切回宿主页面时调用的能力。
 */
interface HostNavigator {

    /**
     * 标准返回目的地逻辑
     *
     * @param activity 当前激活的业务Activity
     * @param fromRoute 当前业务页面路由，可为空
     * @return 业务侧是否已处理返回逻辑
     */
    fun returnToHost(activity: Activity, fromRoute: String? = null): Boolean
}
