/*
 * Shows one match's quick-pick odds as three odd cells in a card whose width depends on whether a
 * draw is offered. bind stores the view model, and the first call on a view also wires the
 * binding, view model and the same click callback on all three cells. Every call then rebinds the
 * event, builds its bet-type titles and resizes the card. The view acts as its own LifecycleOwner:
 * CREATED on attach, started and resumed while its window is visible, paused and stopped when
 * hidden, and destroyed on detach.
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
import com.norvonor.sport.databinding.ItemQuickMatchListEventBetTypeNoviceBinding
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * [快选]投注item
 *
 */
@Suppress("ConvertSecondaryConstructorToPrimary", "unused")
class QuickBetTypeItemNoviceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {


    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    var viewModel: QuickSelectViewModel? = null

    /**
     * Set by setupBinding, so later bind calls skip rewiring the listeners and view model.
     */
    private var bound = false

    private val views: MutableList<View> = mutableListOf()


    private lateinit var binding: ItemQuickMatchListEventBetTypeNoviceBinding

    init {
        if (!isInEditMode) {
            binding = DataBindingUtil.inflate<ItemQuickMatchListEventBetTypeNoviceBinding>(
                LayoutInflater.from(context),
                R.layout.item_quick_match_list_event_bet_type_novice,
                this,
                true
            )
        }
    }


    private fun bindItem(item: EventUiModel) {

        // Titles are built before binding so the layout reads them when the pending bindings run.
        item.buildBetTypeTitles()

        binding.m = item
        binding.executePendingBindings()

        val displayDraw = item.displayTieUi()
        applyItemWidth(displayDraw)
    }

    private fun applyItemWidth(displayDraw: Boolean) {
        // 158dp when a draw is shown, otherwise 101dp, converted to pixels by SmartUtil.
        val width = if (displayDraw) 158f else 101f
        val widthScaled =
            SmartUtil.dp2px(
                width
            )
        var layoutParams = layoutParams
        // Without layout params, for example before being added to a parent, the width is left
        // unchanged and only a layout pass is requested.
        if (null != layoutParams) {
            layoutParams.width = widthScaled
            setLayoutParams(layoutParams)
        }
        requestLayout()
    }

    fun setupBinding(
        item: EventUiModel,
        viewModel: QuickSelectViewModel,
        onclick: ((View, OddItemView) -> Unit)?
    ) {
        bound = true
        binding.m = item
        binding.viewModel = viewModel


        binding.top.setOnItemClickListener(onclick)
        binding.mid.setOnItemClickListener(onclick)
        binding.bottom.setOnItemClickListener(onclick)
        binding.executePendingBindings()
    }

    fun bind(
        item: EventUiModel,
        viewModel: QuickSelectViewModel,
        onclick: ((View, OddItemView) -> Unit)?
    ) {
        this.viewModel = viewModel

        // Listeners and the view model are wired only on a view's first bind; later items reuse
        // them.
        if (!bound) {
            setupBinding(item, viewModel, onclick)
        }

        bindItem(item)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching only reaches CREATED; started and resumed come from window visibility.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED on detach ends the lifecycle for this view.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // VISIBLE moves the lifecycle to RESUMED; INVISIBLE or GONE steps it back through paused
        // to stopped.
        when (visibility) {
            View.VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            View.INVISIBLE, View.GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

}
