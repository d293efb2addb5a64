/*
 * Shows one odds item that has only an odds label, inflated from a data-binding layout into this
 * HandicapItemView. The init block wires a debounced click that vibrates and posts an
 * OnOddItemClickEvent carrying just the odds label, then stores the binding for the overridden
 * getters and refreshBinding. With no bet-type label, betTypeTextView returns null and
 * showLockedState does nothing.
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
import com.norvonor.sport.databinding.LayoutOddItemL1c2OnlyOddsBinding
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import org.greenrobot.eventbus.EventBus

class OddItemViewL1C2OnlyOdds @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HandicapItemView(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutOddItemL1c2OnlyOddsBinding

    init {
        // In layout previews nothing is inflated and binding stays unassigned, so the getters
        // below would throw there.
        if (!isInEditMode) {
            LayoutOddItemL1c2OnlyOddsBinding.inflate(LayoutInflater.from(context), this, true).apply {
                actionComboSelected.debounceClick {
                    VibrationManager.performClickVibration()
                    // No bet-type view is passed because this layout has none.
                    EventBus.getDefault().post(OnOddItemClickEvent(it, item, binding.tvOdd))
                }
                // The platform is looked up, but every platform uses the same background
                DataManager.getCurrentPlatformIdentifier()
                val identifier = PlatformIdentifier.FB
                actionComboSelected.setBackgroundResource(R.drawable.selector_odd_item_10_bg)
                binding = this
                view = this@OddItemViewL1C2OnlyOdds
            }
        }
    }

    override val lottieOddChangedView: LottieAnimationView get() = binding.lottieOddChanged

    override val containerView: FrameLayout get() = binding.container

    override val actionComboSelectedView: FrameLayout get() = binding.actionComboSelected

    override val oddTextView: TextView get() = binding.tvOdd

    /**
     * Code using the base class must handle null here, since this layout has no bet-type label.
     */
    override val betTypeTextView: TextView? get() = null

    override fun refreshBinding() {
        binding.m = item
        binding.executePendingBindings()
    }

    override fun showLockedState() {

    }
}
