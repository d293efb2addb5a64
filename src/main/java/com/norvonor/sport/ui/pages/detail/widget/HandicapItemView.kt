/*
 * Base view for a single odd cell. It binds a Market.Odd and shows it in one of three ways: hidden
 * as a placeholder, locked, or as the displayed odd coloured by how it moved since the last
 * network value. When the odd changes it can also play an up or down Lottie animation. Subclasses
 * supply the concrete child views and the binding refresh through the abstract members. Bind by
 * calling bindOddItem: it stores the odd in item, refreshes the binding, then sets visibility,
 * lock state, selection and colour. Previous odds are kept per odd key in the shared odds storage,
 * and each bind reads the old value before writing the new one.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.ui.extension.android.app.widthThreshold
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import timber.log.Timber

abstract class HandicapItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract val lottieOddChangedView: LottieAnimationView
    abstract val actionComboSelectedView: ViewGroup
    abstract val oddTextView: TextView
    abstract val betTypeTextView: TextView?
    abstract val containerView: FrameLayout
    abstract fun refreshBinding()
    abstract fun showLockedState()

    /**
     * Last odd passed to bindOddItem; stays null until the first bind, and the animation callbacks
     * tolerate that through safe calls.
     */
    var item: Market.Odd? = null

    /**
     * Marks the item as animating, picks the up or down asset, and swaps in a fresh update
     * listener before playing.
     */
    open fun playOddChangeAnimation(goingUp: Boolean, isSelected: Boolean) {
        item?.showLottieWhenOddChanged?.set(true)
        if(goingUp)
            lottieOddChangedView.setAnimation(R.raw.odds_going_up)
        else
            lottieOddChangedView.setAnimation(R.raw.odds_going_down)
        // Clearing old listeners first means only this call's isSelected decides the colour reset
        // at the last frame, instead of listeners from earlier plays piling up.
        lottieOddChangedView.removeAllAnimatorListeners()
        lottieOddChangedView.removeAllUpdateListeners()
        lottieOddChangedView.addAnimatorUpdateListener { valueAnimator ->
            onOddAnimationUpdate(isSelected, valueAnimator)
        }
        lottieOddChangedView.playAnimation()
    }

    /**
     * A non-positive previous odd means no earlier value, so nothing plays; equal odds do nothing
     * either. For example, 1.85 to 1.90 plays the up animation and 1.90 to 1.85 plays the down
     * one.
     */
    open fun notifyOddChange(previousOdd: Double, newOdd: Double, hasBeenSelected: Boolean) {
        if (previousOdd <= 0) return
        if (newOdd > previousOdd) {
            playOddChangeAnimation(true, hasBeenSelected)
        } else if (newOdd < previousOdd) {
            playOddChangeAnimation(false, hasBeenSelected)
        }
    }

    // Once the odd-change animation has finished, restore the regular colours.
    private fun onOddAnimationUpdate(isSelected: Boolean, valueAnimator: ValueAnimator) {
        // Called on every animation frame, but it only acts once animatedFraction reaches exactly
        // 1f, the final frame.
        if (valueAnimator.animatedFraction != 1f) return
        val colorRes = if (isSelected) R.color.color_odd_select else R.color.color_odd_default
        actionComboSelectedView.setBackgroundResource(
            if (PlatformIdentifier.FB == DataManager.getCurrentPlatformIdentifier())
                R.drawable.selector_odd_item_10_bg else R.drawable.selector_odd_item_10_bg
        )
        oddTextView.setTextColor(lottieOddChangedView.getColorFromRes(colorRes))
        item?.showLottieWhenOddChanged?.set(false)
    }

    /**
     * Starts from the selected or default colour; only a positive previousOdd that differs from
     * newOdd switches to the up or down colour. With previousOdd 0.0 the default colour stays.
     */
    open fun updateOddColor(previousOdd: Double, newOdd: Double, isSelected: Boolean) {
        val actionView = actionComboSelectedView
        val bgRes = if (PlatformIdentifier.FB == DataManager.getCurrentPlatformIdentifier()) {
            R.drawable.selector_odd_item_10_bg
        } else {
            R.drawable.selector_odd_item_10_bg
        }
        actionView.setBackgroundResource(bgRes)

        var colorRes = if (isSelected) R.color.color_odd_select else R.color.color_odd_default
        if (previousOdd > 0) {
            if (newOdd > previousOdd) {
                colorRes = if (isSelected) R.color.color_odd_select_up else R.color.color_odd_select_up
            } else if (newOdd < previousOdd) {
                colorRes = if (isSelected) R.color.color_odd_select_down else R.color.color_odd_select_down
            }
        }

        oddTextView.setTextColor(actionView.getColorFromRes(colorRes))
    }

    /**
     * Resolved on first use; it holds the per-key previous odd that bindOddItem reads and then
     * overwrites.
     */
    private val dataManager: IOddsDataStorage by lazy {
        DataManager.getOrCreate().oddsStorage
    }

    fun bindOddItem(oddItem: Market.Odd) {
        item = oddItem
        // Each rebind clears the animating flag, so a recycled cell does not carry over a pending
        // animation state.
        oddItem.showLottieWhenOddChanged.set(false)
        // Runs before the view checks below so the subclass binding already reflects the new odd.
        refreshBinding()
        try {
            val container = containerView
            // A placeholder with an empty key becomes invisible, so it keeps its layout space
            // without showing content.
            if (oddItem.placeHolder && oddItem.key.isEmpty()) {
                container.invisible()
            } else {
                container.visible()
            }

            betTypeTextView?.text = oddItem.getBetOnFilterTeamName()

            // Locked odds get empty text, the default colour and a deselected action view. They
            // return before displayOdd is parsed.
            if (oddItem.locked()) {
                showLockedState()
                oddTextView.text = ""
                oddTextView.setTextColor(getColorFromRes(R.color.color_odd_default))
                val actionView = actionComboSelectedView
                actionView.isSelected = false
                actionView.setBackgroundResource(
                    if (PlatformIdentifier.FB == DataManager.getCurrentPlatformIdentifier())
                        R.drawable.selector_odd_item_10_bg else R.drawable.selector_odd_item_10_bg
                )
                return
            }

            // Throws if displayOdd is not numeric; the catch below then ends the bind with the
            // later steps skipped.
            val newOdd = oddItem.displayOdd.toDouble()
            oddTextView.text = oddItem.displayOdd

            val oddModel = DataManager.getOrCreate().oddsStorage.createOddModel(oddItem)
            val isSelected =
                DataManager.getOrCreate().oddsStorage.checkIfOddSelected(oddModel)
            actionComboSelectedView.isSelected = isSelected
            // Unselected odds go through showLockedState, the same reset that locked odds use for
            // the bet-type text.
            if (isSelected) {
                betTypeTextView?.setTextColor(getColorFromRes(R.color.color_odd_bet_select))
            } else {
                showLockedState()
            }
            // Colour the odd by its change since the previously stored value.
            if (oddItem.fromNetwork) {
                // The stored value is read before it is replaced. For example, stored 2.10 and new
                // 2.05 give the down colour, then 2.05 is stored. Odds not from the network are
                // compared against 0.0, so they keep the default colour and leave the storage
                // untouched.
                updateOddColor(dataManager.getPreviousOdd(oddItem.key), newOdd, isSelected)
                dataManager.putPreviousOdd(oddItem.key, newOdd)
            } else {
                updateOddColor(0.0, newOdd, isSelected)
            }
        } catch (e: Exception) {
            // Any failure during binding is only logged, leaving the view bound up to the step
            // that threw.
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }


    /**
     * Stops the Lottie view and drops its animator listeners once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieOddChangedView.clearAnimation()
        lottieOddChangedView.removeAllAnimatorListeners()
    }

    /**
     * Installs a debounced handler on the action view and passes it the clicked view and this
     * cell; passing null installs a handler that does nothing.
     */
    fun setOnOddItemClickListener(onclick: ((View, HandicapItemView) -> Unit)?) {
        actionComboSelectedView.debounceClick {
            onclick?.invoke(this, this@HandicapItemView)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Record the first measured width once.
        if (widthThreshold == 0) {
            widthThreshold = measuredWidth
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("updateView")
        fun bindOdd(root: HandicapItemView, item: Market.Odd) {
            root.bindOddItem(item)
        }
    }
}
