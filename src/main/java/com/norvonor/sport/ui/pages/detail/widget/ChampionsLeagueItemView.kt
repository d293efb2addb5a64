/*
 * Shows one betting selection with its odds and reacts when the odds move. bindBetItem, called
 * directly or through the data binding adapter, fills the text. For items from the network it
 * compares the new odds with the value last stored under betItem.key. A rise or fall picks an up
 * or down text color and plays the matching Lottie animation, and then the new value is saved.
 * When the animation ends, the update listener restores the normal color and clears the item's
 * showLottieWhenOddChanged flag.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.R
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.databinding.ItemChampionsOddsBinding
import com.norvonor.sport.ui.pages.IOddsDataStorage
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import timber.log.Timber

@StabilityInferred(parameters = 0)
class ChampionsLeagueItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Previous odds are kept by betItem.key rather than by view, so a comparison follows the item
     * and not the view that last showed it.
     */
    private val dataManager: IOddsDataStorage by lazy {
        DataManager.getOrCreate().oddsStorage
    }

    private lateinit var binding: ItemChampionsOddsBinding

    var betItem: BetItem? = null

    var onClick: ((View, ChampionsLeagueItemView) -> Unit)? = null

    init {
        if (!isInEditMode) {
            binding = ItemChampionsOddsBinding.inflate(LayoutInflater.from(context), this, true)

            // 防抖点击
            binding.container.debounceClick {
                onClick?.invoke(this, this@ChampionsLeagueItemView)
            }
        }
    }

    companion object {

        fun onOddAnimationUpdate(
            isSelected: Boolean,
            itemView: ChampionsLeagueItemView,
            lottie: LottieAnimationView,
            valueAnimator: ValueAnimator
        ) {
            // This runs on every animation frame but acts only when the fraction is exactly 1f. At
            // that point it swaps the up or down color for the selected or default one and marks
            // the change animation as finished.
            if (valueAnimator.animatedFraction == 1f) {
                val colorRes = if (isSelected) R.color.color_odd_select else R.color.color_odd_default
                itemView.binding.tvOdd.setTextColor(lottie.getColorFromRes(colorRes))
                itemView.betItem?.showLottieWhenOddChanged?.set(false)
            }
        }

        /**
         * Bind点击事件 - 确保每个ViewHolder都绑定同一个回调
         */
        @JvmStatic
        @BindingAdapter(value = ["updateView", "onClick"], requireAll = true)
        fun bindView(
            itemView: ChampionsLeagueItemView,
            item: BetItem,
            onClick: ((View, ChampionsLeagueItemView) -> Unit)? = null
        ) {
            itemView.bindBetItem(item, onClick)
        }
    }

    /**
     * 播放票面赔率变化动画
     */
    private fun playOddChangeAnimation(isUp: Boolean, isSelected: Boolean) {
        val animationView = binding.lottieOddChanged
        // This marks the item as showing the change animation, and onOddAnimationUpdate sets it
        // back to false at the end.
        betItem?.showLottieWhenOddChanged?.set(true)

        val rawRes = if (isUp) com.norvonor.sport.R.raw.odds_going_up else com.norvonor.sport.R.raw.odds_going_down
        animationView.setAnimation(rawRes)
        // Listeners from an earlier bind are removed first; otherwise each rebind would stack
        // another update listener that holds an older isSelected.
        animationView.removeAllAnimatorListeners()
        animationView.removeAllUpdateListeners()
        animationView.addAnimatorUpdateListener { oddsAnimator ->
            onOddAnimationUpdate(isSelected, this, animationView, oddsAnimator)
        }
        animationView.playAnimation()

    }

    /**
     * 判断前后赔率有没有变化，判断是否播放赔率变化动画
     */
    private fun animateOddChange(oldOdd: Double, newOdd: Double, isSelected: Boolean) {
        // An old odd of 0 or less never animates, and neither do equal odds; a change from 1.85 to
        // 1.90 plays odds_going_up.
        if (oldOdd <= 0) return
        if (newOdd > oldOdd) {
            playOddChangeAnimation(true, isSelected)
        } else {
            if (newOdd < oldOdd) {
                playOddChangeAnimation(false, isSelected)
            }
        }
    }

    /**
     * 根据赔率变化设置赔率文本颜色
     * @param oldOdd 前一次赔率
     * @param newOdd 最新赔率
     */
    private fun updateOddTextColor(oldOdd: Double, newOdd: Double, isSelected: Boolean) {
        // 1. 确定基础颜色
        val colorRes = when {
            // 赔率上涨
            if (oldOdd <= 0) false else newOdd > oldOdd ->
                if (isSelected) R.color.color_odd_select_up else R.color.color_odd_select_up

            // 赔率下跌
            if (oldOdd <= 0) false else newOdd < oldOdd ->
                if (isSelected) R.color.color_odd_select_down else R.color.color_odd_select_down

            // 赔率不变
            else -> if (isSelected) R.color.color_odd_select else R.color.color_odd_default
        }

        // With oldOdd at 0 or less, both change branches are false and the unchanged color
        // applies; a change from 2.10 to 2.05 picks the down color.
        binding.tvOdd.setTextColor(binding.container.getColorFromRes(colorRes))
    }

    /**
     * 绑定数据
     */
    fun bindBetItem(
        betItem: BetItem,
        onClick: ((View, ChampionsLeagueItemView) -> Unit)?,
    ) {
        this.betItem = betItem
        // Once a callback is set, later binds keep it even if they pass a different lambda.
        if (this.onClick == null) {
            this.onClick = onClick
        }

        // The flag is cleared before the binding executes, so each bind starts without the
        // animation state; it becomes true again only if an animation plays below.
        betItem.showLottieWhenOddChanged.set(false)
        binding.m = betItem
        binding.executePendingBindings()

        try {
            binding.tvBetOn.text = betItem.selectionName
            // A locked item returns before the storage is read or written, so the stored odd is
            // kept for the next unlocked bind.
            if (betItem.locked()) {
                binding.tvOdd.text = ""
                binding.tvOdd.setTextColor(getColorFromRes(R.color.color_odd_default))
                return
            }
            // A null odds becomes 0.0. A non-numeric string throws here, and the catch below
            // handles it.
            val newOdd = betItem.odds?.toDouble() ?: 0.0
            binding.tvOdd.text = betItem.odds
            if (betItem.fromNetwork) {
                // This read must come before putPreviousOdd; otherwise the new value would be
                // compared with itself and would never change color or animate. isSelected is this
                // view's own selected state.
                val oldOdd = dataManager.getPreviousOdd(betItem.key)
                updateOddTextColor(oldOdd, newOdd, isSelected)
                animateOddChange(oldOdd, newOdd, isSelected)
                dataManager.putPreviousOdd(betItem.key, newOdd)
            } else {
                // Passing 0.0 as the old odd picks the unchanged color, and it skips both the
                // animation and the storage update.
                updateOddTextColor(0.0, newOdd, isSelected)
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.lottieOddChanged.clearAnimation()
        binding.lottieOddChanged.removeAllAnimatorListeners()
    }
}
