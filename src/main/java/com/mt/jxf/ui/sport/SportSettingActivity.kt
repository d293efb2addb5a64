/*
 * Lets the user choose one of three odds-display options with radio buttons and stores the choice
 * as an index in AppSettings. initListeners saves the index whenever the selection changes.
 * initObservers collects two flows while the activity is at least started and checks the matching
 * button. Checking a button from a collector fires the group listener, which writes that button's
 * index back to AppSettings.
 */
package com.mt.jxf.ui.sport

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.pages.settings.OddsEventbus
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivitySportSettingBinding
import com.mt.jxf.manager.AppSettings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/sportSetting")
class SportSettingActivity :Hilt_SportSettingActivity<ActivitySportSettingBinding>(R.layout.activity_sport_setting) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        // Lets data-binding expressions in the layout observe LiveData tied to this activity's
        // lifecycle.
        binding.lifecycleOwner = this;
        //设置标题
        binding.title.titleText.text = getString(R.string.match_set)
        binding.title.container.setBackgroundResource(R.color.jxf_colorPrimary)
    }

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.debounceClick { finish() }
        // Maps each button to an index: better is 0, any is 1, never is 2. If the selection is
        // cleared, checkedId is -1, which matches no branch, so nothing is stored.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_better_odds -> AppSettings.setOddsDisplay(0)
                R.id.rb_any_odds -> AppSettings.setOddsDisplay(1)
                R.id.rb_never_odds -> AppSettings.setOddsDisplay(2)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            // Cancels both collectors when the activity falls below STARTED and restarts them when
            // it returns, so views are not updated while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector needs its own launch because collect suspends until its flow
                // ends, so a second collect in the same coroutine would never start.
                launch {
                    OddsEventbus.oddsDisplay.collect {
                        when(it){
                            1 -> binding.rbBetterOdds.isChecked =true
                            2 -> binding.rbAnyOdds.isChecked =true
                            else -> binding.rbNeverOdds.isChecked =true
                        }
                    }
                }
                launch {
                    AppSettings.oddsDisplayFlow.collect(){
                        when(it){
                            // Uses the same indexes as the listener. Any value outside 0..2 falls
                            // back to better odds, so a stored 1 checks rb_any_odds and a stored 5
                            // checks rb_better_odds.
                            0 -> binding.rbBetterOdds.isChecked =true
                            1 -> binding.rbAnyOdds.isChecked =true
                            2 -> binding.rbNeverOdds.isChecked =true
                            else -> binding.rbBetterOdds.isChecked =true
                        }
                    }
                }
            }
        }
    }
}
