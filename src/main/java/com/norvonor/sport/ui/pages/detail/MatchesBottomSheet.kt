/*
 * Shows a bottom sheet listing a league's events, and tapping one finishes the current activity
 * and routes to the match detail page with a copy of the constructor's markets request pointed at
 * that event. The platform-specific request class is picked from DataManager's current platform
 * identifier. onCreateView inflates a themed layout and sets the league name. onViewCreated sizes
 * the sheet to two thirds of the screen height, expands it, then binds the list through
 * initAdapter, and updateItems relies on that adapter already existing. Dismissal is reported
 * through dismissListener.
 */
package com.norvonor.sport.ui.pages.detail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest.Request as BTIRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest.Request as FBRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest.Request as OBRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable

/**
 * request must be the request class of the current platform, because buildMarketsRequest casts it,
 * and items is only the first list shown.
 */
class MatchesBottomSheet(
    private val request: IMarketsRequest,
    private val leagueName: String?,
    private val items: List<EventUiModel>
) : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "MatchesBottomSheet"
    }

    /**
     * Invoked after the base dismissal handling in onDismiss; when null, nothing is notified.
     */
    var dismissListener: (() -> Unit)? = null

    /**
     * Assigned in initAdapter during onViewCreated, so calling updateItems earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BindingAdapter

    /**
     * Copies the base request with only the event identifier changed. IM and FB parse eventId to
     * Int, so a non-numeric id throws NumberFormatException, while OB and BTI keep the string. A
     * request of the wrong class fails the cast with ClassCastException, and any other platform
     * throws IllegalArgumentException.
     */
    fun buildMarketsRequest(item: EventUiModel): IMarketsRequest {
        return when (DataManager.getCurrentPlatformIdentifier()) {
            PlatformIdentifier.IM_CRAWLER -> {
                val request = request as MarketsRequest.Request
                request.copy(
                    eventId = Integer.parseInt(item.eventId),
                )
            }

            PlatformIdentifier.OB -> {
                val request = request as OBRequest
                request.copy(
                    eventId = item.eventId
                )
            }

            PlatformIdentifier.FB -> {
                val request = request as FBRequest
                request.copy(
                    matchId = item.eventId.toInt(),
                )
            }

            PlatformIdentifier.BTI -> {
                val request = request as BTIRequest
                request.copy(
                    eventId = item.eventId,
                )
            }

            else -> throw IllegalArgumentException("Can't match platform with [${DataManager.getCurrentPlatformIdentifier().description}]")
        }
    }


    /**
     * For example, a 2400-pixel-high display gives 2400 - 800 = 1600 pixels, about two thirds of
     * the screen, and integer division drops any remainder.
     */
    private fun getSheetHeight(): Int {
        val displayMetrics = resources.displayMetrics
        val displayHeight = displayMetrics.heightPixels
        return displayHeight - (displayHeight / 3)
    }

    private fun initAdapter() {
        // If the view or the list is missing, nothing is bound and adapter stays unassigned.
        view?.findViewById<RecyclerView>(R.id.list)?.apply {
            // With no item animator, the lists swapped in by updateItems appear without change
            // animations.
            itemAnimator = null
            this@MatchesBottomSheet.adapter = linear().setup {
                addType<EventUiModel>(R.layout.item_matches_bottom_sheet)
                onClick(R.id.container) {
                    val eventUiModel = getModel<EventUiModel>()
                    // Finishing before routing keeps the current activity from staying behind the
                    // new detail page.
                    activity?.finish()
                    QYApp.appRouter.build("/matches_page/detail")
                        .withSerializable(
                            "markets_request",
                            buildMarketsRequest(eventUiModel) as Serializable
                        )
                        .withParcelable("param_league_ui_model", eventUiModel)
                        .navigation()
                    // Replaces the default activity transition with the runtime module's start and
                    // finish alpha animations.
                    activity?.overridePendingTransition(
                        com.norvonor.runtime.R.anim.activity_start_alpha,
                        com.norvonor.runtime.R.anim.activity_finish_alpha
                    )
                }
            }.apply {
                // Starts from the constructor's items, and later lists arrive through updateItems.
                setModels(items)
            }
        }
    }


    fun updateItems(items: List<EventUiModel>) {
        adapter.setModels(items)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through a clone wrapped in the material3 style lets the Material widgets in
        // the layout resolve their theme attributes without relying only on the activity's theme.
        val wrapper = ContextThemeWrapper(activity, com.norvonor.runtime.R.style.material3)
        val view = inflater.cloneInContext(wrapper)
            .inflate(R.layout.matches_bottom_sheet_content, container, false)

        // The !! makes a layout without tv_league_name fail here, and a null leagueName leaves the
        // text empty.
        val tvLeagueName = view.findViewById<TextView>(R.id.tv_league_name)!!
        tvLeagueName.text = leagueName
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Applied again on each start, so back presses and taps outside the sheet dismiss it.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val standardBottomSheet =
            this.view?.findViewById<LinearLayout>(R.id.standard_bottom_sheet)
        dialog?.window?.let { window ->
            val bottomSheet =
                window.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val wl = dialog?.window?.attributes
                wl?.windowAnimations = com.norvonor.runtime.R.style.WindowEnterAndExitAnimation
                dialog?.window?.attributes = wl
                sheet.setBackgroundResource(android.R.color.transparent)
                val layoutParams = sheet.layoutParams
                (layoutParams as CoordinatorLayout.LayoutParams).height = getSheetHeight()
                sheet.layoutParams = layoutParams
            }
        }
        // The layout's inner standard_bottom_sheet gets its own behavior with the same height,
        // opened expanded with collapse skipped and hiding turned off, so dragging can't hide it.
        standardBottomSheet?.let { sheet ->
            val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> =
                BottomSheetBehavior.from(sheet)
            bottomSheetBehavior.saveFlags = BottomSheetBehavior.SAVE_ALL
            bottomSheetBehavior.peekHeight = getSheetHeight()
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Runs last because initAdapter finds the list through view, which exists only once the
        // view has been created.
        initAdapter()
    }
}
