/*
 * Shows each match entry as a goal-notification row with the score and the scoring side's team
 * name.
 */
package com.live.shuoqiudi.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.MatchEntry

class BallNotifyAdapter :
    BaseQuickAdapter<MatchEntry, BaseViewHolder>(R.layout.item_in_ball_notify) {


    override fun convert(holder: BaseViewHolder, item: MatchEntry) {
        holder.setText(R.id.tv_match_score, item.score)
        // A true scoreLeftChange labels the home team ("主队", home team); otherwise the away team
        // ("客队") is shown.
        if (item.scoreLeftChange) {
            holder.setText(R.id.tv_team_name, "主队-" + item.hteam_name)
        } else {
            holder.setText(R.id.tv_team_name, "客队-" + item.ateam_name)
        }
    }

}
