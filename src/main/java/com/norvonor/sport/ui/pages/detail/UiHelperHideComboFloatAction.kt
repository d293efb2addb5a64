/*
 * A callable action that hides a MatchDetailActivity's floating combo view.
 */
package com.norvonor.sport.ui.pages.detail

internal object UiHelperHideComboFloatAction : (MatchDetailActivity) -> Unit {

    override fun invoke(activity: MatchDetailActivity){
        activity.showComboFloatView(false)
    }

}
