/*
 * Shows one event's bet type block from the novice binding layout and acts as its own
 * LifecycleOwner. Compared with HomeBetTypeItemView, it attaches the click callback only to the
 * top, mid and bottom odds cells, and it sizes its width rather than its height from whether a tie
 * row shows. On every bind the titles are rebuilt and the event is rebound, but listeners and the
 * view model are set only once. The lifecycle follows window attach, visibility and detach.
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
import com.mt.jxf.databinding.HomeItemMatchListEventBetTypeNoviceBinding
import com.mt.jxf.ui.sport.HomeContentModel
import com.scwang.smart.refresh.layout.util.SmartUtil

class HomeBetTypeItemViewVioce @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {

    private var contentModel: HomeContentModel? = null
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val childViews = mutableListOf<View>()
    // dataBinding & viewModel
    private lateinit var binding: HomeItemMatchListEventBetTypeNoviceBinding
    /**
     * This becomes true on the first bind and is never reset. Later bind calls keep the first
     * call's model and onClick.
     */
    private var bound = false

    init {
        // No binding exists in edit mode, so bind must not run there, or the lateinit access
        // throws.
        if (!isInEditMode) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_item_match_list_event_bet_type_novice, this, true)
        }
    }

    /**
     * The titles are built first so that the immediate executePendingBindings call already shows
     * them.
     */
    private fun bindEvent(item: EventUiModel) {
        // Build bet type titles first
        item.buildBetTypeTitles()

        with(binding) {
            m = item
            executePendingBindings()
        }
        updateWidth(item.displayTieUi())
    }

    private fun setupClickListeners(item: EventUiModel, model: HomeContentModel, onClick: ((View, OddItemView) -> Unit)?) {
        bound = true
        with(binding) {
            m = item
            viewModel = model

            top.setOnItemClickListener(onClick)
            mid.setOnItemClickListener(onClick)
            bottom.setOnItemClickListener(onClick)

            executePendingBindings()
        }
    }

    fun bind(item: EventUiModel, model: HomeContentModel, onClick: ((View, OddItemView) -> Unit)?) {
        this.contentModel = model
        if (!bound) setupClickListeners(item, model, onClick)
        bindEvent(item)
    }

    /**
     * The parameter, named showThreeRows, selects 158dp when true and 101dp when false. With null
     * layoutParams the width is left unchanged and only a layout is requested.
     */
    private fun updateWidth(showThreeRows: Boolean) {
        val width = if (showThreeRows) {
            SmartUtil.dp2px(158f) // 3 rows
        } else {
            SmartUtil.dp2px(101f)  // 2 rows
        }
        val params = layoutParams
        params?.width = width
        if (params != null) layoutParams = params
        requestLayout()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * VISIBLE raises the state through STARTED to RESUMED. INVISIBLE or GONE lowers it through
     * STARTED back to CREATED.
     */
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
