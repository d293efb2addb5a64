/*
 * Shows one odds item with odds and bet-type labels inside a LinearLayout selectable area,
 * inflated from a data-binding layout into this HandicapItemView. The init block wires a debounced
 * click that vibrates and posts an OnOddItemClickEvent with both labels, then stores the binding
 * and hands this view to the base class. Every overridden getter, refreshBinding and
 * showLockedState reads binding, so none may run before init or in edit mode.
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
import com.norvonor.sport.databinding.LayoutOddItemL1c2UdBinding
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import org.greenrobot.eventbus.EventBus

class OddItemViewL1C2UD @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HandicapItemView(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutOddItemL1c2UdBinding

    init {
        // Previews skip inflation, leaving the lateinit binding unassigned.
        if (!isInEditMode) {
            LayoutOddItemL1c2UdBinding.inflate(LayoutInflater.from(context), this, true).apply {
                actionComboSelected.debounceClick {
                    VibrationManager.performClickVibration()
                    // binding is assigned below before any click can fire, so it is set by the
                    // time this runs.
                    EventBus.getDefault().post(OnOddItemClickEvent(it, item, binding.tvOdd, binding.tvBetType))
                }
                // The platform is looked up, but every platform uses the same background
                DataManager.getCurrentPlatformIdentifier()
                val identifier = PlatformIdentifier.FB
                actionComboSelected.setBackgroundResource(R.drawable.selector_odd_item_10_bg)
                binding = this
                view = this@OddItemViewL1C2UD
            }
        }
    }

    override val lottieOddChangedView: LottieAnimationView get() = binding.lottieOddChanged

    override val containerView: FrameLayout get() = binding.container

    override val actionComboSelectedView: LinearLayout get() = binding.actionComboSelected

    override val oddTextView: TextView get() = binding.tvOdd

    override val betTypeTextView: TextView get() = binding.tvBetType

    override fun refreshBinding() {
        binding.m = item
        // Pushes the item to the views at once rather than waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun showLockedState() {
        // Clears selection before the color is set from color_odd_bet_selector.
        binding.tvBetType.isSelected = false
        DataManager.getCurrentPlatformIdentifier()
        val identifier = PlatformIdentifier.FB
        binding.tvBetType.setTextColor(binding.tvBetType.getColorFromRes(R.color.color_odd_bet_selector))
    }
}
