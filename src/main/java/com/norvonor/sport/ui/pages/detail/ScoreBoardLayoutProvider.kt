/*
 * Hands out the score board container view from the activity's binding whenever it is invoked.
 */
package com.norvonor.sport.ui.pages.detail

import android.widget.RelativeLayout

/**
 * 比分看板 容器提供器
 */
class ScoreBoardLayoutProvider(private val activity: MatchDetailActivity) :
    () -> RelativeLayout  {
    override fun invoke(): RelativeLayout {
        return activity.binding.layoutMatchDetailScoreBoard.container
    }
}
