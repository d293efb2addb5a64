/*
 * Concrete odd cell that inflates LayoutOddItemL1c1LrBinding into itself and exposes its views to
 * HandicapItemView. The init block wires the click to a vibration and an OnOddItemClickEvent
 * posted on EventBus, then stores the binding. Every overridden getter reads from binding. In edit
 * mode the inflate is skipped, so binding is never assigned and those getters would throw.
 */
package com.norvonor.sport.ui.pages.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.components.vibration.VibrationManager
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.LayoutOddItemL1c1LrBinding
import com.norvonor.sport.ui.pages.detail.event.OnOddItemClickEvent
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import kotlin.jvm.JvmOverloads
import org.greenrobot.eventbus.EventBus

class OddItemViewL1C1LR @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HandicapItemView(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutOddItemL1c1LrBinding

    /**
     * Resets the bet-type text to unselected with the selector colour. The base class calls it for
     * locked odds and for unselected ones.
     */
    override fun showLockedState() {
        binding.tvBetType.apply {
            isSelected = false
            setTextColor(
                getColorFromRes(
                    R.color.color_odd_bet_selector
                )
            )
        }
    }

    /**
     * Pushes item into the binding's m variable and flushes it right away, so the views are
     * current before the base class reads them.
     */
    override fun refreshBinding() {
        binding.m = item
        binding.executePendingBindings()
    }

    init {
        if (!isInEditMode) {
            LayoutOddItemL1c1LrBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            ).apply {
                // The event reads item and binding at click time, so it carries whatever odd is
                // bound when the tap happens.
                actionComboSelected.debounceClick {
                    VibrationManager.performClickVibration()
                    EventBus.getDefault().post(OnOddItemClickEvent(it,
                        this@OddItemViewL1C1LR.item,
                        this@OddItemViewL1C1LR.binding.tvOdd,
                        this@OddItemViewL1C1LR.binding.tvBetType))
                }
                actionComboSelected.setBackgroundResource(
                    if (PlatformIdentifier.FB == DataManager.getCurrentPlatformIdentifier()) R.drawable.selector_odd_item_10_bg else R.drawable.selector_odd_item_10_bg
                )
                // Assigned after the click wiring; this is safe because the click lambda only
                // reads binding when it fires.
                this@OddItemViewL1C1LR.binding = this
                this.view = this@OddItemViewL1C1LR

            }
        }
    }

    /**
     * Each getter reads from binding, so none can be used before init has inflated the layout.
     */
    override val betTypeTextView: TextView
        get() = binding.tvBetType
    override val containerView: FrameLayout
        get() = binding.container
    override val lottieOddChangedView: LottieAnimationView
        get() = binding.lottieOddChanged
    override val actionComboSelectedView: ConstraintLayout
        get() = binding.actionComboSelected
    override val oddTextView: TextView
        get() = binding.tvOdd
}
