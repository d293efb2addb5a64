/*
 * Routes every position from AppSettings.oddsTypeFlow into an OddsTypeCollector for this fragment.
 */
package com.mt.jxf.ui.mine

import com.mt.jxf.manager.AppSettings

internal suspend fun MineFragment.observeOddsType() {
    AppSettings.oddsTypeFlow.collect(
        OddsTypeCollector(this)
    )
}
