/*
 * Feeds every value from LoginManager.loginEventFlow into a LoginEventCollector bound to this
 * fragment.
 */
package com.mt.jxf.ui.mine

import com.mt.jxf.manager.LoginManager

internal suspend fun MineFragment.observeLoginEvents() {
    LoginManager.loginEventFlow.collect(
        LoginEventCollector(this)
    )
}
