/*
 * Renders one odds cell holding a bet-type label and the odds value, extending HandicapItemView.
 * Outside edit mode it inflates its data-binding layout into itself, and a debounced tap on the
 * selection area vibrates and posts an OnOddItemClickEvent carrying both text views.
 * refreshBinding pushes item into the layout, and the getters expose the inflated views to the
 * base class.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.LayoutOddItemL1c3UdBinding
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent

import org.greenrobot.eventbus.EventBus

class OddItemViewL1C3UD @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HandicapItemView(context, attrs, defStyleAttr) {

    /**
     * Assigned only when not in edit mode; refreshBinding, showLockedState and the view getters
     * all read it.
     */
    lateinit var binding: LayoutOddItemL1c3UdBinding

    init {
        if (!isInEditMode) {
            binding = LayoutOddItemL1c3UdBinding.inflate(LayoutInflater.from(context), this, true)
            binding.actionComboSelected.debounceClick {
                VibrationManager.performClickVibration()
                // Both the odds and bet-type TextViews go with the event, along with the tapped
                // view and the current item.
                EventBus.getDefault().post(OnOddItemClickEvent(it, item, binding.tvOdd, binding.tvBetType))
            }
            DataManager.getCurrentPlatformIdentifier()
            binding.actionComboSelected.setBackgroundResource(R.drawable.selector_odd_item_10_bg)
            binding.view = this
        }
    }

    override fun refreshBinding() {
        // Flushed right away so label and odds reflect item once this returns.
        binding.m = item
        binding.executePendingBindings()
    }

    override val containerView: FrameLayout get() = binding.container

    override val oddTextView: TextView get() = binding.tvOdd

    override val betTypeTextView: TextView get() = binding.tvBetType

    override val lottieOddChangedView: LottieAnimationView get() = binding.lottieOddChanged

    /**
     * Narrowed to LinearLayout, the type of this layout's selection area.
     */
    override val actionComboSelectedView: LinearLayout get() = binding.actionComboSelected

    override fun showLockedState() {
        // For the locked state the label is deselected, so any selected styling drops, and its
        // text color is reset from color_odd_bet_selector.
        binding.tvBetType.run {
            this.isSelected = false
            DataManager.getCurrentPlatformIdentifier()
            this.setTextColor(getColorFromRes(R.color.color_odd_bet_selector))
        }
    }
}
