/*
 * A FrameLayout that inflates the quick-match bet-type row through data binding and serves as its
 * own LifecycleOwner. Attaching to a window puts its lifecycle in CREATED. Window visibility then
 * moves it to RESUMED or back to CREATED, and detaching ends it in DESTROYED. Callers use bind for
 * each event. The first call stores the event and model in the binding and hands the click
 * callback to all seven odds slots. Every call rebuilds the event's bet-type titles, rebinds the
 * event and sets the row height.
 */
package com.norvonor.sport.ui.pages.matches.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemQuickMatchListEventBetTypeBinding
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

class QuickBetTypeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {

    // 创建自己的 LifecycleRegistry
    private val lifecycleRegistry = LifecycleRegistry(this)

    private lateinit var binding: ItemQuickMatchListEventBetTypeBinding

    /**
     * Set on the first bindItem call and never cleared. Listeners and binding.viewModel are
     * therefore set once per view instance, and a later bind with a different onClick or model
     * does not replace them.
     */
    private var bound = false

    private var viewModel: QuickSelectViewModel? = null

    init {
        // In the layout editor preview nothing is inflated and binding stays uninitialised, so
        // bind must not be called there.
        if (!isInEditMode) {
            val inflater = LayoutInflater.from(context)
            binding = DataBindingUtil.inflate(
                inflater, R.layout.item_quick_match_list_event_bet_type, this, true
            )
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only sets the initial state. Visibility changes and detach drive the state from here.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    // 监听窗口可见性变化，这可以影响生命周期状态
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // START before RESUME, and PAUSE before STOP, follow the order of lifecycle events.
        // Visibility values other than VISIBLE, INVISIBLE and GONE leave the state unchanged.
        when (visibility) {
            VISIBLE -> {
                // 当 Item 可见时
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            INVISIBLE, GONE -> {
                // 当 Item 不可见时
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }


    private fun bindItem(
        item: EventUiModel,
        model: QuickSelectViewModel,
        onClick: ((v: View, item: OddItemView) -> Unit)?
    ) {
        bound = true
        binding.m = item
        binding.viewModel = model
        val onOddClickListener = onClick
        binding.top.setOnItemClickListener(onOddClickListener)
        binding.mid.setOnItemClickListener(onOddClickListener)
        binding.bottom.setOnItemClickListener(onOddClickListener)
        binding.odds2.top.setOnItemClickListener(onOddClickListener)
        binding.odds2.bottom.setOnItemClickListener(onOddClickListener)
        binding.odds3.top.setOnItemClickListener(onOddClickListener)
        binding.odds3.bottom.setOnItemClickListener(onOddClickListener)
        // Applies the new variables at once instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * The row is 140dp when the event shows the tie layout and 92dp otherwise, converted to
     * pixels. With no layout params yet, the height is not stored and only a new layout pass is
     * requested.
     */
    private fun updateHeight(isTriple: Boolean) {
        val height =
            if (isTriple) com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(140f) else com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(
                92f
            )
        val params = layoutParams
        params?.height = height
        if (params != null) layoutParams = params
        requestLayout()
    }

    private fun refreshBinding(item: EventUiModel) {
        // Titles are rebuilt before m is reassigned, so the binding pass reads the updated titles.
        item.buildBetTypeTitles()
        binding.m = item
        binding.executePendingBindings()
        updateHeight(item.displayTieUi())
    }

    fun bind(
        item: EventUiModel,
        model: QuickSelectViewModel,
        onClick: ((v: View, item: OddItemView) -> Unit)?
    ) {
        // The field is updated on every call. binding.viewModel keeps the model from the first
        // bind.
        viewModel = model
        if (!bound) {
            bindItem(item, model, onClick)
        }
        refreshBinding(item)
    }


    private val childViews = mutableListOf<View>()
}
