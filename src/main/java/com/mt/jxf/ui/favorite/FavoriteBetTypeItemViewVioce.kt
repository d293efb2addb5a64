/*
 * Renders the novice variant of the favorite event's bet-type block, with three odd rows, inside a
 * FrameLayout that inflates its own data-binding layout and serves as a LifecycleOwner. bindItem
 * is the entry point. The first call wires the view model and the row click listeners. Every call
 * then refreshes the bound event and sets the view's width. Window attach, detach and visibility
 * changes move the lifecycle state.
 */
package com.mt.jxf.ui.favorite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.norvonor.sport.ui.pages.matches.widget.OddItemView
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.mt.jxf.R
import com.mt.jxf.databinding.FavoriteItemMatchListEventBetTypeNoviceBinding
import com.scwang.smart.refresh.layout.util.SmartUtil

class FavoriteBetTypeItemViewVioce @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {
    /**
     * Only inflated outside the layout editor, so binding calls assume a real runtime.
     */
    private lateinit var binding: FavoriteItemMatchListEventBetTypeNoviceBinding
    private val lifecycleRegistry = LifecycleRegistry(this)
    var viewModel: MyFavoriteViewModel? = null

    init {
        if (!isInEditMode) {
            val layoutInflater = LayoutInflater.from(context)
            binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.favorite_item_match_list_event_bet_type_novice,
                this,
                true
            )
        }
    }

    // Click listeners and the view model are bound only on the first bind
    private var listenersBound = false

    /**
     * Titles are built before the event is handed to the binding, and pending bindings run at
     * once, before the width is adjusted.
     */
    private fun applyItem(item: EventUiModel) {
        item.buildBetTypeTitles()
        binding.setM(item)
        binding.executePendingBindings()
        updateWidth(item.displayTieUi())
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private fun setupListeners(
        item: EventUiModel,
        viewModel: MyFavoriteViewModel,
        onClickListener: ((View, OddItemView) -> Unit)?
    ) {
        // Flag set first, so only the first bindItem wires rows; listeners passed on later calls
        // never replace the originals.
        listenersBound = true
        binding.setM(item)
        binding.viewModel = viewModel
        // One shared callback serves the top, mid and bottom odd rows.
        binding.top.setOnItemClickListener(onClickListener)
        binding.mid.setOnItemClickListener(onClickListener)
        binding.bottom.setOnItemClickListener(onClickListener)
        binding.executePendingBindings()
    }

    fun bindItem(
        item: EventUiModel,
        viewModel: MyFavoriteViewModel,
        onClickListener: ((View, OddItemView) -> Unit)?
    ) {
        this.viewModel = viewModel
        if (!listenersBound) {
            setupListeners(item, viewModel, onClickListener)
        }
        applyItem(item)
    }

    private fun updateWidth(showTie: Boolean) {
        // Showing a tie widens the block to 158dp, against 101dp without it, converted to pixels
        // for the current density.
        val width = if (showTie) {
            SmartUtil.dp2px(158f)
        } else {
            SmartUtil.dp2px(101f)
        }
        layoutParams = layoutParams?.apply {
            this.width = width
        }
        // Re-measures the view so the new width takes effect.
        requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching stops at CREATED; visibility changes drive the higher states.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Each visibility change sends two events in registry order: START then RESUME, or PAUSE
        // then STOP.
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

    val childViews: MutableList<View> = mutableListOf()

}
