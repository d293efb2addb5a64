/*
 * Collects shared home info through a HomeInfoCollector bound to this fragment.
 */
package com.mt.jxf.ui.entertainment.more

internal suspend fun MoreFragment.collectHomeInfo() {
    mainViewModel.sharedHomeInfoFlow
        .collect(HomeInfoCollector(this))
}
