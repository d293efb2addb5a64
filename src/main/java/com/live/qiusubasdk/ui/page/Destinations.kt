/*
 * Holds route constants and an ordered list of five navigation entries.
 */
package com.live.qiusubasdk.ui.page

import com.live.qiusubasdk.R

object Destinations {
    const val HOME_ROUTE = "home"
    const val PERSON_ROUTE = "person"

    /**
     * All five entries share one drawable; only the second uses PERSON_ROUTE, and the others route
     * home.
     */
    val destinations = listOf(
        RouterData("首页", HOME_ROUTE, R.drawable.ib_3),
        RouterData("发现", PERSON_ROUTE, R.drawable.ib_3),
        RouterData("VIP", HOME_ROUTE, R.drawable.ib_3),
        RouterData("热播", HOME_ROUTE, R.drawable.ib_3),
        RouterData("我的", HOME_ROUTE, R.drawable.ib_3),
    )
}
