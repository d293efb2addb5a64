/*
 * Shows one odd of a match as a selectable tile. A data-binding adapter passes a BetItem to
 * updateViews, which fills the odd and selection labels and marks the tile selected when the odds
 * storage reports it as chosen. It then compares the odd with the last value stored under the
 * item's key. That comparison sets the text colour and picks an up or down Lottie animation. The
 * animation's end-of-play listener restores the plain colour and clears the item's animation flag.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.LayoutOddItemMatchListBinding
import com.norvonor.sport.ui.extension.android.app.widthThreshold
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.norvonor.sport.ui.pages.settings.BeginnerSettings
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import timber.log.Timber

class OddItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Data Item that store data for a single Odd. Used for rebinding its state
    // which is used for "isChanged" animations what ever goes up or down
    var betItem: BetItem? = null

    private val dataManager: IOddsDataStorage by lazy {
        DataManager.getOrCreate().oddsStorage
    }

    lateinit var binding: LayoutOddItemMatchListBinding

    /**
     * binding is set only outside edit mode, and every method below reads it, so none of them may
     * run in the layout preview.
     */
    init {
        if (!isInEditMode) {
            binding = LayoutOddItemMatchListBinding.inflate(
                LayoutInflater.from(context), this, true
            )
            // Setting binding.view to this lets the layout's expressions reach this view.
            binding.view = this
        }
    }

    /**
     * The callback gets the clicked view and this OddItemView, so it can read the betItem bound at
     * click time rather than at registration. A null callback makes clicks do nothing.
     */
    fun setOnItemClickListener(onclick: ((View, OddItemView) -> Unit)?) {
        binding.actionComboSelected.debounceClick {
            onclick?.invoke(it, this@OddItemView)
        }
    }

    fun updateViews(betItem: BetItem?) {
        this.betItem = betItem
        // The flag is cleared before binding so the layout starts with no change animation
        // showing. playOddChangeAnimation sets it again only if the odd moved.
        betItem?.showLottieWhenOddChanged?.set(false)

        binding.m = betItem

        // force update its content immediately
        binding.executePendingBindings()

        try {
            // Null or locked items show an empty, unselected tile in the default colour. They
            // return before the previous-odd bookkeeping, so the stored odd for that key stays
            // unchanged and the next unlocked update compares against it.
            if (betItem == null || betItem.locked()) {
                binding.tvOdd.text = ""
                binding.tvBetType.text = ""
                binding.actionComboSelected.isSelected = false
                binding.tvBetType.isSelected = false
                val itemSelector =
                    if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                        R.drawable.selector_odd_item_bg
                    } else R.drawable.selector_odd_item_bg
                binding.actionComboSelected.setBackgroundResource(itemSelector)
                binding.tvOdd.setTextColor(getColorFromRes(R.color.color_odd_default))
                return
            }

            // A null or non-numeric odds string throws here, before this block changes any view,
            // and the catch only logs it.
            val odd = betItem.odds!!.toDouble()
            binding.tvOdd.text = betItem.odds

            // beginners see the short form of the result labels
            val betOn = if (BeginnerSettings.isBeginnerType()) {
                // Only these three selection names are shortened; any other name, null included,
                // passes through unchanged.
                when (betItem.selectionName) {
                    "主胜" -> "胜"
                    "客胜" -> "负"
                    "和局" -> "平"
                    else -> betItem.selectionName
                }
            } else betItem.selectionName

            binding.tvBetType.text = betOn

            val itemSelector =
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                    R.drawable.selector_odd_item_bg
                } else R.drawable.selector_odd_item_bg
            binding.actionComboSelected.setBackgroundResource(itemSelector)

            val odtTypeStateView = binding.tvBetType
            // The bet-type label is hidden when selectionName is null or empty, since
            // TextUtils.isEmpty is true for both.
            if (TextUtils.isEmpty(betItem.selectionName)) {
                odtTypeStateView.gone()
            } else {
                odtTypeStateView.visible()
            }

            // Selection is looked up through a model built from the item. The tile and label take
            // that state before updateOddColor runs, because it picks the selected or default
            // palette from isSelected.
            val oddModelInternal = DataManager.getOrCreate().oddsStorage.createOddModel(betItem)

            val isSelected =
                DataManager.getOrCreate().oddsStorage.checkIfOddSelected(oddModelInternal)

            binding.actionComboSelected.isSelected = isSelected
            binding.tvBetType.isSelected = isSelected

            // compare with the last known odd of this item
            val previousOdd = dataManager.getPreviousOdd(betItem.key)
            updateOddColor(previousOdd, odd, isSelected)
            animateIfChanged(previousOdd, odd, isSelected)

            // remember the current odd for the next update
            dataManager.putPreviousOdd(betItem.key, odd)

        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }


    /**
     * Sets the flag the layout reads, loads the up or down animation, and removes earlier animator
     * listeners before adding the update listener and playing.
     */
    fun playOddChangeAnimation(valueGoingUp: Boolean, isSelected: Boolean) {
        val lottieAniView = binding.lottieOddChanged
        betItem?.showLottieWhenOddChanged?.set(true)
        if (valueGoingUp) {
            lottieAniView.setAnimation(R.raw.odds_going_up)
        } else lottieAniView.setAnimation(R.raw.odds_going_down)

        lottieAniView.run {
            removeAllAnimatorListeners()
            // The update listener waits for animatedFraction to reach exactly 1, the last frame.
            // It then sets the background and the plain selected or default text colour, which
            // replaces the up or down colour from updateOddColor, and clears the flag.
            addAnimatorUpdateListener { valueAnimator ->
                if (valueAnimator.animatedFraction == 1f) {
                    val colorId = if (isSelected) R.color.color_odd_select
                    else R.color.color_odd_default

                    // restore to normal
                    binding.actionComboSelected.setBackgroundResource(
                        if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                            R.drawable.selector_odd_item_bg
                        } else R.drawable.selector_odd_item_bg
                    )

                    binding.tvOdd.setTextColor(getColorFromRes(colorId))
                    betItem?.showLottieWhenOddChanged?.set(false)
                }
            }
            playAnimation()
        }
    }

    fun updateOddColor(
        previousOdd: Double, newOdd: Double, isSelected: Boolean
    ) {
        val itemSelector =
            if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                R.drawable.selector_odd_item_bg
            } else R.drawable.selector_odd_item_bg

        binding.actionComboSelected.setBackgroundResource(itemSelector)

        // update odds color default based on selection state
        var colorId = if (isSelected) R.color.color_odd_select
        else R.color.color_odd_default

        // A previous odd of 0 or less counts as unknown, so the selection colour stands, and equal
        // odds also keep it. For example, 2.10 falling to 2.05 picks the down colour.
        if (previousOdd > 0) {
            if (newOdd > previousOdd) {
                colorId = if (isSelected) R.color.color_odd_select_up
                else R.color.color_odd_select_up
            } else if (newOdd < previousOdd) { // handle down
                colorId = if (isSelected) R.color.color_odd_select_down
                else R.color.color_odd_select_down
            }
        }

        binding.tvOdd.setTextColor(getColorFromRes(colorId))
    }

    /**
     * Uses the same comparison as updateOddColor so colour and animation agree. Equal odds play
     * nothing.
     */
    fun animateIfChanged(previousOdd: Double, newOdd: Double, isSelected: Boolean) {
        // only animate when a previous odd is known
        if (previousOdd <= 0) return
        if (newOdd > previousOdd) {
            playOddChangeAnimation(true, isSelected)
        } else if (newOdd < previousOdd) {
            playOddChangeAnimation(false, isSelected)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the Lottie animation and removes its animator listeners when the view leaves the
        // window.
        binding.lottieOddChanged.clearAnimation()
        binding.lottieOddChanged.removeAllAnimatorListeners()
    }

    /**
     * If the first measured width is 0, the check runs again on the next layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // store the measured width once
        if (widthThreshold == 0) widthThreshold = measuredWidth
    }

    companion object {
        /**
         * Adapter for the updateView attribute: a layout that sets it passes its BetItem, null
         * included, straight to updateViews.
         */
        @BindingAdapter("updateView")
        @JvmStatic
        fun bindOddItem(oddItemView: OddItemView, oddItem: BetItem?) {
            oddItemView.updateViews(oddItem)
        }
    }
}
