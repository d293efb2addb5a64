/*
 * Binds each row of the quick-select match list, picking its work by the holder's view type:
 * league title rows, standard event rows and novice event rows. Each branch first gets a view
 * binding, which is created once by reflection and cached on the holder. It then styles the row
 * from its model and from fragment state. Event rows look back through the adapter's models to
 * find their league header, so the last event of each league gets a distinct background. Each
 * event row also gets an odd click listener wired into its bet-type item view.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemMatchListEventBinding
import com.norvonor.sport.databinding.ItemMatchListLeagueTitleBinding
import com.norvonor.sport.ui.pages.matches.widget.QuickBetTypeItemNoviceView
import com.norvonor.sport.ui.pages.matches.widget.QuickBetTypeItemView
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.lang.reflect.InvocationTargetException

internal class OnBindHandler(
    private val fragment: QuickSelectFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_match_list_league_title -> {
                // On the first bind of this holder, the generated static bind(View) is called
                // reflectively and the result is stored in holder.viewBinding, so later binds
                // reuse it. If the stored binding is of another type, the safe cast yields null.
                val binding = if (holder.viewBinding == null) {
                    try {
                        val invoke = ItemMatchListLeagueTitleBinding::class.java
                            .getMethod("bind", View::class.java)
                            .invoke(null, holder.itemView) as? ItemMatchListLeagueTitleBinding
                        holder.viewBinding = invoke
                        invoke
                    } catch (e: InvocationTargetException) {
                        // When bind throws, viewBinding stays unset and all styling below is
                        // skipped for this row, because that styling sits inside binding?.let.
                        null
                    }
                } else {
                    holder.viewBinding as? ItemMatchListLeagueTitleBinding
                }
                binding?.let {
                    val itemModel = holder.getModel<LeagueUiModel>()
                    val titleLayout =
                        holder.findView<View>(R.id.action_league_title)
                    val leagueCount =
                        holder.findView<ConstraintLayout>(R.id.leagueCount)
                    val bet_type_container =
                        holder.findView<ConstraintLayout>(R.id.bet_type_container)
                    // In beginner mode the bet type header is hidden on league rows.
                    bet_type_container.visibility = if (fragment.isBeginnerMode) View.GONE
                    else View.VISIBLE
                    if (itemModel.itemExpand) {
                        titleLayout.setBackgroundResource(R.drawable.bg_league_title)
                    } else {
                        titleLayout.setBackgroundResource(R.drawable.shape_common_bg)
                    }
                    // The count badge shows only for a collapsed league that has events. For
                    // example, collapsed with 3 events shows it, while expanded, or collapsed with
                    // 0 events, hides it.
                    val shouldExt = !itemModel.itemExpand && itemModel.eventCount > 0
                    leagueCount.visibility = if (shouldExt) View.VISIBLE else View.GONE
                }
            }

            R.layout.quick_item_match_list_event -> {
                val binding = if (holder.viewBinding == null) {
                    try {
                        val invoke = ItemMatchListEventBinding::class.java
                            .getMethod("bind", View::class.java)
                            .invoke(null, holder.itemView) as? ItemMatchListEventBinding
                        holder.viewBinding = invoke
                        invoke
                    } catch (e: InvocationTargetException) {
                        // Unlike the league branch, a failed bind here only skips the data-binding
                        // step, and the rest of the row is still styled.
                        null
                    }
                } else {
                    holder.viewBinding as? ItemMatchListEventBinding
                }
                binding?.let {
                    // The row model is set on the layout's m variable, and executePendingBindings
                    // applies it at once instead of on the next frame.
                    it.setVariable(BR.m, holder.getModel<Any>())
                    it.executePendingBindings()
                }
                val itemModel = holder.getModel<EventUiModel>()
                // This value is passed, together with the part-scores layout and the spacer, to
                // updatePartScoresUI.
                val shouldDisplayTieUi = itemModel.displayTieUi()
                val scoreLayout =
                    holder.findView<ConstraintLayout>(R.id.ll_part_scores)
                val space = holder.findView<View>(R.id.space)
                fragment.updatePartScoresUI(shouldDisplayTieUi, scoreLayout, space)
                // Finds the nearest league header at or above this row. With models [L1, E1, E2,
                // L2, E3] and E2 at position 2, take(3) gives [L1, E1, E2] and findLast picks L1.
                val leagueItem =
                    holder.adapter.models
                        ?.take(holder.layoutPosition + 1)
                        ?.findLast { it is LeagueUiModel } as? LeagueUiModel
                // This is an identity comparison, so only the exact instance held last in the
                // league's itemSublist counts, not an equal copy. A missing header or an empty
                // sublist gives false.
                val isLastItemInLeague = leagueItem?.itemSublist?.lastOrNull() === itemModel
                val container =
                    holder.findView<ConstraintLayout>(R.id.container)
                container.setBackgroundResource(
                    if (isLastItemInLeague) R.drawable.shape_common_blf10_bg
                    else R.drawable.shape_common_0_bg
                )
                val iconSignal = holder.findView<ImageView>(R.id.action_signal)
                // The signal icon is visible only when the ui helper reports the event as
                // available.
                iconSignal.visibility =
                    if (fragment.uiHelper.isEventAvailable(itemModel)) View.VISIBLE else View.GONE
                val list =
                    holder.findView<QuickBetTypeItemView>(R.id.event_item_view)
                // Odd clicks on standard rows go to DataManagerOddClickListener.
                list.bind(
                    holder.getModel<EventUiModel>(),
                    fragment.model,
                    DataManagerOddClickListener(fragment, holder)
                )
            }

            // Novice rows reuse ItemMatchListEventBinding and the same league-end background
            // logic. They skip the part-scores update and add a favourite icon that depends on
            // login.
            R.layout.quick_item_match_list_event_novice -> {
                val binding = if (holder.viewBinding == null) {
                    try {
                        val invoke = ItemMatchListEventBinding::class.java
                            .getMethod("bind", View::class.java)
                            .invoke(null, holder.itemView) as? ItemMatchListEventBinding
                        holder.viewBinding = invoke
                        invoke
                    } catch (e: InvocationTargetException) {
                        null
                    }
                } else {
                    holder.viewBinding as? ItemMatchListEventBinding
                }
                binding?.let {
                    it.setVariable(BR.m, holder.getModel<Any>())
                    it.executePendingBindings()
                }
                val itemModel = holder.getModel<EventUiModel>()
                val leagueItem =
                    holder.adapter.models
                        ?.take(holder.layoutPosition + 1)
                        ?.findLast { it is LeagueUiModel } as? LeagueUiModel
                val isLastItemInLeague = leagueItem?.itemSublist?.lastOrNull() === itemModel
                val container =
                    holder.findView<ConstraintLayout>(R.id.container)
                container.setBackgroundResource(
                    if (isLastItemInLeague) R.drawable.shape_common_blf10_bg
                    else R.drawable.shape_common_0_bg
                )
                val iconSignal = holder.findView<ImageView>(R.id.action_signal)
                val iconFav = holder.findView<ImageView>(R.id.action_favourite)
                // The favourite icon is shown only for a logged-in user.
                if (App.get().isLoggedIn) iconFav.visible() else iconFav.gone()
                iconSignal.visibility =
                    if (fragment.uiHelper.isEventAvailable(itemModel)) View.VISIBLE else View.GONE
                val statistics =
                    holder.findView<QuickBetTypeItemNoviceView>(R.id.event_item_view_novice)
                // The first bind of the novice view passes UiHelperOddClickListener, and the bind
                // that follows passes OddItemClickListener for the same model.
                statistics.bind(
                    holder.getModel<EventUiModel>(),
                    fragment.model,
                    UiHelperOddClickListener(fragment, holder)
                )
                //列表item中的投注项点击事件监听需要重复设置
                holder.findView<QuickBetTypeItemNoviceView>(R.id.event_item_view_novice)
                    .bind(
                        holder.getModel<EventUiModel>(),
                        fragment.model,
                        OddItemClickListener(fragment, holder)
                    )
            }
        }
    }
}
