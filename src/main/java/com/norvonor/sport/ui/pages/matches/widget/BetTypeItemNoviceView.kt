/*
 * Shows one match event's bet options in a compact data-bound layout whose top, mid and bottom
 * odds rows report clicks through one shared callback. bind stores the view model and wires the
 * binding and listeners only on first use. On every call it then refreshes the event data and sets
 * the view's width, which depends on whether a tie option is shown. The view is its own
 * LifecycleOwner and moves its registry from created through started, resumed, paused and stopped
 * to destroyed as it is attached, shown, hidden and detached.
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
import com.norvonor.sport.databinding.ItemMatchListEventBetTypeNoviceBinding
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.scwang.smart.refresh.layout.util.SmartUtil

class BetTypeItemNoviceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * This is assigned only outside the layout editor, so in edit mode any bind or update call
     * would reach an uninitialized lateinit property.
     */
    private lateinit var binding: ItemMatchListEventBetTypeNoviceBinding
    var viewModel: MatchListViewModel? = null
    var bound = false
    val itemViews: MutableList<View> = arrayListOf<View>()

    init {
        if (!isInEditMode) {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_match_list_event_bet_type_novice,
                this,
                true
            )
        }
    }

    /**
     * Gives the item and view model to the binding and the same click callback to all three rows,
     * then flushes the binding at once. The bound flag stops bind from repeating this.
     */
    fun bindItem(
        item: EventUiModel?,
        viewModel: MatchListViewModel?,
        onItemClickListener: ((View, OddItemView) -> Unit)?
    ) {
        bound = true
        binding.m = item
        binding.viewModel = viewModel

        binding.top.setOnItemClickListener(onItemClickListener)
        binding.mid.setOnItemClickListener(onItemClickListener)
        binding.bottom.setOnItemClickListener(onItemClickListener)

        binding.executePendingBindings()
    }


    fun bind(
        item: EventUiModel,
        model: MatchListViewModel,
        onItemClickListener: ((View, OddItemView) -> Unit)?
    ) {
        this.viewModel = model

        // Wiring happens once, so a different listener passed to a later bind is not attached, and
        // only the content is refreshed.
        if (!bound) {
            bindItem(item, model, onItemClickListener)
        }

        updateContent(item)

    }

    /**
     * 仅更新数据内容，不重新收集OddItemView和设置点击监听器
     */
    fun updateContent(item: EventUiModel) {
        // Titles are built before the item reaches the binding, so the bound layout reads the
        // prepared titles.
        item.buildBetTypeTitles()
        binding.m = item
        binding.executePendingBindings()

        updateWidth(item.displayTieUi())
    }

    fun updateWidth(showTie: Boolean) {
        // The width is 158 dp when a tie column is shown and 101 dp otherwise. If there are no
        // layout params yet, only a layout pass is requested.
        val height = if (showTie) SmartUtil.dp2px(158f) else SmartUtil.dp2px(101f)
        layoutParams?.apply {
            width = height
        }?.let { layoutParams = it }
        requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // CREATED on attach; START and RESUME follow from window visibility changes below.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /* 可见性改变事件 */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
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
