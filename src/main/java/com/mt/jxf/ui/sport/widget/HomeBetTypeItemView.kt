/*
 * Shows one event's bet type block in the home match list by inflating a data-binding layout into
 * this FrameLayout, which is also its own LifecycleOwner. On every bind call the event's bet type
 * titles are rebuilt, the event is rebound and the height is set from whether a tie row shows.
 * Only the first bind call sets the view model and attaches the same click callback to every odds
 * cell. Attaching, visibility changes and detaching move the exposed lifecycle between CREATED,
 * RESUMED and DESTROYED.
 */
package com.mt.jxf.ui.sport.widget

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
import com.mt.jxf.databinding.HomeItemMatchListEventBetTypeBinding
import com.mt.jxf.ui.sport.HomeContentModel
import com.scwang.smart.refresh.layout.util.SmartUtil

class HomeBetTypeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {
    private var contentModel: HomeContentModel? = null
    private val lifecycleRegistry = LifecycleRegistry(this)

    private val childViews = mutableListOf<View>()

    // dataBinding & viewModel
    private lateinit var binding: HomeItemMatchListEventBetTypeBinding

    /**
     * This is set by the first bind and never cleared. The model and onClick passed to later bind
     * calls therefore do not replace the listeners and viewModel from the first call.
     */
    private var bound = false

    /**
     * In the layout editor no binding is created, so calling bind there would throw because the
     * lateinit binding was never set.
     */
    init {
        if (isInEditMode.not()) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.home_item_match_list_event_bet_type,
                this,
                true)
        }
    }

    /**
     * The titles are built before m is assigned, so that executePendingBindings renders them in
     * this call instead of on a later frame.
     */
    private fun bindEvent(item: EventUiModel) {
        // Build bet type titles first
        item.buildBetTypeTitles()

        with(binding) {
            m = item
            executePendingBindings()
        }
        updateHeight(item.displayTieUi())
    }

    private fun setupClickListeners(
        item: EventUiModel, model: HomeContentModel, onClick: ((View, OddItemView) -> Unit)?
    ) {
        bound = true
        with(binding) {
            m = item
            viewModel = model

            top.setOnItemClickListener(onClick)
            mid.setOnItemClickListener(onClick)
            bottom.setOnItemClickListener(onClick)

            odds2.top.setOnItemClickListener(onClick)
            odds2.bottom.setOnItemClickListener(onClick)

            odds3.top.setOnItemClickListener(onClick)
            odds3.bottom.setOnItemClickListener(onClick)
            executePendingBindings()
        }
    }

    fun bind(
        item: EventUiModel,
        model: HomeContentModel,
        onClick: ((View, OddItemView) -> Unit)?
    ) {
        this.contentModel = model
        if (!bound) setupClickListeners(
            item, model, onClick
        )
        bindEvent(item)
    }

    /**
     * For example, true gives the pixel value of 140dp and false gives 92dp. If there are no
     * layoutParams yet, for instance before the view has a parent, the height is not applied and
     * only a layout pass is requested.
     */
    private fun updateHeight(showThreeRows: Boolean) {
        val height = if (showThreeRows) {
            SmartUtil.dp2px(140f) // 3 rows
        } else {
            SmartUtil.dp2px(92f)  // 2 rows
        }
        val params = layoutParams
        if (params != null) {
            params.height = height
            layoutParams = params
        }
        requestLayout()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Attaching sets CREATED and detaching sets DESTROYED. In between, onWindowVisibilityChanged
     * raises the state to RESUMED through START and RESUME, and lowers it back to CREATED through
     * PAUSE and STOP.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            INVISIBLE, GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }
}
