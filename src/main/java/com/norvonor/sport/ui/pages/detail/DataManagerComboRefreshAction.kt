/*
 * A callable action that makes a MatchDetailActivity refresh its floating combo view.
 */
package com.norvonor.sport.ui.pages.detail

internal object DataManagerComboRefreshAction : (MatchDetailActivity) -> Unit {

    override fun invoke(activity: MatchDetailActivity){
        activity.comboFloatViewRefresh()
    }

}
