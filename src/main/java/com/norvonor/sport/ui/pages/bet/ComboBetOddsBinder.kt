/*
 * Binds one combo bet row by comparing its model with the copy stored for the same event id at the
 * previous bind. A changed bet-on text on a selectable, open market gets a highlight background,
 * side padding and an accent colour; otherwise that styling is reset. The odds wrapper is then
 * styled by the change status against the stored display odd. UP and DOWN get a coloured shape and
 * an animation, while NORMAL and LOCKED get plain styling. The current model is stored between
 * these two steps, so each bind compares against the one before it.
 */
package com.norvonor.sport.ui.pages.bet

import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.getDrawableFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.dsl.getDp
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet

internal class ComboBetOddsBinder(
    private val fragment: ComboBetDialogFragment
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<IBet>()
        val tvOdd = holder.findView<TextView>(R.id.tv_odd)
        val tvBetOn = holder.findView<TextView>(R.id.tv_bet_on)
        val tvAt = holder.findView<TextView>(R.id.tv_at)
        val llBetWrapper = holder.findView<LinearLayout>(R.id.ll_odd_changed)
        val lottieAnimation = holder.findView<LottieAnimationView>(R.id.lottie_odd_changed)

        tvBetOn.setText(model.betOn)

        // Read before the current model is stored below. A null value fails the highlight check
        // and sends the odds styling to the final reset branch.
        val previousOddInfo = fragment.model.getStoredBetOnForId(model.eventId)

        // Highlight the bet-on text when it differs from the one stored at the previous bind
        if (!previousOddInfo?.betOn.isNullOrEmpty() && model.betOn != previousOddInfo?.betOn && model.canComboSelection() &&
            !model.isMarketSuspended && !model.isMarketClosed
        ) {

            // Beyond a changed text, the highlight needs a non-empty previous bet-on and a market
            // that allows combo selection and is neither suspended nor closed. For example, a
            // suspended market keeps the plain style even after a change.
            tvBetOn.background =
                fragment.getDrawableFromRes(R.drawable.gradient_rectangle_beton_change_bg)
            // The dimension value goes through getDp and becomes the left and right padding, while
            // top and bottom keep their current values.
            var dp3 = fragment.resources.getDimension(R.dimen.dp_3)
            tvBetOn.setPadding(
                dp3.getDp(),
                tvBetOn.paddingTop,
                tvBetOn.paddingRight,
                tvBetOn.paddingBottom
            )
            // The second call sets the right padding and reads back the left value the first call
            // just set.
            tvBetOn.setPadding(
                tvBetOn.paddingLeft,
                tvBetOn.paddingTop,
                dp3.getDp(),
                tvBetOn.paddingBottom
            )

            tvBetOn.setTextColor(fragment.getColorFromRes(R.color.color_FFCA44))
        } else {
            // Resets the styling so a recycled row does not keep an earlier highlight.
            tvBetOn.background = null
            var dp0 = 0;
            tvBetOn.setPadding(
                dp0.getDp(),
                tvBetOn.paddingTop,
                tvBetOn.paddingRight,
                tvBetOn.paddingBottom
            )
            tvBetOn.setPadding(
                tvBetOn.paddingLeft,
                tvBetOn.paddingTop,
                dp0.getDp(),
                tvBetOn.paddingBottom
            )
            tvBetOn.setTextColor(fragment.getColorFromRes(R.color.color_text_primary))
        }
        // Stored after the bet-on comparison so the next bind of this event compares against this
        // model.
        fragment.model.storeBetOnForId(model.eventId, model)

        if (previousOddInfo != null) {
            // Compares the current odd with the stored display odd. Any status not listed falls to
            // the empty branch and leaves the odds styling as it was.
            val status = model.getOddsChangeStatus(previousOddInfo.displayOdd)
            when (status) {
                OddsChangeStatus.UP -> {
                    llBetWrapper.background =
                        fragment.getDrawableFromRes(R.drawable.shape_bet_going_up)
                    var dp2 = fragment.resources.getDimension(R.dimen.dp_2)
                    llBetWrapper.setPadding(
                        dp2.getDp(),
                        llBetWrapper.paddingTop,
                        llBetWrapper.paddingRight,
                        llBetWrapper.paddingBottom
                    )
                    llBetWrapper.setPadding(
                        llBetWrapper.paddingLeft,
                        llBetWrapper.paddingTop,
                        dp2.getDp(),
                        llBetWrapper.paddingBottom
                    )
                    tvOdd.setTextColor(fragment.getColorFromRes(R.color.color_odd_select_up))
                    tvAt.setTextColor(fragment.getColorFromRes(R.color.color_odd_select_up))
                    // The last argument is true here and false in the DOWN branch, the only
                    // difference between the two animation calls.
                    fragment.loadJsonAnimation(
                        lottieAnimation,
                        tvOdd,
                        tvAt,
                        llBetWrapper,
                        true
                    )

                }

                OddsChangeStatus.DOWN -> {
                    llBetWrapper.background =
                        fragment.getDrawableFromRes(R.drawable.shape_bet_going_down)
                    var dp2 = fragment.resources.getDimension(R.dimen.dp_2)
                    llBetWrapper.setPadding(
                        dp2.getDp(),
                        llBetWrapper.paddingTop,
                        llBetWrapper.paddingRight,
                        llBetWrapper.paddingBottom
                    )
                    llBetWrapper.setPadding(
                        llBetWrapper.paddingLeft,
                        llBetWrapper.paddingTop,
                        dp2.getDp(),
                        llBetWrapper.paddingBottom
                    )
                    tvOdd.setTextColor(fragment.getColorFromRes(R.color.color_odd_select_down))
                    tvAt.setTextColor(fragment.getColorFromRes(R.color.color_odd_select_down))

                    fragment.loadJsonAnimation(
                        lottieAnimation, tvOdd, tvAt, llBetWrapper,
                        false
                    )

                }

                OddsChangeStatus.NORMAL, OddsChangeStatus.LOCKED -> {
                    // Unchanged or locked odds get no animation, and the wrapper loses its
                    // background and side padding.
                    lottieAnimation.gone()

                    llBetWrapper.background = null
                    var dp0 = 0
                    llBetWrapper.setPadding(
                        dp0.getDp(),
                        llBetWrapper.paddingTop,
                        llBetWrapper.paddingRight,
                        llBetWrapper.paddingBottom
                    )
                    llBetWrapper.setPadding(
                        llBetWrapper.paddingLeft,
                        llBetWrapper.paddingTop,
                        dp0.getDp(),
                        llBetWrapper.paddingBottom
                    )
                    tvOdd.setTextColor(fragment.getColorFromRes(R.color.color_FFCA44))
                    tvAt.setTextColor(fragment.getColorFromRes(R.color.color_FFCA44))
                }

                else -> {}
            }
        } else {
            // With no stored model there is nothing to compare, so the odds wrapper, odd texts and
            // bet-on text all take the plain style.
            lottieAnimation.gone()

            llBetWrapper.background = null
            var dp0 = 0
            llBetWrapper.setPadding(
                dp0.getDp(),
                llBetWrapper.paddingTop,
                llBetWrapper.paddingRight,
                llBetWrapper.paddingBottom
            )
            llBetWrapper.setPadding(
                llBetWrapper.paddingLeft,
                llBetWrapper.paddingTop,
                dp0.getDp(),
                llBetWrapper.paddingBottom
            )
            // These colours come from the runtime module's R, not the app's R used in the other
            // branches.
            tvOdd.setTextColor(fragment.getColorFromRes(com.norvonor.runtime.R.color.color_FFCA44))
            tvAt.setTextColor(fragment.getColorFromRes(com.norvonor.runtime.R.color.color_FFCA44))

            tvBetOn.setBackground(null)
            var dp0forBetOn = 0;
            tvBetOn.setPadding(
                dp0forBetOn.getDp(),
                tvBetOn.paddingTop,
                tvBetOn.paddingRight,
                tvBetOn.paddingBottom
            )
            tvBetOn.setPadding(
                tvBetOn.paddingLeft,
                tvBetOn.paddingTop,
                dp0forBetOn.getDp(),
                tvBetOn.paddingBottom
            )
            tvBetOn.setTextColor(fragment.getColorFromRes(R.color.color_text_primary))
        }
    }
}
