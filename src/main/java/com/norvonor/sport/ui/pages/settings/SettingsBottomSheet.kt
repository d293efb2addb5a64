/*
 * Shows a bottom sheet of match-list settings with three switches: sort order, odds type and
 * automatic acceptance of odds changes. The sort switch only writes storage. The odds-type and
 * betting-preference switches also send a request through SettingsViewModel, and its one-shot
 * success or error events come back through observers() to keep each switch and its stored value
 * in step. The starting values are read lazily from storage and compared again in onDismiss, so
 * the listener learns whether the match list must reload.
 */
package com.norvonor.sport.ui.pages.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ToggleButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.ifNonNull
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.widget.SwitchTextView
import com.norvonor.sport.DataManager
import com.norvonor.sport.DataManager.Companion.getOrCreate
import com.norvonor.sport.R
import com.norvonor.sport.databinding.SettingsBottomSheetContentBinding
import com.norvonor.sport.ui.pages.matches.MatchListActivity
import com.norvonor.sport.ui.pages.matches.MatchListUiHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.exception.SdkException
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsBottomSheet(private val helper: MatchListUiHelper? = null) : Hilt_SettingsBottomSheet() {
    companion object {
        const val TAG = "MatchesBottomSheet"

        /**
         * These job names are matched against SdkException.code in observers() to choose which
         * switch a failed request reverts.
         */
        const val jobOddsTypeChanged = "job_odds_type_changed"
        const val jobAutomaticallyAcceptOddsChanged =
            "job_auto_matically_accept_odds_changed"
    }

    private lateinit var binding: SettingsBottomSheetContentBinding

    /** A sheet the system re-creates gets no helper: it takes its match list's. */
    private val uiHelper get() = helper ?: (requireActivity() as MatchListActivity).fragment.uiHelper

    /**
     * Called after the sheet closes, with true when the odds type or the sort type differs from
     * the value read when the sheet opened.
     */
    var onDismiss: ((sortDataChanged: Boolean) -> Unit)? = null

    /**
     * Read once on first use and then kept as the baseline for onDismiss; 1 is used when nothing
     * is stored, and 2 shows the sort switch checked.
     */
    private val defaultSortingType by lazy {
        App.storageManager.userStorage().getInt("sort_type", 1)
    }

    /**
     * The handicap switch is shown checked when this is false.
     */
    private val defaultIsEUOddsType by lazy {
        getOrCreate().sportStorage.isEUOddsType()
    }

    /**
     * The toggle is shown checked only when this equals 2.
     */
    private val defaultAutomaticallyAcceptOddsChanged by lazy {
        getOrCreate().sportStorage.getAutomaticallyAcceptOddsChanged()
    }

    private val model by viewModels<SettingsViewModel>()
    private fun observers() {
        binding.run {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each event is consumed once, so a value observed again leaves the switches as
                // they are.
                model.uiForDisplay.observe(this@SettingsBottomSheet) { uiForDisplay ->
                    if (uiForDisplay == null) return@observe
                    // A failed update reverts the matching switch
                    val errorEvent = uiForDisplay.showError
                    // The consumed error is handled only when it is an SdkException whose code
                    // names one of the two jobs; other codes are ignored.
                    if (errorEvent != null && !errorEvent.consumed) {
                        (errorEvent.consume() as SdkException?)?.let {
                            when (it.code) {
                                jobOddsTypeChanged -> {
                                    updateHandicapSetting(false)
                                }

                                jobAutomaticallyAcceptOddsChanged -> {
                                    updateBettingPreference(false)
                                }
                            }
                        }
                    }
                    val successEvent = uiForDisplay.showSuccess
                    if (successEvent != null && !successEvent.consumed) {
                        (successEvent.consume() as Success?)?.let {
                            it.readAutomaticallyAcceptOddsChanged()?.let { updateBettingPreference(it) }
                            it.readOddsTypeChanged()?.let { updateHandicapSetting(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * On failure the toggle is flipped back and storage is rewritten from its new state. For
     * example, a toggle the user checked becomes unchecked and 1 is stored.
     */
    private fun updateBettingPreference(succeed: Boolean) {
        view?.findViewById<ToggleButton>(R.id.switch_betting_preference)?.let {
            if (!succeed) {
                it.isChecked = !it.isChecked
                if (it.isChecked) getOrCreate().sportStorage.putAutomaticallyAcceptOddsChange(2)
                else getOrCreate().sportStorage.putAutomaticallyAcceptOddsChange(1)
            }
        }
    }

    /**
     * On success the current switch state is persisted, 2 when checked and 1 when unchecked. On
     * failure the switch is flipped back and storage is rewritten to match it.
     */
    private fun updateHandicapSetting(succeed: Boolean) {

        // If the view is already gone, no storage is written.
        view?.findViewById<SwitchTextView>(R.id.switch_handicap_settings)?.let {
            if (succeed) {
                if (it.isChecked) getOrCreate().sportStorage.putOddsType(2)
                else getOrCreate().sportStorage.putOddsType(1)
            } else {
                it.isChecked = !it.isChecked
                if (it.isChecked) getOrCreate().sportStorage.putOddsType(2)
                else getOrCreate().sportStorage.putOddsType(1)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is wrapped in the material3 theme so the layout's widgets get that theme
        // whatever the dialog's own theme is.
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, com.norvonor.runtime.R.style.material3)),
            R.layout.settings_bottom_sheet_content,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // Exposes the model to data-bound expressions in the layout.
        binding.viewModel = model
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells the listener whether the odds type or the sorting changed while the sheet was open
        var needUpdate = false
        // The current odds flag is compared with the baseline. If it differs, the previous odds
        // cache is cleared before the listener is told to update.
        if (defaultIsEUOddsType != getOrCreate().sportStorage.isEUOddsType()) {
            getOrCreate().oddsStorage.clearPreviousOddCache()
            needUpdate = true
        }

        // A changed sort type also requests an update, even when the odds type is unchanged.
        if (needUpdate || defaultSortingType != App.storageManager.userStorage()
                .getInt("sort_type", 1)
        ) needUpdate = true

        onDismiss?.invoke(needUpdate)
    }

    override fun onStart() {
        super.onStart()

        // Lets back presses and taps outside close the sheet, and each close runs onDismiss.
        dialog?.setCancelable(true)

        dialog?.setCanceledOnTouchOutside(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val standardBottomSheet: ConstraintLayout? =
            getView()?.findViewById(R.id.standard_bottom_sheet)

        // The Material dialog's sheet container gets the runtime enter and exit animation and a
        // transparent background, so only the layout's own background shows.
        dialog?.window?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let {
                val attributes = dialog?.window?.attributes
                attributes?.windowAnimations = com.norvonor.runtime.R.style.WindowEnterAndExitAnimation
                dialog?.window?.setAttributes(attributes)
                it.setBackgroundResource(android.R.color.transparent)
            }

        standardBottomSheet?.let {
            // A peek height of 0, skipCollapsed and isHideable false make the sheet open fully
            // expanded and stay there rather than collapse or hide. SAVE_ALL keeps these behavior
            // settings when state is restored.
            val mBehavior = BottomSheetBehavior.from(standardBottomSheet)
            mBehavior.setSaveFlags(BottomSheetBehavior.SAVE_ALL)
            mBehavior.peekHeight = 0
            mBehavior.skipCollapsed = true
            mBehavior.isHideable = false
            mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        observers()

        // Setting the initial state is posted so that it runs after the view is laid out.
        view.findViewById<SwitchTextView>(R.id.switch_sorting_roles)?.let { sw ->
            sw.post { sw.setChecked(defaultSortingType == 2, false) }
            sw.setOnClickListener {
                // The click handler flips the switch itself. Checked stores sort type 2 and logs
                // TIME, and unchecked stores 1 and logs COMPETITION.
                sw.isChecked = !sw.isChecked

                if (sw.isChecked) {
                    getOrCreate().sportStorage.putSortType(2)
                    Umeng.onEventObject(
                        "switch_sorting_roles", sw.javaClass.simpleName, "TIME"
                    )
                } else {
                    getOrCreate().sportStorage.putSortType(1)
                    Umeng.onEventObject(
                        "switch_sorting_roles", sw.javaClass.simpleName, "COMPETITION"
                    )
                }
            }
        }

        // Both sides get the same colour, which depends only on whether the current platform is
        // FB. The colour int is passed as its decimal string.
        view.findViewById<SwitchTextView>(R.id.switch_handicap_settings)?.let { sw ->
            sw.leftColor = sw.getColorFromRes(
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                    R.color.color_4f8daf
                } else {
                    R.color.color_4fafaa
                }
            ).toString()

            sw.rightColor = sw.getColorFromRes(
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                    R.color.color_4f8daf
                } else {
                    R.color.color_4fafaa
                }
            ).toString()

            sw.post { sw.setChecked(!defaultIsEUOddsType, false) }
            sw.setOnClickListener {
                sw.isChecked = !sw.isChecked
                // Storage is updated at once. If the request later fails, updateHandicapSetting
                // flips the switch back and rewrites storage.
                if (sw.isChecked) getOrCreate().sportStorage.putOddsType(2)
                else getOrCreate().sportStorage.putOddsType(1)
                // If no request can be built, nothing is sent, so the new value stays stored and
                // no revert can follow.
                uiHelper.createUserReferenceRequest()?.let { model.fetchOddsTypeChanged(it) }
            }
        }

        // Unlike the handicap switch, this toggle's click writes no storage here.
        view.findViewById<ToggleButton>(R.id.switch_betting_preference)?.let { sw ->
            sw.post { sw.isChecked = defaultAutomaticallyAcceptOddsChanged == 2 }
            // A click stores the flipped preference and syncs it; updateBettingPreference rewrites
            // storage when a failure flips the toggle back.
            sw.setOnClickListener { uiHelper.createUserReferenceRequest(true)?.let { model.fetchAutomaticallyAcceptOddsChanged(it) } }

        }

        view.findViewById<ConstraintLayout>(R.id.action_betting_tutorial)?.let {
            it.debounceClick {
                Umeng.onEventObject(
                    "handicap_guide",
                    this.javaClass.simpleName
                )
                // Opens the betting tutorial page in the web view route with a localized title.
                // The sheet then dismisses, which still runs the change check in onDismiss.
                QYApp.appRouter.build("/compose/webview")
                    .withString("url", "https://203.0.113.10:6681/mobile/app/sportInfo.jsp")
                    .withString("title", getString(R.string.text_betting_tutorial))
                    .navigation()
                dismiss()
            }
        }
    }
}
