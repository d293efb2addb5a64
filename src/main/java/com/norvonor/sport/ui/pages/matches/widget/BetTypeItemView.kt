/*
 * Shows one match event's bet options in a data-bound layout with top, mid and bottom odds rows
 * plus two nested odds groups. Every row reports clicks through one shared callback. bind stores
 * the view model and wires the binding and all seven click listeners only on first use; on every
 * call it then refreshes the event data and sets the height, which depends on whether a tie option
 * is shown. The view is its own LifecycleOwner and moves its registry from created through
 * started, resumed, paused and stopped to destroyed as it is attached, shown, hidden and detached.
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
import com.norvonor.sport.databinding.ItemMatchListEventBetTypeBinding
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 *  专门为赛事列表区域做的盘口子布局
 */
class BetTypeItemView @JvmOverloads constructor(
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
    private lateinit var binding: ItemMatchListEventBetTypeBinding
    var viewModel: MatchListViewModel? = null
    var bound = false
    val itemViews: MutableList<View> = arrayListOf<View>()

    init {
        if (!isInEditMode) {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_match_list_event_bet_type,
                this,
                true
            )
        }
    }

    /**
     * Private, so it runs only through bind, and the bound flag limits it to the first call. It
     * sets the item, view model and one click callback on the three main rows and on the top and
     * bottom rows of odds2 and odds3.
     */
    private fun bindItem(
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

        // The nested odds groups are separate bindings, so their rows need their own listeners.
        binding.odds2.top.setOnItemClickListener(onItemClickListener)
        binding.odds2.bottom.setOnItemClickListener(onItemClickListener)

        binding.odds3.top.setOnItemClickListener(onItemClickListener)
        binding.odds3.bottom.setOnItemClickListener(onItemClickListener)

        binding.executePendingBindings()
    }


    fun bind(
        item: EventUiModel,
        model: MatchListViewModel,
        onItemClickListener: ((View, OddItemView) -> Unit)?
    ) {
        this.viewModel = model

        // Later binds ignore a new listener argument, and only the content is refreshed.
        if (!bound) {
            bindItem(item, model, onItemClickListener)
        }

        updateContent(item)
    }

    /**
     * 仅更新数据内容，不重新收集OddItemView和设置点击监听器
     */
    private fun updateContent(item: EventUiModel) {
        // Titles are built before the item reaches the binding, so the bound layout reads the
        // prepared titles. executePendingBindings then applies them at once rather than on the
        // next frame.
        item.buildBetTypeTitles()
        binding.m = item
        binding.executePendingBindings()

        updateHeight(item.displayTieUi())
    }

    fun updateHeight(showTie: Boolean) {
        // The height is 140 dp when a tie column is shown and 92 dp otherwise. If there are no
        // layout params yet, only a layout pass is requested.
        val height = if (showTie) SmartUtil.dp2px(140f) else SmartUtil.dp2px(92f)
        layoutParams?.apply {
            this.height = height
        }?.let { layoutParams = it }
        requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /* 可见性改变事件 */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Each visible change sends START then RESUME, and each hide sends PAUSE then STOP, in the
        // order a LifecycleRegistry accepts.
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
