/*
 * Shows leagues in a RecyclerView, one card per league, and replaces the whole list through
 * submitLeagueList, which diffs old against new with LeagueDiffCallback so only changed rows are
 * redrawn. The adapter owns leagueList, and the diff has to be worked out before that list is
 * overwritten, because the callback reads it directly.
 */
package com.mt.jxf.ui.sport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.mt.jxf.databinding.ItemMatchCardBinding
import timber.log.Timber

class MatchCardAdapter(private val onItemClick: (LeagueUiModel) -> Unit) :
    RecyclerView.Adapter<MatchCardAdapter.MatchCardViewHolder>() {

    var leagueList: MutableList<LeagueUiModel> = mutableListOf()


    /**
     * Two leagues count as the same row when leagueId matches, and a matched row is rebound only
     * when its name, event count or live flag differs.
     */
    class LeagueDiffCallback(
        private val oldList: List<LeagueUiModel>,
        private val newList: List<LeagueUiModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].leagueId == newList[newItemPosition].leagueId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.leagueName == newItem.leagueName &&
                    oldItem.eventCount == newItem.eventCount &&
                    oldItem.isLiveGroup == newItem.isLiveGroup
        }
    }

    override fun getItemCount(): Int = leagueList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchCardViewHolder {
        val binding =
            ItemMatchCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MatchCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MatchCardViewHolder, position: Int) {
        holder.bind(leagueList[position])
    }

    /**
     * 提供外部调用的数据更新方法
     */
    fun submitLeagueList(newLeagueList: List<LeagueUiModel>) {
        // The callback holds a reference to leagueList itself, not a copy, so calculateDiff must
        // finish here before clear() empties that list below.
        val diffCallback = LeagueDiffCallback(leagueList, newLeagueList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // 直接在当前线程更新数据
        leagueList.clear()
        leagueList.addAll(newLeagueList)

        // Dispatching only after the list is replaced lets the insert, remove and change
        // notifications read the new contents at their positions.
        diffResult.dispatchUpdatesTo(this)

        Timber.tag("MatchCardAdapter").d("更新数据，联赛数量: ${newLeagueList.size}")
    }

    inner class MatchCardViewHolder(val binding: ItemMatchCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(leagueUiModel: LeagueUiModel) {

        }
    }

}
