/*
 * Renders one odds cell that shows only the odds value, on top of HandicapItemView. Outside edit
 * mode it inflates its data-binding layout into itself and makes the selection area vibrate and
 * post an OnOddItemClickEvent; refreshBinding pushes item into the layout, and the getters hand
 * the inflated views to the base class.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.LayoutOddItemL1c3OnlyOddsBinding
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent

import org.greenrobot.eventbus.EventBus

/**
 * 赔率子项控件，只显示赔率值
 *
 */
class OddItemViewL1C3OnlyOdds @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HandicapItemView(context, attrs, defStyleAttr) {

    /**
     * Assigned only when not in edit mode; refreshBinding and every view getter read it.
     */
    lateinit var binding: LayoutOddItemL1c3OnlyOddsBinding

    init {
        if (!isInEditMode) {
            binding = LayoutOddItemL1c3OnlyOddsBinding.inflate(LayoutInflater.from(context), this, true)
            binding.actionComboSelected.debounceClick {
                VibrationManager.performClickVibration()
                // The event carries the tapped view, the current item and the odds TextView, with
                // no bet-type view.
                EventBus.getDefault().post(OnOddItemClickEvent(it, item, binding.tvOdd))
            }
            DataManager.getCurrentPlatformIdentifier()
            binding.actionComboSelected.setBackgroundResource(R.drawable.selector_odd_item_10_bg)
            binding.view = this
        }
    }

    override fun refreshBinding() {
        binding.m = item
        // Flushes the binding now rather than on the next frame, so the odds text matches item
        // when this returns.
        binding.executePendingBindings()
    }

    override val containerView: FrameLayout get() = binding.container

    override val oddTextView: TextView get() = binding.tvOdd

    /**
     * This layout has no bet-type label, so null is returned.
     */
    override val betTypeTextView: TextView? get() = null

    override val lottieOddChangedView: LottieAnimationView get() = binding.lottieOddChanged

    override val actionComboSelectedView: FrameLayout get() = binding.actionComboSelected

    /**
     * Left empty: there is no bet-type label to reset.
     */
    override fun showLockedState() {

    }
}
