/*
 * Binds each match list row according to its layout: league titles, champions-league groups,
 * regular events and novice events. For each type it reuses the holder's binding or creates one by
 * reflectively calling the generated static bind(View), caching the result on the holder. It then
 * fills views from the row model and fragment state. Event rows find their owning league by
 * scanning earlier adapter models so the league's last event gets distinct styling, and they
 * attach an OddItemClickHandler to the odds view. Champions groups read the fragment's collapse
 * and expand maps with the same title-and-size key as the click handler.
 */
package com.norvonor.sport.ui.pages.matches

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemMatchListChampionsLeagueBinding
import com.norvonor.sport.databinding.ItemMatchListEventBinding
import com.norvonor.sport.databinding.ItemMatchListLeagueTitleBinding
import com.norvonor.sport.ui.pages.matches.platform.buildLimitedList
import com.norvonor.sport.ui.pages.matches.widget.BetTypeItemNoviceView
import com.norvonor.sport.ui.pages.matches.widget.BetTypeItemView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.lang.reflect.InvocationTargetException

internal class MatchListBindHandler(private val fragment: MatchListFragment) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_match_list_league_title -> {
                // 尚未绑定时通过反射调用生成的 bind(View) 创建绑定
                val binding: ItemMatchListLeagueTitleBinding? =
                    if (holder.viewBinding == null) {
                        // Only an InvocationTargetException, meaning an exception thrown inside
                        // bind, becomes a null binding. A successful result is stored on the
                        // holder so later binds skip reflection.
                        try {
                            (ItemMatchListLeagueTitleBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, holder.itemView) as? ItemMatchListLeagueTitleBinding)
                                .also { holder.viewBinding = it }
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    }
                    else if (holder.viewBinding is ItemMatchListLeagueTitleBinding) holder.viewBinding as ItemMatchListLeagueTitleBinding
                    else null


                // When no binding could be obtained, all league-title styling below is skipped.
                if (binding != null) {
                    val model = holder.getModel<LeagueUiModel>()

                    // Bet type headers are hidden in beginner mode.
                    holder.findView<ConstraintLayout>(R.id.bet_type_container).visibility =
                        if (fragment.isBeginnerMode) View.GONE else View.VISIBLE

                    val actionLeagueTitleLayout =
                        holder.findView<View>(R.id.action_league_title)

                    val leagueCountView =
                        holder.findView<ConstraintLayout>(R.id.leagueCount)

                    // The expanded background is used only when the league is expanded and results
                    // exist; otherwise the plain shape is used.
                    actionLeagueTitleLayout.setBackgroundResource(
                        if (model.itemExpand && !fragment.uiHelper.hasNoResults()) R.drawable.bg_league_title else R.drawable.shape_common_bg
                    )

                    // The count badge shows only for a collapsed league with at least one event
                    // while results exist. A collapsed league with eventCount 0 keeps it hidden.
                    leagueCountView.visibility =
                        if (!model.itemExpand && model.eventCount > 0 && !fragment.uiHelper.hasNoResults()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }


            }

            R.layout.item_match_list_champions_league -> {
                val binding: ItemMatchListChampionsLeagueBinding? =
                    if (holder.viewBinding == null) {
                        try {
                            (ItemMatchListChampionsLeagueBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, holder.itemView) as? ItemMatchListChampionsLeagueBinding)
                                .also { holder.viewBinding = it }
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    }
                    else if (holder.viewBinding is ItemMatchListChampionsLeagueBinding) holder.viewBinding as ItemMatchListChampionsLeagueBinding
                    else null

                if (binding != null) {
                    val model = holder.getModel<ChampionsLeagueUiModel>()
                    // Same key format the click handler toggles, so two groups with an equal title
                    // and item count share collapse state.
                    val stableKey = "${model.title}_${model.betItemList.size}"
                    // The inner list receives what buildLimitedList returns for betItemList, this
                    // key and fragment.championsExpandState, not betItemList itself.
                    val limitedList =
                        buildLimitedList(model.betItemList, stableKey, fragment.championsExpandState)
                    binding.setVariable(BR.m, model)
                    // Applies the new model immediately rather than on the next frame, so a
                    // recycled row does not briefly show the previous group.
                    binding.executePendingBindings()
                    val list = holder.findView<RecyclerView>(R.id.list)
                    list.models = limitedList
                    // Tags the view with the key and model as a Pair.
                    list.tag = stableKey to model
                    // 根据记录的折叠状态设置可见性
                    val isCollapsed = fragment.championsTitleCollapsedState[stableKey] ?: false
                    // Visibility is set from the map on every bind because recycled views may
                    // still carry another group's state; a missing key means expanded.
                    list.visibility = if (isCollapsed) View.GONE else View.VISIBLE
                }
            }

