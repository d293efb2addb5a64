/*
 * Routes clicks inside match list rows by view id. A tap on an event's container opens match
 * detail. A tap on the favourite icon flips the event's favourite flag, updates the count and
 * refetches data. A tap on a champions bet-type title flips that group's entry in the fragment's
 * collapse map and fades the inner list. MatchListBindHandler reads the same map with the same key
 * format, so both places must build the key the same way.
 */
package com.norvonor.sport.ui.pages.matches

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.utils.scope
import kotlinx.coroutines.delay

internal class MatchItemClickHandler(private val fragment: MatchListFragment) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder,
        viewId: Int
    ) {
        when (viewId) {
            R.id.container -> {
                // Container and favourite taps do nothing when logged out; the bet-type title
                // toggle has no such check.
                if (!fragment.isLoggedIn()) return

                val data = holder.getModel<Any?>()
                if (data is EventUiModel) {
                    val market = fragment.uiHelper.toSerializableEvent(data)
                    fragment.startMatchDetailActivityForResult(
                        market,
                        holder.getModel<EventUiModel>()
                    )
                }
            }

            R.id.action_favourite -> {
                if (!fragment.isLoggedIn()) return

                val model = holder.getModel<EventUiModel>()

                // Called before the flag flips, so it still sees the old favourite value.
                fragment.uiHelper.onEventClicked(model)

                model.isFavourite = !model.isFavourite

                model.notifyChange()

                fragment.updateCollectMatchesTotalCount(model.isFavourite)

                // Waits 300 ms, then refetches sport categories before events and markets.
                scope {
                    delay(300)
                    fragment.fetchSportCategoryApi(fragment.model.marketTypeRequest)
                    fragment.fetchEventsAndMarketApi(true, false)
                }
            }

            R.id.ll_bet_type_title -> {
                val model = holder.getModel<Any?>()
                if (model is ChampionsLeagueUiModel) {
                    // The key is title plus item count, e.g. "Cup_4", and must match the key built
                    // at bind time so a rebound row keeps its state.
                    val stableKey = "${model.title}_${model.betItemList.size}"

                    // 获取当前折叠状态，默认为false（展开状态）
                    val currentState =
                        fragment.championsTitleCollapsedState[stableKey] ?: false
                    // 切换状态
                    fragment.championsTitleCollapsedState[stableKey] = !currentState

                    // 简单的透明度动画
                    val list = holder.findView<RecyclerView>(R.id.list)
                    if (!currentState) {
                        // 从展开到折叠
                        list.animate()
                            .alpha(0f)
                            .setDuration(150)
                            .withEndAction { hideAndResetAlpha(list) }
                            .start()
                    } else {
                        // 从折叠到展开
                        list.alpha = 0f
                        // Alpha is zeroed before showing so the list fades in instead of appearing
                        // at full opacity.
                        list.visibility = View.VISIBLE
                        list.animate()
                            .alpha(1f)
                            .setDuration(150)
                            .start()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Runs at the end of the fade-out: it hides the list, then restores alpha to 1 so a later
         * show is not invisible.
         */
        private fun hideAndResetAlpha(list: RecyclerView) {
            list.visibility = View.GONE
            list.alpha = 1f
        }
    }

}
