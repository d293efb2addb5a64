/*
 * Shows one betting odd as a tappable cell. updateViews takes a Market.Odd, either from the
 * data-binding adapter or from callers, and fills in the odd and bet-on texts. It marks the cell
 * selected when the odds storage reports the odd's model as chosen. For network-fed odds it
 * compares the new value with the previous one kept in the storage, then tints the cell and plays
 * a Lottie up or down animation; the animation's last frame restores the neutral colours. The new
 * value is saved after each comparison, so the next update compares against it.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.R
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.databinding.LayoutOddItemLiveListBinding
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import timber.log.Timber

@Suppress("ConvertSecondaryConstructorToPrimary", "unused")
class OddItemView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {


    companion object {

        /**
         * Data-binding entry point for the updateView attribute; a null odd shows the empty state.
         */
        @JvmStatic
        @BindingAdapter("updateView")
        fun bindOdd(
            oddItemView: OddItemView2,
            betItem: Market.Odd?
        ) {
            oddItemView.updateViews(betItem)
        }

        private fun onOddAnimationUpdate(
            selected: Boolean,
            oddItemView: OddItemView2,
            lottieOddChanged: LottieAnimationView,
            valueAnimator: ValueAnimator
        ) {
            // The listener fires on every frame, but only the final frame (fraction 1) acts: it
            // replaces the up/down tint from updateOddColor with the neutral background and white
            // (selected) or dark text.
            if (valueAnimator.animatedFraction == 1f) {
                val color = if (selected) R.color.white else R.color.color_333333
                oddItemView.binding.actionComboSelected.setBackgroundResource(com.norvonor.sport.R.drawable.shape_f5f5f5_sel_4fafaa)
                oddItemView.binding.tvOdd.setTextColor(lottieOddChanged.getColorFromRes(color))
                oddItemView.betItem?.showLottieWhenOddChanged?.set(false)
            }
        }

    }

    /**
     * Fetched on first use; updateViews reads and writes previous odds through it.
     */
    private val dataManager: IOddsDataStorage by lazy {
        DataManager.getOrCreate().oddsStorage
    }
    /**
     * Not inflated in the layout editor, so members that touch it only work at run time.
     */
    lateinit var binding: LayoutOddItemLiveListBinding

    var betItem: Market.Odd? = null
    
    init {
        if (!isInEditMode) {
            binding =
                LayoutOddItemLiveListBinding.inflate(LayoutInflater.from(context), this, true)
            binding.setView(this)
        }
    }

    /**
     * @param goingUp 赔率上升为 true, 下降为 false
     * @param selected 当前的赔率是否已经选中
     *
     */
    fun playOddChangeAnimation(
        goingUp: Boolean,
        selected: Boolean
    ) {

        val lottieOddChanged =
            binding.lottieOddChanged

        // The flag stays set until the animation's last frame clears it; updateViews also clears
        // it on every rebind.
        betItem?.showLottieWhenOddChanged?.set(true)
        if (goingUp) {
            lottieOddChanged.setAnimation(com.norvonor.sport.R.raw.odds_going_up)
        } else {
            lottieOddChanged.setAnimation(com.norvonor.sport.R.raw.odds_going_down)
        }

        // Drops the previous animator listeners before adding the one that carries this change's
        // selected state.
        lottieOddChanged.removeAllAnimatorListeners()
        lottieOddChanged.addAnimatorUpdateListener {
            onOddAnimationUpdate(
                selected,
                this,
                lottieOddChanged,
                it
            )
        }
        lottieOddChanged.playAnimation()
    }


    fun animateOddChange(
        previousOdd: Double,
        newOdd: Double,
        selected: Boolean
    ) {

        // A previous odd of 0 or less means nothing was recorded, so no animation plays, and equal
        // values play nothing either; for example, 1.85 to 1.90 plays the up animation and 1.90 to
        // 1.85 plays the down one.
        if (previousOdd > 0) {
            if (newOdd > previousOdd) {
                playOddChangeAnimation(
                    goingUp = true,
                    selected = selected
                )
            } else if (newOdd < previousOdd) {
                playOddChangeAnimation(
                    goingUp = false,
                    selected = selected
                )
            }
        }
    }

    /**
     *
     *
     * 更新赔率颜色
     *
     * @param newOdd 新赔率
     * @param previousOdd 旧赔率
     * @param selected 是否已经被选中
     *
     *
     */
    fun updateOddColor(
        previousOdd: Double,
        newOdd: Double,
        selected: Boolean
    ) {
        // Default when there is no change: white text when selected, otherwise dark text, on the
        // standard background.
        var color = if (selected) R.color.white else R.color.color_333333
        binding.actionComboSelected.setBackgroundResource(com.norvonor.sport.R.drawable.shape_f5f5f5_sel_4fafaa)
        // Only an unselected cell whose value moved gets the going-up or going-down background and
        // the matching text colour; a selected cell keeps white text whichever way the odd moved.
        if (previousOdd > 0) {
            if (newOdd > previousOdd) {
                if (selected) {
                    color = R.color.white
                } else {
                    binding.actionComboSelected.setBackgroundResource(com.norvonor.sport.R.drawable.shape_odds_going_up)
                    color = R.color.color_ee504c
                }

            } else if (newOdd < previousOdd) {
                if (selected) {
                    color = R.color.white
                } else {
                    binding.actionComboSelected.setBackgroundResource(com.norvonor.sport.R.drawable.shape_odds_going_down)
                    color = R.color.color_09b71a
                }
            }
        }

        binding.tvOdd.setTextColor(getColorFromRes(color))
    }

    fun updateViews(
        betItem: Market.Odd?
    ) {
        // Clears the flag so a rebind starts with no animation marked as running.
        this.betItem = betItem
        this.betItem?.showLottieWhenOddChanged?.set(false)
        binding.m = betItem
        binding.executePendingBindings()
        try {


            // Null or locked odds blank both texts, reset selection and colours, and return before
            // any comparison, so no previous odd is stored for them.
            if (betItem == null || betItem.locked()) {
                binding.tvOdd.text = ""
                binding.tvBetType.text = ""
                binding.actionComboSelected.isSelected = false
                binding.tvBetType.isSelected = false
                binding.actionComboSelected.setBackgroundResource(com.norvonor.sport.R.drawable.shape_f5f5f5_sel_4fafaa)
                binding.tvOdd.setTextColor(getColorFromRes(R.color.color_333333))
                return
            }

            val newOdd = betItem.displayOdd.toDouble()
            binding.tvOdd.text = betItem.displayOdd


            // These bet type ids show betOn as is; every other id shows the team-filtered label.
            if (betItem.betTypeId == 2 ||
                betItem.betTypeId == 18 ||
                betItem.betTypeId == 38 ||
                betItem.betTypeId == 198 ||
                betItem.betTypeId == 199
            ) {
                binding.tvBetType.text = betItem.betOn
            } else {
                binding.tvBetType.text = betItem.getBetOnFilterTeamName()
            }

            val tvBetType = binding.tvBetType

            // Visibility follows the raw betOn, not the label set above.
            if (TextUtils.isEmpty(betItem.betOn)) {
                tvBetType.gone()
            } else {
                tvBetType.visible()
            }

            // Builds a model from the odd so the storage can tell whether it is already picked;
            // both views get the selected state.
            val model = DataManager.getOrCreate().oddsStorage.createOddModel(betItem)
            val selected = DataManager.getOrCreate().oddsStorage.checkIfOddSelected(model)
            binding.actionComboSelected.isSelected = selected
            binding.tvBetType.isSelected = selected


            // Only network-fed odds are compared and saved; other odds pass 0.0, which makes
            // updateOddColor keep the neutral colours.
            if (betItem.fromNetwork) {
                val previousOdd = dataManager.getPreviousOdd(betItem.key)

                updateOddColor(previousOdd, newOdd, selected)

                animateOddChange(previousOdd, newOdd, selected)
                // Saved after the comparison, so the next update with the same key compares
                // against this value.
                dataManager.putPreviousOdd(betItem.key, newOdd)
            } else {
                updateOddColor(0.0, newOdd, selected)
            }


        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any running odd animation and drops its listeners once the view leaves the window.
        binding.lottieOddChanged.clearAnimation()
        binding.lottieOddChanged.removeAllAnimatorListeners()
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 首次布局时记录测量宽度
        if (com.norvonor.sport.ui.extension.android.app.widthThreshold == 0) {
            // Only the first instance to lay out while the shared value is still 0 records its
            // measured width.
            com.norvonor.sport.ui.extension.android.app.widthThreshold = measuredWidth
        }
    }

    /**
     * 投注项点击事件
     *
     * @param onclick (View, OddItemView2) -> Unit
     */
    fun setOnItemClickListener(onclick: ((View, OddItemView2) -> Unit)?) {
        val actionComboSelected =
            binding.actionComboSelected

        // The callback receives the background view and this cell; with a null callback a tap does
        // nothing.
        actionComboSelected.debounceClick {
            onclick?.invoke(actionComboSelected, this@OddItemView2)
        }
    }
}