            R.layout.item_match_list_event -> {
                val binding: ItemMatchListEventBinding? =
                    if (holder.viewBinding == null) {
                        try {
                            (ItemMatchListEventBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, holder.itemView) as? ItemMatchListEventBinding)
                                .also { holder.viewBinding = it }
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    }
                    else holder.viewBinding as? ItemMatchListEventBinding

                if (binding != null) {
                    binding.setVariable(
                        BR.m, holder.getModel()
                    )
                    binding.executePendingBindings()
                }

                val eventUiModel = holder.getModel<EventUiModel>()

                val showTieUi = eventUiModel.displayTieUi()
                val partScoreLayout =
                    holder.findView<ConstraintLayout>(R.id.ll_part_scores)
                val topSpaceView = holder.findView<View>(R.id.space)
                // The tie-UI flag decides, through the fragment, how part scores and the top space
                // are shown.
                fragment.updatePartScoresUI(showTieUi, partScoreLayout, topSpaceView)

                //如果此boolean值为true代表此item是所属联赛的最后一个子项，需要改变shape颜色
                val nextPos = (holder.adapter.models?.take(holder.layoutPosition + 1)
                    ?.lastOrNull { it is LeagueUiModel } as? LeagueUiModel)?.itemSublist?.lastOrNull()
                // take(layoutPosition + 1) keeps the rows up to this one, and the last
                // LeagueUiModel among them is the owning league. The flag is true when this event
                // is the same object as that league's last sublist item. With a league at position
                // 3 and sublist [e4, e5], binding e5 at position 5 gives true.
                val isSecondToLastChild = nextPos === eventUiModel

                val divider = holder.findView<View>(R.id.dividerLine)

                // The league's last event hides its divider and uses the alternate background
                // below.
                if (isSecondToLastChild) {
                    divider.gone()
                } else {
                    divider.visible()
                }

                holder.findView<ConstraintLayout>(R.id.container)
                    .setBackgroundResource(
                        if (isSecondToLastChild) {
                            R.drawable.shape_common_blf10_bg
                        } else {
                            R.drawable.shape_common_0_bg
                        }
                    )

                // The signal icon is shown only for events the helper reports as favourites.
                holder.findView<ImageView>(R.id.action_signal).visibility =
                    if (fragment.uiHelper.isEventFavorite(eventUiModel)) View.VISIBLE else View.GONE

                // A new OddItemClickHandler is created on each bind, tied to this holder.
                holder.findView<BetTypeItemView>(R.id.event_item_view)
                    .bind(
                        holder.getModel<EventUiModel>(),
                        fragment.model,
                        OddItemClickHandler(fragment, holder)
                    )
            }

            // Novice rows reuse ItemMatchListEventBinding, skip part scores and the divider, and
            // show the favourite icon only when logged in.
            R.layout.item_match_list_event_novice -> {

                val binding: ItemMatchListEventBinding? =
                    if (holder.viewBinding == null) {
                        try {
                            (ItemMatchListEventBinding::class.java.getMethod("bind", View::class.java)
                                .invoke(null, holder.itemView) as? ItemMatchListEventBinding)
                                .also { holder.viewBinding = it }
                        } catch (e: InvocationTargetException) {
                            null
                        }
                    }
                    else holder.viewBinding as? ItemMatchListEventBinding

                if (binding != null) {
                    binding.setVariable(
                        BR.m, holder.getModel()
                    )
                    binding.executePendingBindings()
                }

                val eventUiModel = holder.getModel<EventUiModel>()

                //如果此boolean值为true代表此item是所属联赛的最后一个子项，需要改变shape颜色
                val nextPos = (holder.adapter.models?.take(holder.layoutPosition + 1)
                    ?.lastOrNull { it is LeagueUiModel } as? LeagueUiModel)?.itemSublist?.lastOrNull()
                // Same last-event check as regular event rows, used here only for the background.
                var isSecondToLastChild = nextPos === eventUiModel

                holder.findView<ConstraintLayout>(R.id.container)
                    .setBackgroundResource(
                        if (isSecondToLastChild) {
                            R.drawable.shape_common_blf10_bg
                        } else {
                            R.drawable.shape_common_0_bg
                        }
                    )

                val collectImageView = holder.findView<ImageView>(R.id.action_favourite)
                // Login state is read from App on every bind, so a row rebound after login shows
                // the icon.
                if (App.get().isLoggedIn) collectImageView.visible() else collectImageView.gone()

                holder.findView<ImageView>(R.id.action_signal).visibility =
                    if (fragment.uiHelper.isEventFavorite(eventUiModel)) View.VISIBLE else View.GONE

                // Novice rows bind through BetTypeItemNoviceView but use the same click handler
                // type as regular rows.
                holder.findView<BetTypeItemNoviceView>(R.id.event_item_view_novice)
                    .bind(
                        holder.getModel<EventUiModel>(),
                        fragment.model,
                        OddItemClickHandler(fragment, holder)
                    )
            }
        }
    }
}
